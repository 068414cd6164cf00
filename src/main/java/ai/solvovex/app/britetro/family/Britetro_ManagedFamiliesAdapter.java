/*
 * Renders a family list with the row handling inherited from Britetro_SwitchedFamiliesAdapter,
 * using managed-family card layouts. Each row shows the family name and its room count.
 */
package ai.solvovex.app.britetro.family;

import ai.solvovex.app.britetro.data.model.Britetro_SimpleFamilyModel;
import ai.solvovex.app.akeetabone.base.QuickAdapter;
import ai.star.oem.R;

public class Britetro_ManagedFamiliesAdapter extends Britetro_SwitchedFamiliesAdapter {




    @Override
    public int getItemLayout(int viewType) {
        // View types 1, 2 and 4 pick the single, first and last card. Any other type, such as 3,
        // gets the middle card.
        switch (viewType) {
            case 1:
                return R.layout.view_managed_family_item_single_child_card;
            case 2:
                return R.layout.view_managed_family_item_first_child_card;
            case 4:
                return R.layout.view_managed_family_item_last_child_card;
            default:
                return R.layout.view_managed_family_item_middle_child_card;
        }
    }

    @Override
    public void convert(QuickAdapter.QuickViewHolder helper, Britetro_SimpleFamilyModel item, int position) {
        helper.setText(R.id.tv_joined_family_name, item.getName());
        int roomCount = item.getRoomCount();
        // Only counts above 1 use the plural string, so 0 and 1 both use the single form. The
        // count is then formatted into the chosen string; for example, 3 gives the plural text
        // with 3.
        helper.setText(R.id.tv_joined_family_room_count, String.format(helper.getString(roomCount > 1 ? R.string.switch_family_label_room_count_multi : R.string.switch_family_label_room_count_single), roomCount));
    }

}
