/*
 * Binds device cards in a room group list and supports a multi-select mode. The full convert fills
 * a card: name, room label, an icon loaded by url with the url kept as the view tag, and a
 * virtual-device corner flag. For non-BLE nodes it also sets online-state colours, a check mark
 * driven by each device's check state, and click listeners. The payload convert refreshes only the
 * online state or starts the loading spinner. handleCheckState and setAllCheckStates change the
 * check state of every item, report the count to the check-count listener, then redraw all cards.
 */
package ai.solvovex.app.britetro.main.ui.home.pop;

import app.britetro.home.room.group.DeviceItemClickListener;
import app.britetro.home.room.group.DeviceLongClickListener;
import app.britetro.home.room.group.DeviceSwitchClickListener;
import app.britetro.home.room.group.RemoveButtonStateListener;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.star.oem.R;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.bumptech.glide.RequestBuilder;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public class RoomGroupDevicesAdapter extends BaseQuickAdapter {
    /**
     * Compared with "-199" in convert: the room label is shown only when the adapter was built
     * with that id and the device has a room name.
     */
    public String roomId;

    /**
     * Within this class it is only ever set to false. For handleCheckState code 2 to act, it must
     * be set true from outside.
     */
    public boolean selectMode = false;
    public Animation progressAnimation;
    /**
     * setAllCheckStates casts this to RemoveButtonStateListener, so any listener stored here must
     * be of that type.
     */
    public CheckCountListener checkCountListener;
    public ItemSelectListener itemSelectListener;
    public ItemActionListener itemActionListener;

    public RoomGroupDevicesAdapter(String roomId) {
        super(R.layout.view_home_device_item_device_card_new, null);
        this.roomId = roomId;
        // Loaded once; each progress view starts its own copy of this animation.
        progressAnimation = AnimationUtils.loadAnimation(MainApplication.instance, R.anim.refresh_header_rotate_anim);
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        Britetro_HomeDeviceModel device = (Britetro_HomeDeviceModel) item;
        holder.setText(R.id.tv_device_device_name, device.getDeviceName())
                .setText(R.id.tv_device_room_name, device.getRoomName());
        // The tag holds the icon url last loaded into this recycled view. If the url is the same,
        // no new image request is made.
        final String tag = (String) holder.getView(R.id.iv_device_icon).getTag();
        if (!TextUtils.isEmpty(device.getIconUrl())) {
            if (!TextUtils.equals(tag, device.getIconUrl())) {
                holder.getView(R.id.iv_device_icon).setTag(device.getIconUrl());
                String tag1 = device.getIconUrl();
                ImageView iv = holder.getView(R.id.iv_device_icon);
                // Loads the url centre-cropped, showing the default product icon until the image
                // arrives.
                RequestBuilder builder = com.bumptech.glide.Glide.with(getContext()).asDrawable();
                builder = builder.load(tag1);
                ((RequestBuilder) ((RequestBuilder) builder.centerCrop()).placeholder(R.mipmap.ic_product_list_default)).into(iv);

            }
        } else {
            // Clearing the tag makes a later bind with a url load the image again, even if it is
            // the url used before.
            holder.getView(R.id.iv_device_icon).setTag(null);
            holder.setImageResource(R.id.iv_device_icon, R.mipmap.ic_product_list_default);
        }
        if (device.hasVirtualFlag()) {
            holder.setVisible(R.id.ivCornerFlag, true);
        } else {
            // Set to GONE directly so that the hidden flag takes no layout space.
            holder.getView(R.id.ivCornerFlag).setVisibility(View.GONE);
        }
        // For example, with roomId "12" the label is always hidden; with "-199" it shows whenever
        // the device has a room name.
        if (TextUtils.isEmpty(device.getRoomName()) || !TextUtils.equals("-199", roomId)) {
            holder.getView(R.id.tv_device_room_name).setVisibility(View.GONE);
        } else {
            holder.setVisible(R.id.tv_device_room_name, true);
        }

        // BLE devices show only the BLE icon. Status labels, the check mark and click listeners
        // are set only in the other branch; here they are hidden or cleared.
        if (TextUtils.equals(device.getNodeType(), "BLE")) {
            holder.setVisible(R.id.ic_ble, true);
            holder.getView(R.id.tv_device_online_status).setVisibility(View.GONE);
            holder.getView(R.id.tv_device_offline_status).setVisibility(View.GONE);
            holder.getView(R.id.iv_check).setVisibility(View.GONE);
            holder.getView(R.id.iv_open_rn).setOnClickListener(null);
            holder.getView(R.id.cl_device_card).setOnClickListener(null);
            holder.getView(R.id.cl_device_card).setOnLongClickListener(null);
            // bindOnlineStatus is not called for BLE nodes, so colours and background are reset to
            // the plain white card. Otherwise a recycled view could keep the dark or offline
            // style.
            holder.setTextColor(R.id.tv_device_device_name, ContextCompat.getColor(getContext(), R.color.color_FF181818));
            holder.setTextColor(R.id.tv_device_room_name, ContextCompat.getColor(getContext(), R.color.color_FF999999));
            holder.getView(R.id.cl_device_card).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_white_corner_12));
        } else {
            // The icon is hidden first and shown again only for mesh devices. A non-mesh card
            // reusing a BLE card's view therefore loses the icon.
            holder.getView(R.id.ic_ble).setVisibility(View.GONE);
            if (device.isMeshDevice()) {
                holder.setVisible(R.id.ic_ble, true);
            } else {
                holder.getView(R.id.ic_ble).setVisibility(View.GONE);
            }
            // The position comes from getItemPosition at bind time and is handed to the click
            // listeners.
            int pos = getItemPosition(device);

            bindOnlineStatus(holder, device);
            //点击进去
            holder.getView(R.id.iv_open_rn).setOnClickListener(new DeviceItemClickListener(this, pos));
            ImageView ivCheck = holder.getView(R.id.iv_check);
            // Check state 0 hides the mark, 1 shows an empty circle, and any other value shows the
            // checked circle.
            if (device.getCheckStats() == 0) {
                ivCheck.setVisibility(View.GONE);
            } else {
                ivCheck.setVisibility(View.VISIBLE);
                if (device.getCheckStats() == 1) {
                    ivCheck.setImageResource(R.drawable.ic_radio_unchecked_circle);
                } else {
                    ivCheck.setImageResource(R.drawable.ic_radio_checked_circle);
                }
            }
            holder.getView(R.id.cl_device_card).setOnClickListener(new DeviceSwitchClickListener(this, device, pos));
            holder.getView(R.id.cl_device_card).setOnLongClickListener(new DeviceLongClickListener(this, device));

        }

    }

    /**
     * Colours the card from the switch property and the online state, and hides any loading
     * spinner. isSwitchOn starts as the negation of isPropertySwitchOn, and an offline device that
     * is not always-online forces it to false. For example, an online device whose
     * isPropertySwitchOn is false gets white text on the black card. The same device offline gets
     * grey text on white, with the offline label.
     */
    public final void bindOnlineStatus(BaseViewHolder holder, Britetro_HomeDeviceModel device) {
        ViewGroup layout = (ViewGroup) holder.getView(R.id.cl_device_card);
        TextView deviceName = holder.getView(R.id.tv_device_device_name);
        TextView roomName = holder.getView(R.id.tv_device_room_name);
        boolean isSwitchOn = !device.isPropertySwitchOn();
        boolean is1vn = device.isAlwaysOnlineDevice();
        if (!device.isOnline() && !is1vn) {
            isSwitchOn = false;
            holder.setVisible(R.id.tv_device_offline_status, true);
            holder.getView(R.id.tv_device_online_status).setVisibility(View.GONE);
        } else {
            // Always-online devices show neither the online nor the offline label.
            if (is1vn) {
                holder.getView(R.id.tv_device_online_status).setVisibility(View.GONE);
                holder.getView(R.id.tv_device_offline_status).setVisibility(View.GONE);
            } else {
                holder.setVisible(R.id.tv_device_online_status, true);
                holder.getView(R.id.tv_device_offline_status).setVisibility(View.GONE);
            }
        }
        if (isSwitchOn) {
            deviceName.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFFFF));
            roomName.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFFFF));
            layout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_black_corner_12));
        } else {
            if (!device.isOnline() && !is1vn) {
                deviceName.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FF999999));
                roomName.setTextColor(ContextCompat.getColor(getContext(), R.color.color_CCCCCC));
            } else {
                deviceName.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FF181818));
                roomName.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FF999999));
            }
            layout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_white_corner_12));
        }

        ImageView progressBar = holder.getView(R.id.progress_bar);
        // Both the full bind and the status payload pass through here, so either one ends a
        // spinner started by showProgress.
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.clearAnimation();
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void convert(BaseViewHolder holder, Object item, List list) {
        Britetro_HomeDeviceModel device = (Britetro_HomeDeviceModel) item;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        getItemPosition(device);
        if (list.get(0) instanceof String && TextUtils.equals((String) list.get(0), "update_device_online_status")) {
            bindOnlineStatus(holder, device);
        } else if (list.get(0) instanceof String && TextUtils.equals((String) list.get(0), "show_loading_progress")) {
            showProgress(holder);
        }

    }

    /**
     * Starts the rotation. With no animation loaded, the view is only made visible.
     */
    public final void showProgress(BaseViewHolder holder) {
        ImageView progressBar = holder.getView(R.id.progress_bar);
        progressBar.setVisibility(View.VISIBLE);
        if (progressAnimation != null) {
            // progressAnimation itself is never started; it only decides whether a new copy is
            // loaded and run.
            progressBar.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.refresh_header_rotate_anim));
        }
    }

    /**
     * Maps an action code to a check state for all items. 1 shows empty circles on every card, 2
     * checks every card but only in select mode, and 4 leaves select mode and hides the marks. Any
     * other code does nothing.
     */
    public void handleCheckState(int i) {
        switch (i) {
            case 1:
                setAllCheckStates(1);
                break;
            case 2:
                if (selectMode) {
                    setAllCheckStates(2);
                }
                break;
            case 4:
                selectMode = false;
                setAllCheckStates(0);
                break;
            default:
                // NO OP
        }
    }

    /**
     * The count goes up only when the new state is 2, so it equals the list size when all are
     * checked and 0 otherwise. For example, eight devices set to 2 report 8, and set to 1 report
     * 0. notifyDataSetChanged then rebinds every card through the full convert, which redraws the
     * check marks.
     */
    public final void setAllCheckStates(int checkState) {
        int checkCount = 0;
        for (Object entry : getData()) {
            Britetro_HomeDeviceModel device = (Britetro_HomeDeviceModel) entry;
            device.setCheckStats(checkState);
            if (checkState == 2) {
                checkCount++;
            }
        }
        if (checkCountListener != null) {
            ((RemoveButtonStateListener) checkCountListener).onCountChanged(checkCount);
        }
        notifyDataSetChanged();
    }

    public interface CheckCountListener {
    }

    public interface ItemSelectListener {
    }

    public interface ItemActionListener {
    }
}
