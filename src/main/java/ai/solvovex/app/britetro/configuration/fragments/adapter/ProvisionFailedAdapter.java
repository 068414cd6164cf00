/*
 * Shows devices whose provisioning failed, switching each row between an add arrow and a progress
 * bar depending on whether a progress value is stored for its position. updateProgress records a
 * value and asks for a partial rebind with a payload, which reaches the three-argument convert;
 * that one only toggles the arrow and the bar. The full convert also attaches click and
 * progress-change listeners bound to the row's position. progressByPosition is the state both
 * convert paths read.
 */
package ai.solvovex.app.britetro.configuration.fragments.adapter;

import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;
import ai.solvovex.app.akeetabone.YGProgressBar;
import ai.star.oem.R;
import app.configuration.listeners.FailedDeviceClickListener;
import app.configuration.listeners.ProvisionFailedProgressListener;

import android.os.CountDownTimer;
import android.util.SparseIntArray;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ProvisionFailedAdapter extends MeshListAdapter {

    public int selectedPosition = -1;

    /**
     * Provisioning progress per item position; absent while the item is idle.
     */
    public final SparseIntArray progressByPosition = new SparseIntArray();

    public ActionListener actionListener;

    public ProgressListener progressListener;

    public CountDownTimer countdownTimer;

    @Override
    public void convert(BaseViewHolder holder, BleDeviceModel item) {
        super.convert(holder, item);
        holder.setVisible(R.id.ic_signal, false);
        final int pos = getItemPosition(item);
        // get with a default of -1 returns -1 when the position has no entry, so an idle row shows
        // the arrow and a bar reset to 0. A stored 0 counts as in progress and shows an empty,
        // visible bar.
        if (progressByPosition.get(pos, -1) == -1) {
            holder.setVisible(R.id.progressBar, false);
            ((YGProgressBar) holder.getView(R.id.progressBar)).setProgress(0);
            holder.setVisible(R.id.arrow, true);
            holder.setImageResource(R.id.arrow, R.drawable.ic_plus_green_bg);
        } else {
            holder.setVisible(R.id.progressBar, true);
            holder.setVisible(R.id.arrow, false);
            ((YGProgressBar) holder.getView(R.id.progressBar)).setProgress(progressByPosition.get(pos));
        }

        // Both listeners capture the position at bind time, so they stay tied to that index until
        // the row is fully rebound.
        holder.getView(R.id.arrow).setOnClickListener(new FailedDeviceClickListener(this, pos));

        ((YGProgressBar) holder.getView(R.id.progressBar)).setOnProgressChangeListener(new ProvisionFailedProgressListener(this, pos));

    }

    @Override
    public void convert(BaseViewHolder holder, BleDeviceModel item, List<?> payloads) {
        // This payload path neither calls super nor reattaches listeners, so only visibility and
        // progress change; the listeners from the last full bind stay in place.
        final int pos = getItemPosition(item);
        if (progressByPosition.get(pos, -1) == -1) {
            holder.setVisible(R.id.progressBar, false);
            ((YGProgressBar) holder.getView(R.id.progressBar)).setProgress(0);
            holder.setVisible(R.id.arrow, true);
            holder.setImageResource(R.id.arrow, R.drawable.ic_plus_green_bg);
        } else {
            holder.setVisible(R.id.progressBar, true);
            holder.setVisible(R.id.arrow, false);
            ((YGProgressBar) holder.getView(R.id.progressBar)).setProgress(progressByPosition.get(pos));
        }
    }

    /**
     * For example, updateProgress(40, 2) stores 40 under key 2 and notifies adapter position 3.
     * The non-null payload normally routes the rebind to the payload convert instead of a full
     * bind.
     */
    public void updateProgress(int progress, int pos) {
        progressByPosition.put(pos, progress);
        // adapter position is offset by one for the header
        notifyItemChanged(pos + 1, "aaa");
    }

    public interface ProgressListener {}

    public interface ActionListener {}
}
