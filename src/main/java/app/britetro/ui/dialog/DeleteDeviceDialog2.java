/*
 * Bottom-sheet dialog that shows the progress of removing a device or moving it to another room,
 * and then the outcome. A caller constructs it with a device type and an action, then calls
 * show(), which reveals the processing view and spins two circle images. Later the caller calls
 * showResult(), which stops the spin, hides the processing view and reveals a success or failure
 * panel inflated lazily from view stubs. The public action field (1 for a room move, anything else
 * for delete) picks texts and icons in both onCreate and showResult.
 */
package app.britetro.ui.dialog;

import ai.solvovex.app.britetro.MainApplication;
import ai.star.oem.R;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

/**
 * 描述： 删除设备弹窗
 */
public class DeleteDeviceDialog2 extends Dialog {

    /**
     * Checked by ArgDevice's isNotePager, isRemoteControl, isDoorSensor, isBodySensor and
     * isRotateSwitch in onCreate; a type none of them accept leaves the layout's default texts and
     * images.
     */
    public String deviceType;
    //1:移动房间 其他:删除设备
    public int action;

    /**
     * Within this class only onComplete is invoked directly, from the success panel's button; the
     * other panels hand the dialog itself to helper click listeners.
     */
    public interface DeleteResultListener {
        void onComplete();

        void onRetry();

        void onForceDelete();

        void onCancel();
    }

    public DeleteResultListener listener;

    /**
     * Animations are loaded here, before onCreate, so show() can start them right after
     * super.show() builds the views.
     */
    public DeleteDeviceDialog2(@NonNull Context context, String deviceType, int action) {
        super(context);
        this.deviceType = deviceType;
        this.action = action;
        // Each circle gets its own Animation instance from the same resource, so the two views
        // don't share one animation's running state.
        bigCircleAnim = AnimationUtils.loadAnimation(MainApplication.instance, R.anim.delete_device_circle_rotate_anim);
        miniCircleAnim = AnimationUtils.loadAnimation(MainApplication.instance, R.anim.delete_device_circle_rotate_anim);
    }

    //大圆
    public ImageView bigCircleView;

    //小圆
    public ImageView miniCircleView;

    //商品logo
    public ImageView productLogoView;

    //中心logo
    public ImageView logoCenterView;

    //删除完成
    public View completeView;
    //删除失败
    public View failedView;

    public Animation bigCircleAnim;

    public Animation miniCircleAnim;

