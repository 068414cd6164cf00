/*
 * Updates the view model's reportRecords after a request. Failure drops the given entry. Success
 * reuses or creates an entry, stamps it with the current time and moves it to the front, trimming
 * the tail.
 */
package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeViewModel;
import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeViewModel.StatusRecord;

import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;

import java.util.Objects;

/** Keeps the view model's list of recent requests up to date, newest first. */
public class HomeHistoryCallback implements ArgHttpCallback<Object> {
    public final Britetro_HomeViewModel viewModel;
    public final StatusRecord entry;
    public final int address;
    public final String payload;

    public HomeHistoryCallback(Britetro_HomeViewModel viewModel, StatusRecord entry, int address, String payload) {
        this.viewModel = viewModel;
        this.entry = entry;
        this.address = address;
        this.payload = payload;
    }

    @Override
    public void argHttpFailureCallbak(ArgHTTPError error) {
        if (entry != null) {
            viewModel.reportRecords.remove(entry);
        }
    }

    @Override
    public void argHttpSuccessCallback(Object result) {
        // With no entry given, a new record is built from the address and payload passed to the
        // constructor.
        StatusRecord entry = this.entry;
        if (entry == null) {
            entry = new StatusRecord();
            entry.address = address;
            entry.payload = payload;
        }
        Objects.requireNonNull(viewModel);
        entry.timestamp = System.currentTimeMillis();
        // Removing before adding keeps the record from appearing twice.
        viewModel.reportRecords.remove(entry);
        // Trimming runs before the add, so the list can reach 257: at 257 one is dropped and one
        // added; at 256 nothing is dropped and the add makes 257.
        if (256L < viewModel.reportRecords.size()) {
            viewModel.reportRecords.removeLast();
        }
        viewModel.reportRecords.addFirst(entry);
    }
}
