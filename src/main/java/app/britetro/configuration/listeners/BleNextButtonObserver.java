/*
 * Keeps the BLE list's next button in step with a LiveData flag: true disables the button and
 * false enables it.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.Britetro_BleDeviceListFragment;

import androidx.lifecycle.Observer;

public final class BleNextButtonObserver implements Observer {
    public final Britetro_BleDeviceListFragment bleFragment;

    public BleNextButtonObserver(Britetro_BleDeviceListFragment bleFragment) {
        this.bleFragment = bleFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Unboxing the flag means a null emission would throw NullPointerException.
        Boolean disabled = (Boolean) obj;
        bleFragment.binding.bleList.nextButton.setEnabled(!disabled);
    }
}
