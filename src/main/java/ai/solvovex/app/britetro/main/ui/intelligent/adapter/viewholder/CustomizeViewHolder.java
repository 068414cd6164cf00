package ai.solvovex.app.britetro.main.ui.intelligent.adapter.viewholder;

/**
 * 用于自定义场景
 */
public class CustomizeViewHolder extends MyViewHolder {}
