package ai.solvovex.app.britetro.main.ui.intelligent.adapter.viewholder;

/**
 * 没有数据时的占位布局
 */
public class NoDataViewHolder extends MyViewHolder {}
