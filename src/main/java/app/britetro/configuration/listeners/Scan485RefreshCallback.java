/*
 * On success it moves the fragment's zigbee view model to progress step 2 and ignores what the
 * returned list holds. On failure it shows the fragment's timeout state.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.Britetro_485ScanDeviceFragment;
import app.mvvm.result.ResultListenerAdapter;

import java.util.List;

public class Scan485RefreshCallback extends ResultListenerAdapter {

    private final Britetro_485ScanDeviceFragment host;

    public Scan485RefreshCallback(Britetro_485ScanDeviceFragment host) {
        this.host = host;
    }

    @Override
    public void onSuccess(Object data) {
        List<?> list = (List<?>) data;
        host.zigbeeViewModel.setProgress(2);
    }

    @Override
    public void onFailure(int code, String message) {
        host.showTimeout();
    }
}
