/*
 * Draws a single-choice list of sex options. Each row shows the option's name and a checked or
 * unchecked icon, and the check moves when another row is tapped. The adapter is its own item
 * listener, so taps come back to onItemClick, which asks for only the old row and the new row to
 * be redrawn.
 */
package ai.solvovex.app.britetro.me;

import ai.solvovex.app.britetro.me.data.model.Britetro_SexModel;
import ai.solvovex.app.akeetabone.base.QuickAdapter;
import ai.star.oem.R;

import android.util.Log;
import android.view.View;

public class Britetro_ModifySexAdapter extends QuickAdapter implements QuickAdapter.ItemListener {

    /**
     * Index of the checked row. It starts at 0, so the first option shows as checked before any
     * tap.
     */
    public int selectedPosition = 0;

    public Britetro_ModifySexAdapter() {
        this.itemListener = this;
    }

    @Override
    public void convert(QuickAdapter.QuickViewHolder holder, Object item, int position) {
        Britetro_SexModel sexModel = (Britetro_SexModel) item;
        Log.d("YG-LOG", "convert: "+position );
        holder.setText(android.R.id.title, sexModel.getName());
        holder.setImageResource(android.R.id.icon, position == selectedPosition ? R.mipmap.ic_check_selected : R.mipmap.ic_check_normal);
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.layout_modify_list_item;
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // 如果点击了当前选中的性别项，或是无效的位置，直接返回
        if (position == selectedPosition || position < 0 || position >= getItemCount()) {
            return;
        }
        // 更新UI
        notifyItemChanged(selectedPosition); // 更新之前选中的项为未选中状态
        notifyItemChanged(position); // 更新新选中的项为选中状态
        // 同步更新内部状态
        selectedPosition = position;
    }

    @Override
    public void onItemLongClick(View itemView, int position) {

    }
}
