/*
 * Keeps the copy-or-replace screen's next button in step with the scan adapter's selectedDevices
 * map, reading the fragment's binding and adapter on each call.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;
import ai.solvovex.app.britetro.configuration.fragments.Britetro_SelectDeviceForCopyOrReplaceFragment;
import ai.solvovex.app.britetro.configuration.fragments.adapter.ScannedDeviceSelectorAdapter;

import android.widget.Button;

import java.util.Iterator;

/**
 * Enables the next button while at least one device is selected.
 */
public final class CopyDeviceSelectionListener implements ScannedDeviceSelectorAdapter.SelectionListener {

    public final Britetro_SelectDeviceForCopyOrReplaceFragment fragment;

    public CopyDeviceSelectionListener(Britetro_SelectDeviceForCopyOrReplaceFragment fragment) {
        this.fragment = fragment;
    }

    /** Recompute the enable/disable state of the next button. */
    public final void updateNextButtonState() {
        Button next = fragment.binding.btnNext;
        ScannedDeviceSelectorAdapter adapter = fragment.scanAdapter;
        boolean anySelection = false;
        // A key that maps to null counts as unselected. The button is enabled only if some key
        // maps to a non-null model, so an empty map, or one with only null values, leaves it
        // disabled.
        Iterator<String> it = adapter.selectedDevices.keySet().iterator();
        while (it.hasNext()) {
            String key = it.next();
            BleDeviceModel bleDeviceModel = adapter.selectedDevices.get(key);
            if (bleDeviceModel != null) {
                anySelection = true;
                // The first non-null entry decides the result, so the rest of the map is not
                // checked.
                break;
            }
        }
        next.setEnabled(anySelection);
    }
}
