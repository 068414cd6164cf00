/*
 * Applies progress pairs to the list, where the first value is the data index and the second is
 * the progress. A progress of 0, which GattOtaSubscriber emits first, only sets status 1; any
 * other value is stored as progress.
 */
package app.britetro.ota.batch.rx;

import ai.solvovex.app.britetro.main.ui.home.ota.BatchOtaActivity;

import android.util.Pair;

import androidx.lifecycle.Observer;

import com.dorrovo.argracesdk.device.entity.upgrade.BatchDeviceOtaModel;

public final class BatchOtaProgressObserver implements Observer<Pair<Integer, Integer>> {
    public final BatchOtaActivity activity;

    public BatchOtaProgressObserver(BatchOtaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Pair<Integer, Integer> pair) {
        int index = pair.first;
        int progress = pair.second;
        BatchDeviceOtaModel model = activity.adapter.getItem(index);
        if (progress == 0) {
            model.setStatus(1);
            // The notified position is the data index plus one, so data item 0 is refreshed at
            // adapter position 1.
            activity.adapter.notifyItemChanged(index + 1, "update_status");
        } else {
            model.setProgress(progress);
            // 进度条
            activity.adapter.notifyItemChanged(index + 1, "update_progress");
        }
    }

}
