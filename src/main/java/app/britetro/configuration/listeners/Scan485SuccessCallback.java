/*
 * On success it starts polling for the fragment's gateway id through its zigbee view model. The
 * duration is 2 * 60 * 1000 = 120000 ms, two minutes. On failure it shows the fragment's timeout
 * state.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.Britetro_485ScanDeviceFragment;
import app.mvvm.result.ResultListenerAdapter;

public class Scan485SuccessCallback extends ResultListenerAdapter<Object> {

    private final Britetro_485ScanDeviceFragment host;

    public Scan485SuccessCallback(Britetro_485ScanDeviceFragment host) {
        this.host = host;
    }

    @Override
    public void onSuccess(Object data) {
        host.zigbeeViewModel.startPolling(host.gatewayId, 2 * 60 * 1000L);
    }

    @Override
    public void onFailure(int code, String message) {
        host.showTimeout();
    }
}
