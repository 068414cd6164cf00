/*
 * Two-button dialog showing a message, whose confirm button sends a house delivery request through
 * the device SDK. The confirm path needs the listener to be a DeviceActionCallback, from which it
 * takes the activity's view model and the house and delivery ids. It publishes a loading result,
 * sends the request with a callback chain that reports into that view model, and dismisses at once
 * without waiting.
 */
package app.britetro.ui.dialog;

import ai.solvovex.app.britetro.main.MainViewModal;
import ai.star.oem.R;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.device.api.ApiCallbacks;
import app.device.api.CachedRepository;
import app.mvvm.result.Result2;
import app.main.ActionResultCallback;
import app.main.DeviceActionCallback;

import com.dorrovo.argracesdk.device.ArgDeviceManager;

public class WelcomeDialog extends Dialog implements View.OnClickListener {

    /**
     * Declares no methods; the instance is cast to DeviceActionCallback when the user confirms.
     */
    public interface WelcomeDialogListener {
    }

    public String message;

    public TextView contentText;
    public TextView closeButton;
    public TextView confirmButton;

    public WelcomeDialogListener listener;

    public WelcomeDialog(@NonNull Context context, String message, WelcomeDialogListener listener) {
        super(context);
        this.message = message;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout rootView = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_welcome_dialog, null);
        setContentView(rootView);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView titleView = (TextView) rootView.findViewById(R.id.tv_title);
        contentText = (TextView) rootView.findViewById(R.id.tvContent);
        closeButton = (TextView) rootView.findViewById(R.id.tv_common_close);
        confirmButton = rootView.findViewById(R.id.tv_common_define);
        contentText.setText(message);
        closeButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both buttons act only when a listener was supplied; with a null listener, taps leave the
        // dialog open.
        if (v.getId() == R.id.tv_common_close) {
            if (null != listener) {
                dismiss();
            }
        } else if (v.getId() == R.id.tv_common_define) {
            if (null != listener) {
                // 先发出加载状态，再通过 SDK 提交 siDeliverHouse 请求
                DeviceActionCallback callback = (DeviceActionCallback) listener;
                MainViewModal viewModel = callback.activity.viewModel;
                // postValue queues the loading state for observers on the main thread, so the UI
                // can show progress while the request runs.
                viewModel.actionResultLiveData.postValue(Result2.loading());
                new ArgDeviceManager().siDeliverHouse(callback.houseId, callback.deliverId,
                        new ApiCallbacks.ListenerCallback<>(new CachedRepository.ActionResultCallback(new ActionResultCallback(viewModel))));
                dismiss();
            }
        }
    }
}
