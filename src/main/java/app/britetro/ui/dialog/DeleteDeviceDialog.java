/*
 * Bottom-anchored confirmation sheet shown before a device is removed or moved to another room.
 * onCreate makes the window transparent, padding-free and full width at the bottom, and inflates
 * the tips layout. It then picks, from deviceModel and mode, which device picture is visible and
 * which tip and button texts to show. Cancel and delete clicks go through separate listener
 * objects that dismiss the dialog and then call callback.
 */
package app.britetro.ui.dialog;

import ai.star.oem.R;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

public class DeleteDeviceDialog extends Dialog {
    /**
     * Read only in onCreate, so changing it after the dialog is created does not change what is
     * shown.
     */
    public String deviceModel;

    public DeleteDeviceCallback callback;

    /**
     * 1 selects the change-room texts; any other value, including the default 0, selects the
     * delete texts.
     */
    public int mode;

    public DeleteDeviceDialog(@NonNull Context context, String deviceModel) {
        super(context);
        this.deviceModel = deviceModel;
        this.mode = 0;
    }

    public DeleteDeviceDialog(@NonNull Context context, String deviceModel, int mode) {
        super(context);
        this.deviceModel = deviceModel;
        this.mode = mode;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A transparent background and zero decor padding remove the default dialog frame, so the
        // layout spans the full width.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));

        getWindow().getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;

        getWindow().setAttributes(layoutParams);

        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_delete_device_tips, null);
        setContentView(contentView);

        // Each branch below sets all five picture views so that exactly one of them is visible.
        Group groupNotePager = contentView.findViewById(R.id.group_note_pager);
        Group groupBodySensor = contentView.findViewById(R.id.group_body_sensor);
        ImageView ivRotateSwitch = contentView.findViewById(R.id.iv_rotate_switch);
        ImageView ivRemoteControl = contentView.findViewById(R.id.iv_remote_control);
        ImageView ivDoorSensor = contentView.findViewById(R.id.iv_door_sensor);
        TextView tvTips = contentView.findViewById(R.id.tv_tips);
        TextView tvDelete = contentView.findViewById(R.id.tv_delete);
        // The checks run in this order and the first match wins; a model matching none keeps the
        // layout's default visibility and texts.
        if (ArgDevice.isNotePager(deviceModel)) {
            groupNotePager.setVisibility(View.VISIBLE);
            groupBodySensor.setVisibility(View.GONE);
            ivRotateSwitch.setVisibility(View.GONE);
            ivRemoteControl.setVisibility(View.GONE);
            ivDoorSensor.setVisibility(View.GONE);
            // This branch ignores mode and leaves tv_delete with its layout text.
            tvTips.setText(R.string.delete_note_pager_tips);
        } else if (ArgDevice.isRemoteControl(deviceModel)) {
            groupNotePager.setVisibility(View.GONE);
            groupBodySensor.setVisibility(View.GONE);
            ivRotateSwitch.setVisibility(View.GONE);
            ivRemoteControl.setVisibility(View.VISIBLE);
            ivDoorSensor.setVisibility(View.GONE);
            // Example: a remote control with mode 1 shows the change-room tip and the
            // begin-change-room button text.
            if(mode==1){
                tvTips.setText(R.string.change_room_remote_control_tips);
                tvDelete.setText(R.string.begin_chang_room);
            }else{
                tvTips.setText(R.string.delete_remote_control_tips);
                tvDelete.setText(R.string.begin_delete);
            }

        } else if (ArgDevice.isRotateSwitch(deviceModel)) {
            ivRotateSwitch.setVisibility(View.VISIBLE);
            groupNotePager.setVisibility(View.GONE);
            groupBodySensor.setVisibility(View.GONE);
            ivRemoteControl.setVisibility(View.GONE);
            ivDoorSensor.setVisibility(View.GONE);
            if(mode==1){
                tvTips.setText(R.string.change_room_rotate_switch_tips);
                tvDelete.setText(R.string.begin_chang_room);
            }else{
                tvTips.setText(R.string.delete_rotate_switch_tips);
                tvDelete.setText(R.string.begin_delete);
            }
        } else if (ArgDevice.isBodySensor(deviceModel)) {
            ivRotateSwitch.setVisibility(View.GONE);
            groupNotePager.setVisibility(View.GONE);
            ivRemoteControl.setVisibility(View.GONE);
            groupBodySensor.setVisibility(View.VISIBLE);
            ivDoorSensor.setVisibility(View.GONE);
            if(mode==1){
                tvTips.setText(R.string.change_room_body_sensor_tips);
                tvDelete.setText(R.string.begin_chang_room);
            }else{
                tvTips.setText(R.string.delete_body_sensor_tips);
                tvDelete.setText(R.string.begin_delete);
            }
        } else if (ArgDevice.isDoorSensor(deviceModel)) {
            ivRotateSwitch.setVisibility(View.GONE);
            groupNotePager.setVisibility(View.GONE);
            ivRemoteControl.setVisibility(View.GONE);
            groupBodySensor.setVisibility(View.GONE);
            ivDoorSensor.setVisibility(View.VISIBLE);
            if(mode==1){
                tvTips.setText(R.string.change_room_door_sensor_tips);
                tvDelete.setText(R.string.begin_chang_room);
            }else{
                tvTips.setText(R.string.delete_door_sensor_tips);
                tvDelete.setText(R.string.begin_delete);
            }
        }

        // Both listeners dismiss before calling callback, so a callback set at any time before the
        // click is used.
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new DeleteDeviceCancelClickListener(this));

        contentView.findViewById(R.id.tv_delete).setOnClickListener(new DeleteDeviceDeleteClickListener(this));
    }

    /**
     * Receives the user's choice; each method is called after the dialog has been dismissed.
     */
    public interface DeleteDeviceCallback {
        void onCancel();

        void onDelete();
    }
}
