/*
 * Refreshes only the adapter rows whose device appears in an emitted list of device models,
 * matching rows to models by device ID and leaving every other row untouched.
 */
package app.home.listeners;

import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.solvovex.app.britetro.main.ui.home.tabs.Britetro_HomeDevicesFragment;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.multitype.ItemTyped;

import java.util.List;

public final class DeviceRefreshObserver implements Observer<List<Britetro_HomeDeviceModel>> {

    public final Britetro_HomeDevicesFragment fragment;

    public DeviceRefreshObserver(Britetro_HomeDevicesFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onChanged(List<Britetro_HomeDeviceModel> deviceModels) {
        // Nothing happens when the adapter is null, holds no items, or the emitted list is null.
        if (fragment.adapter != null && fragment.adapter.getItemCount() > 0 && deviceModels != null) {
            for (int i = 0; i < deviceModels.size(); i++) {
                Britetro_HomeDeviceModel model1 = deviceModels.get(i);
                for (int j = 0; j < fragment.adapter.getItemCount(); j++) {
                    ItemTyped t = fragment.adapter.getItemAt(j);
                    if (Britetro_HomeDeviceModel.isInstance(t)) {
                        Britetro_HomeDeviceModel model2 = (Britetro_HomeDeviceModel) t;
                        // TextUtils.equals treats two null IDs as equal; only the first matching
                        // row per model is notified, so two models against five rows refresh at
                        // most two rows.
                        if (TextUtils.equals(model1.getDeviceID(), model2.getDeviceID())) {
                            fragment.adapter.notifyItemChanged(j);
                            break;
                        }
                    }
                }
            }
        }
    }
}
