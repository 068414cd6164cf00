/*
 * Applies a finished-upgrade message, made of a device id and a success flag, to the list. It
 * finds the first adapter row with that id, sets status 3 on success or 4 on failure, refreshes
 * that row, and passes the adapter's success count to the activity. Ids not in the list are
 * ignored.
 */
package app.britetro.ota.batch.rx;

import ai.solvovex.app.britetro.main.ui.home.ota.BatchOtaActivity;

import android.text.TextUtils;
import android.util.Pair;

import androidx.lifecycle.Observer;

import app.log.AppLogger;

import com.dorrovo.argracesdk.device.entity.upgrade.BatchDeviceOtaModel;

import kotlin.collections.CollectionsKt;

public final class DeviceOtaStatusObserver implements Observer<Pair<String, Boolean>> {
    public final BatchOtaActivity activity;

    public DeviceOtaStatusObserver(BatchOtaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Pair<String, Boolean> pair) {
        boolean success = pair.second;
        String deviceId = pair.first;

        int index = -1;
        for (int i = 0; i < activity.adapter.getData().size(); i++) {
            BatchDeviceOtaModel model = activity.adapter.getItem(i);
            if (TextUtils.equals(deviceId, model.getDeviceId())) {
                index = i;
                break;
            }
        }
        if (index < 0) {
            return;
        }

        BatchDeviceOtaModel model = CollectionsKt.getOrNull(activity.adapter.getData(), index);
        if (model != null) {

            AppLogger.log(new StringBuilder("ota success === ")
                    .append(model.getDeviceName()).toString());
            model.setStatus(success ? 3 : 4);
            // As with progress updates, the row position is the data index plus one.
            activity.adapter.notifyItemChanged(index + 1, "update_status");

            activity.updateFinishCount(activity.adapter.getSuccessCount());
        }
    }
}
