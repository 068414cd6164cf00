/*
 * Reports the result of toggling a device's frequently-used switch on the detail screen. On
 * success it broadcasts a CommonChangeEvent with the device id and the switch's checked state,
 * then shows a success toast. On failure it goes through onError, which shows a failure toast and
 * flips the switch back.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceDetailActivity;
import ai.solvovex.app.britetro.events.CommonChangeEvent;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.solvovex.app.britetro.widget.YGListItemView;
import ai.star.oem.R;

import android.widget.CompoundButton;

import app.net.callback.AbstractCallback;

import org.greenrobot.eventbus.EventBus;

public class FrequentlyUsedCallback extends AbstractCallback<Object> {
    public final Britetro_DeviceDetailActivity activity;

    public FrequentlyUsedCallback(Britetro_DeviceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object success) {
        // The event carries the switch state as read when the response arrives.
        EventBus.getDefault().post(CommonChangeEvent.getDeviceEvent(activity.deviceId, activity.binding.itemFrequentlyUsed.getChecked()));
        ToastUtil.showShortToast(R.string.common_action_result_success);
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        // Wraps the server message in an Exception so that both failure paths share onError's
        // toast and revert steps.
        onError(new Exception(errorMsg));

    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.showShortToast(R.string.common_action_result_failure);
        // Revert the switch without triggering its listener, then restore the listener
        activity.binding.itemFrequentlyUsed.setOnCheckedChangeListener(null);
        YGListItemView itemFrequentlyUsed = activity.binding.itemFrequentlyUsed;
        itemFrequentlyUsed.setChecked(!itemFrequentlyUsed.getChecked());
        CompoundButton.OnCheckedChangeListener listener = activity.frequentlyUsedListener;
        // The listener is reattached only when the activity has one; if frequentlyUsedListener is
        // null, the switch is left with no listener.
        if (listener != null) {
            activity.binding.itemFrequentlyUsed.setOnCheckedChangeListener(listener);
        }
    }
}
