/*
 * Feeds a gateway selection dialog. Each row shows a gateway's name, plus either a selector icon
 * when the gateway is online or an offline label when it is not. Tapping a row marks only that
 * item as selected and dismisses the dialog reached through the click listener. It then passes the
 * chosen item to the dialog's gateway-selected listener, if one is set, and redraws. refreshData
 * replaces the whole list.
 */
package ai.solvovex.app.britetro.main.ui.home;

import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.solvovex.app.britetro.widget.GatewayClickListener;
import ai.star.oem.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class Britetro_GatewayListAdapter extends BaseAdapter {
  /**
   * The list starts empty, so getCount returns 0 until refreshData supplies items.
   */
  private List<GatewayItem> gatewayList = new ArrayList<>();
  private Context context;
  private OnItemClickListener mOnItemClickListener;

  public Britetro_GatewayListAdapter(Context context, OnItemClickListener onItemClickListener) {
    this.context = context;
    mOnItemClickListener = onItemClickListener;
  }

  @Override
  public int getCount() {
    return gatewayList.size();
  }

  @Override
  public Object getItem(int position) {
    return gatewayList.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Positions double as ids, so an id is only stable until the list is replaced.
    return position;
  }

  @Override
  public @NonNull
  View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
    ViewHolder holder;
    // Recycled rows reuse the ViewHolder kept in the view's tag instead of looking up the child
    // views again.
    if (convertView == null) {
      convertView = LayoutInflater.from(context)
          .inflate(R.layout.item_gateway_dialog, parent, false);
      holder = new ViewHolder(convertView);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }
    GatewayItem item = gatewayList.get(position);
    holder.nameText.setText(item.getDeviceName());
    // The selected state is applied even when the icon is then hidden for an offline gateway.
    holder.selectorIcon.setSelected(item.selected);
    if (item.isOnline()) {
      holder.selectorIcon.setVisibility(View.VISIBLE);
      holder.offlineText.setVisibility(View.GONE);
    } else {
      holder.selectorIcon.setVisibility(View.GONE);
      holder.offlineText.setVisibility(View.VISIBLE);
    }
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Clearing every flag first means exactly one item, the tapped one, is selected after a
        // click.
        for (GatewayItem item : gatewayList) {
          item.selected = false;
        }
        gatewayList.get(position).selected = true;
        GatewayItem selectedItem = gatewayList.get(position);
        // The listener is always the dialog's click listener: close the dialog and report the choice
        GatewayClickListener dialogListener =
            (GatewayClickListener) mOnItemClickListener;
        dialogListener.dialog.dismiss();
        CommonDialog.OnGatewaySelectedListener selectedListener =
            dialogListener.dialog.gatewaySelectedListener;
        if (selectedListener != null) {
          selectedListener.onGatewaySelected(selectedItem);
        }
        // Passing the same list back only triggers a redraw, so the new selection becomes visible.
        refreshData(gatewayList);
      }
    });
    return convertView;
  }

  public void refreshData(List<GatewayItem> list) {
    // The caller's list reference is kept, not copied, so later changes the caller makes appear on
    // the next redraw.
    gatewayList = list;
    notifyDataSetChanged();
  }

  /**
   * An empty marker type: the adapter only uses its instance after casting it.
   */
  public interface OnItemClickListener {
  }

  public class ViewHolder {
    public TextView nameText;
    public ImageView selectorIcon;
    public TextView offlineText;
    public View itemView;

    public ViewHolder(View itemView) {
      nameText = itemView.findViewById(R.id.tv_gateway_name);
      selectorIcon = itemView.findViewById(R.id.iv_selector);
      offlineText = itemView.findViewById(R.id.tv_offline);
      this.itemView = itemView;
    }
  }

  /**
   * Adds a selection flag to the device model for use in this dialog.
   */
  public static class GatewayItem extends Britetro_HomeDeviceModel {
    public boolean selected;
  }
}
