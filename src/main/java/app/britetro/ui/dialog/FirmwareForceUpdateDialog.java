/*
 * Non-cancelable bottom dialog telling the user that a device's firmware must be updated. It names
 * the room and the device, and adds the count when more than one device is affected. Its two
 * buttons are handled by the shared message-dialog cancel and confirm listeners, each given this
 * dialog.
 */
package app.britetro.ui.dialog;

import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.star.oem.R;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.util.ActivityStack;

public class FirmwareForceUpdateDialog extends Dialog {

    public interface FirmwareUpdateListener {
        void onUpgrade();

        void onCancel();
    }

    /**
     * Defaults to 1, but both constructors overwrite it with the value passed in.
     */
    public int deviceCount = 1;
    public String roomName, deviceName;
    public FirmwareUpdateListener listener;

    public FirmwareForceUpdateDialog(@NonNull Context context, int deviceCount, String roomName, String deviceName) {
        super(context);
        this.deviceCount = deviceCount;
        this.roomName = roomName;
        this.deviceName = deviceName;
    }

    /**
     * Only this constructor replaces an empty or null room name with the unassigned-rooms label;
     * the other keeps whatever it is given. deviceModel must be non-null.
     */
    public FirmwareForceUpdateDialog(@NonNull Context context, int deviceCount, Britetro_HomeDeviceModel deviceModel) {
        super(context);
        this.deviceCount = deviceCount;
        this.roomName = deviceModel.getRoomName();
        this.deviceName = deviceModel.getDeviceName();
        if (TextUtils.isEmpty(roomName)) {
            roomName = ActivityStack.getString(R.string.unassigned_rooms);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        // With both flags off, neither the back key nor an outside tap dismisses the dialog, so
        // the two buttons are its only controls.
        setCancelable(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        // 获得window窗口的属性
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        // 设置窗口宽度为充满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 将属性设置给窗口
        getWindow().setAttributes(lp);

        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_device_firmware_force_update, null);
        setContentView(contentView);
        TextView tv_update_tips = (TextView) contentView.findViewById(R.id.tv_update_tips);
        // Counts of 0 or 1 fall through to the plain message; for example, deviceCount 3 formats
        // the with_count string with roomName, deviceName and 3, in that order.
        if (deviceCount > 1) {
            tv_update_tips.setText(getContext().getString(R.string.firmware_force_update_tips_with_count, roomName, deviceName, deviceCount));
        } else {
            tv_update_tips.setText(getContext().getString(R.string.firmware_force_update_tips, roomName, deviceName));
        }
        contentView.findViewById(R.id.tv_later).setOnClickListener(new MessageDialogCancelListener(this));
        contentView.findViewById(R.id.tv_upgrade).setOnClickListener(new MessageDialogConfirmListener(this));
    }
}
