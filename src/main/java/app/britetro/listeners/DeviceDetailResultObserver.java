/*
 * Two LiveData observers for the device detail screen. The outer one dispatches each Result2 to a
 * new DeviceDetailSubscriber. The nested one dispatches to a new DeviceDetailFirmwareCallback,
 * which fills the firmware rows.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceDetailActivity;

import androidx.lifecycle.Observer;

import app.mvvm.result.Result2;

import java.util.Objects;

public final class DeviceDetailResultObserver implements Observer {
    public final Britetro_DeviceDetailActivity activity;

    public DeviceDetailResultObserver(Britetro_DeviceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        Result2 result = (Result2) o;
        // Throws NullPointerException if the activity reference is null, before the subscriber is
        // created.
        Objects.requireNonNull(activity);
        result.dispatch(new DeviceDetailSubscriber(activity));
    }

    /**
     * Observer for firmware-version results. Unlike the outer observer, it does not null-check the
     * activity first.
     */
    public static final class DeviceDetailResultObserver2 implements Observer {
        public final Britetro_DeviceDetailActivity activity;

        public DeviceDetailResultObserver2(Britetro_DeviceDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onChanged(Object obj) {
            Result2 result = (Result2) obj;
            // Each result goes to a new DeviceDetailFirmwareCallback bound to the same activity.
            result.dispatch(new DeviceDetailFirmwareCallback(activity));
        }
    }
}