    /**
     * 显示删除结果
     */
    public void showResult(boolean isSuccess) {
        // showResult assumes onCreate has already run through show(); before that these view
        // fields are null.
        bigCircleView.clearAnimation();
        miniCircleView.clearAnimation();

        if (isSuccess) {
            // A ViewStub can be inflated only once and is removed from the hierarchy afterwards,
            // so the stub is looked up only while completeView is still null; later calls reuse
            // the inflated panel.
            if (null == completeView) {
                completeView = ((ViewStub) findViewById(R.id.view_stub_delete_success)).inflate();
                completeView.findViewById(R.id.tv_complete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismisses before notifying, so the listener runs with the dialog already
                        // closing.
                        dismiss();
                        if (null != listener) {
                            listener.onComplete();
                        }
                    }
                });
            }
            completeView.setVisibility(View.VISIBLE);
            // Unlike the failure panel, the success text is set on every call, so it follows the
            // current action value.
            TextView textView = (TextView) completeView.findViewById(R.id.tv_delete_result);
            if (action == 1) {
                textView.setText(R.string.chang_room_success);
            } else {
                textView.setText(R.string.delete_success);
            }
        } else {
            // Texts, force-delete visibility and click handlers are set only on first inflation;
            // if action changes afterwards, the failure panel keeps the wording chosen the first
            // time.
            if (failedView == null) {
                failedView = ((ViewStub) findViewById(R.id.view_stub_delete_failed)).inflate();
                failedView.findViewById(R.id.tv_cancel).setOnClickListener(new ActionDialogDismissListener(DeleteDeviceDialog2.this));
                TextView tv_force_delete = (TextView) failedView.findViewById(R.id.tv_force_delete);
                TextView tv_delete_result = (TextView) failedView.findViewById(R.id.tv_delete_result);
                TextView tv_check_tips = (TextView) failedView.findViewById(R.id.tv_check_tips);
                // Room moves have no force option: action 1 hides tv_force_delete and shows the
                // room-change timeout texts, while action 0 or 2 shows the button wired to the
                // confirm listener.
                if (action == 1) {
                    tv_force_delete.setVisibility(View.GONE);
                    tv_delete_result.setText(R.string.chang_room_timeout);
                    tv_check_tips.setText(R.string.check_device_chang_room_step);
                } else {
                    tv_force_delete.setVisibility(View.VISIBLE);
                    tv_force_delete.setOnClickListener(new ActionDialogConfirmListener(DeleteDeviceDialog2.this));
                    tv_delete_result.setText(R.string.delete_time_out);
                    tv_check_tips.setText(R.string.check_device_step);
                }
                failedView.findViewById(R.id.tv_retry).setOnClickListener(new ActionDialogActionListener(DeleteDeviceDialog2.this));
            }
            failedView.setVisibility(View.VISIBLE);
        }
        // Hiding the processing container leaves only the result panel visible; show() reverses
        // this.
        findViewById(R.id.cl_processing).setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A transparent window background, zero decor padding, bottom gravity and MATCH_PARENT
        // width make the layout sit flush along the bottom edge.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Outside taps don't cancel, but the back key still can, since setCancelable keeps its
        // default.
        setCanceledOnTouchOutside(false);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_delete_device_steps, null);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        // 获得window窗口的属性
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 设置窗口宽度为充满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        // 将属性设置给窗口
        getWindow().setAttributes(lp);
        setContentView(contentView);
        bigCircleView = (ImageView) contentView.findViewById(R.id.iv_big_circle);
        miniCircleView = (ImageView) contentView.findViewById(R.id.iv_mini_circle);
        productLogoView = (ImageView) contentView.findViewById(R.id.iv_product_logo);
        logoCenterView = (ImageView) contentView.findViewById(R.id.iv_logo_center);

        TextView tv_delete_option = contentView.findViewById(R.id.tv_delete_option);
        TextView tv_delete_status = contentView.findViewById(R.id.tv_delete_status);


        // Note pagers always get the delete icon and step text whatever the action, and
        // tv_delete_status keeps its layout text; the other four types choose the status text and
        // centre icon from action.
        if (ArgDevice.isNotePager(deviceType)) {
            tv_delete_option.setText(R.string.delete_note_pager_step);
            productLogoView.setImageResource(R.drawable.ic_note_pager_mini);
            logoCenterView.setImageResource(R.drawable.ic_delete_green);
        } else if (ArgDevice.isRemoteControl(deviceType)) {
            if (action == 1) {
                tv_delete_status.setText(R.string.process_changing_room);
                logoCenterView.setImageResource(R.drawable.ic_move_room);
            } else {
                tv_delete_status.setText(R.string.process_deleting);
                logoCenterView.setImageResource(R.drawable.ic_delete_green);
            }
            tv_delete_option.setText(R.string.delete_remote_control_step);
            productLogoView.setImageResource(R.drawable.ic_remote_control_mini);
        } else if (ArgDevice.isDoorSensor(deviceType)) {
            if (action == 1) {
                tv_delete_status.setText(R.string.process_changing_room);
                logoCenterView.setImageResource(R.drawable.ic_move_room);
            } else {
                tv_delete_status.setText(R.string.process_deleting);
                logoCenterView.setImageResource(R.drawable.ic_delete_green);
            }
            tv_delete_option.setText(R.string.option_door_sensor);
            productLogoView.setImageResource(R.drawable.img_door_sensor_mini);
        } else if (ArgDevice.isBodySensor(deviceType)) {
            if (action == 1) {
                tv_delete_status.setText(R.string.process_changing_room);
                logoCenterView.setImageResource(R.drawable.ic_move_room);
            } else {
                tv_delete_status.setText(R.string.process_deleting);
                logoCenterView.setImageResource(R.drawable.ic_delete_green);
            }
            tv_delete_option.setText(R.string.option_body_sensor);
            productLogoView.setImageResource(R.drawable.img_body_sensor_mini);
        } else if (ArgDevice.isRotateSwitch(deviceType)) {
            if (action == 1) {
                tv_delete_status.setText(R.string.process_changing_room);
                logoCenterView.setImageResource(R.drawable.ic_move_room);
            } else {
                tv_delete_status.setText(R.string.process_deleting);
                logoCenterView.setImageResource(R.drawable.ic_delete_green);
            }
            tv_delete_option.setText(R.string.option_rotate_switch);
            productLogoView.setImageResource(R.drawable.img_rotate_switch_mini);
        }
        // This is the processing panel's cancel button; the failure panel has its own tv_cancel
        // inside its stub.
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new ActionDialogCancelListener(DeleteDeviceDialog2.this));
    }

    @Override
    public void show() {
        super.show();
        // Result panels left visible from an earlier run are hidden, so a reused dialog starts
        // again at the processing state.
        if (null != completeView && completeView.getVisibility() == View.VISIBLE) {
            completeView.setVisibility(View.GONE);
        }
        if (null != failedView && failedView.getVisibility() == View.VISIBLE) {
            failedView.setVisibility(View.GONE);
        }
        findViewById(R.id.cl_processing).setVisibility(View.VISIBLE);
        // super.show() runs onCreate on first display, so the circle views exist by the time the
        // animations start.
        bigCircleView.startAnimation(bigCircleAnim);
        miniCircleView.startAnimation(miniCircleAnim);
    }
}
