/*
 * Clicking this leaves the 485 add-device screen. It first posts the device update and result
 * events to the default event bus, then closes the host activity.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.Britetro_485AddDeviceFragment;
import ai.solvovex.app.britetro.events.DeviceUpdateEvent;

import android.view.View;

import app.device.holder.ResultCode;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts a {@link DeviceUpdateEvent} and a {@link ResultCode}, then
 * finishes the activity.
 */
public final class ReturnHomeClickListener implements View.OnClickListener {

    public final Britetro_485AddDeviceFragment fragment;

    public ReturnHomeClickListener(Britetro_485AddDeviceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Both events are posted before finish(), and ResultCode.empty() carries code 0.
        EventBus.getDefault().post(DeviceUpdateEvent.create());
        EventBus.getDefault().post(ResultCode.empty());
        fragment.getActivity().finish();
    }
}
