/*
 * Shows Britetro_HomeRoomModel items as selectable room chips in a BaseQuickAdapter list. Each
 * bind resets the chip to the unselected look and then overrides it for selected rooms, because
 * views are recycled.
 */
package ai.solvovex.app.britetro.devices;

import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeRoomModel;
import ai.star.oem.R;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class Britetro_SelectRoomAdapter extends BaseQuickAdapter<Britetro_HomeRoomModel, BaseViewHolder> {
  public Britetro_SelectRoomAdapter() {
    super(R.layout.layout_room_select_otem, (List)null);
  }

  public Britetro_SelectRoomAdapter(List<Britetro_HomeRoomModel> result) {
    super(R.layout.layout_room_select_otem, result);
  }

  @Override
  public void convert(BaseViewHolder helper, Britetro_HomeRoomModel item) {
    // Without this reset, a recycled view that last showed a selected room would keep its
    // highlight.
    helper.setBackgroundResource(R.id.fl_room_name, R.drawable.bg_room_select_item);
    helper.setTextColor(android.R.id.text1, this.getContext().getResources().getColor(R.color.color_666666));
    if (item.isSelect()) {
      helper.setBackgroundResource(R.id.fl_room_name, R.drawable.bg_room_selected_item);
      helper.setTextColor(android.R.id.text1, this.getContext().getResources().getColor(R.color.theme_button));
    }

    helper.setText(android.R.id.text1, item.getShowRoomName());
    // A room with an empty id shows only the icon, and any other room shows only its name; exactly
    // one of the two is visible.
    helper.setVisible(android.R.id.text1, !TextUtils.isEmpty(item.getRoomID()));
    helper.setVisible(android.R.id.icon, TextUtils.isEmpty(item.getRoomID()));
  }
}
