/*
 * Binds the room list of the OTA detail page. Header rows show a floor name. Normal rows show a
 * room name, a count badge, and a background and divider chosen by whether the room is the last in
 * its group.
 */
package ai.solvovex.app.britetro.main.ui.home.ota;

import com.chad.library.adapter.base.entity.SectionEntity;

import ai.solvovex.app.britetro.main.ui.home.data.RoomOtaCountModel;
import ai.star.oem.R;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class OtaRoomDetailAdapter extends BaseSectionQuickAdapter {


    public OtaRoomDetailAdapter() {
        // The null data list starts the adapter empty, and the activity fills it later with
        // setList.
        super(R.layout.item_ota_detail_header, R.layout.item_ota_detail_normal, null);
    }

    @Override
    public void convertHeader(@NonNull BaseViewHolder viewHolder, @NonNull SectionEntity headerItem) {
        RoomOtaCountModel spec = (RoomOtaCountModel) headerItem;
        viewHolder.setText(R.id.tv_title, spec.getFloorName());
    }

    @Override
    public void convert(@NonNull BaseViewHolder viewHolder, Object object) {
        RoomOtaCountModel spec = (RoomOtaCountModel) object;
        viewHolder.setText(R.id.tv_room_name, spec.getRoomName());
        // The badge is hidden when the count is zero or negative, and its text is set only for a
        // positive count.
        viewHolder.setVisible(R.id.tv_count, spec.getCount() > 0);
        if (spec.getCount() > 0) {
            viewHolder.setText(R.id.tv_count, String.valueOf(spec.getCount()));
        }

        // The last room gets bottom-rounded corners and no divider, which closes the floor's white
        // card. Other rooms get a plain white background and a divider.
        if (spec.isLastRoom()) {
            viewHolder.setBackgroundResource(R.id.room_layout,R.drawable.bg_white_corner_bottom_8);
        } else {
            viewHolder.setBackgroundResource(R.id.room_layout,R.drawable.bg_white);
        }

        viewHolder.setVisible(R.id.view_divider, !spec.isLastRoom());
    }
}
