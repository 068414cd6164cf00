/*
 * Binds family models to card rows whose layout depends on where the row sits in the list, so
 * single, first, middle and last rows each get their own card shape. Each row shows the name, a
 * room-count label and a check mark on the row at selectedPosition, which -1 leaves unmarked.
 */
package ai.solvovex.app.britetro.family;

import ai.solvovex.app.britetro.data.model.Britetro_SimpleFamilyModel;
import ai.solvovex.app.akeetabone.base.QuickAdapter;
import ai.star.oem.R;

public class Britetro_SwitchedFamiliesAdapter extends QuickAdapter<Britetro_SimpleFamilyModel> {

    public int selectedPosition = -1;

    @Override
    public int getItemViewType(int position) {
        // Example with 3 rows: position 0 gives type 2, position 1 gives 3 and position 2 gives 4;
        // a lone row gives 1.
        int itemCount = getItemCount();
        if (itemCount == 1) {
            return 1;
        } else if (position == 0) {
            return 2;
        } else if (position == itemCount - 1) {
            return 4;
        } else {
            return 3;
        }
    }

    @Override
    public int getItemLayout(int type) {
        /*
         * 1: 第一个也是最后一个
         * 2：第一个但不是最后一个
         * 3：中间的
         * 4：最后一个
         */
        //进来的参数是viewType
        switch (type) {
            case 1:
                return R.layout.view_family_item_single_child_card;
            case 2:
                return R.layout.view_family_item_first_child_card;
            case 4:
                return R.layout.view_family_item_last_child_card;
            case 3:
            default:
                return R.layout.view_family_item_middle_child_card;
        }
    }

    @Override
    public void convert(QuickViewHolder holder, Britetro_SimpleFamilyModel model, int position) {
        holder.setText(R.id.tv_joined_family_name, model.getName());

        int roomCount = model.getRoomCount();
        // Example: 0 or 1 rooms uses the singular string and 3 rooms uses the plural string, both
        // formatted with the count.
        int roomCountLabelRes = roomCount <= 1 ?
                R.string.switch_family_label_room_count_single : R.string.switch_family_label_room_count_multi;
        String roomCountDesc = String.format(holder.getString(roomCountLabelRes), roomCount);
        holder.setText(R.id.tv_joined_family_room_count, roomCountDesc);

        if (position == selectedPosition) {
            holder.showView(R.id.iv_joined_family_checked);
        } else {
            holder.hideView(R.id.iv_joined_family_checked);
        }
    }

    public void setSelectedPosition(int position) {
        if (position == selectedPosition) return;
        selectedPosition = position;
        // Redraws every row, since both the old and the new check-marked rows must change.
        notifyDataSetChanged();
    }

    /**
     * Changes the selection with no redraw, so the change shows only once the rows are next bound.
     */
    public void setSelectedPositionQuietly(int position) {
        if (position != selectedPosition) {
            selectedPosition = position;
        }
    }
}
