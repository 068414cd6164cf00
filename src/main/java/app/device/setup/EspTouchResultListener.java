/*
 * Receives each EspTouch result and logs it as JSON. On success it posts loading step 1 and starts
 * an authorization check through deviceRegistration. EsptouchBindCallback gets the answer along
 * with the result, SSID and BSSID. On failure it posts failure state 0.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.Britetro_DeviceConnectProgressViewModel;
import ai.solvovex.app.britetro.configuration.data.model.ConfigurationState;
import app.device.api.ApiCallbacks.ListenerCallback;
import app.text.TextHelper;
import com.blankj.utilcode.util.GsonUtils;

import android.util.Log;

import com.espressif.iot.esptouch.IEsptouchListener;
import com.espressif.iot.esptouch.IEsptouchResult;

public class EspTouchResultListener implements IEsptouchListener {
    public final Britetro_DeviceConnectProgressViewModel viewModel;
    public final String ssid;
    public final String bssid;

    public EspTouchResultListener(Britetro_DeviceConnectProgressViewModel viewModel2, String str, String str2) {
        this.viewModel = viewModel2;
        this.ssid = str;
        this.bssid = str2;
    }

    @Override
    public void onEsptouchResultAdded(IEsptouchResult iEsptouchResult) {
        Log.d("startEspTouchConfig", TextHelper.newBuilderWithString(" sdk-result: ").append(GsonUtils.toJson(iEsptouchResult)).toString());
        if (iEsptouchResult.isSuc()) {
            // The loading state is posted before the check starts, so observers get step 1 while
            // the request runs.
            this.viewModel.stateLiveData.postValue(ConfigurationState.loading(1));
            this.viewModel.deviceRegistration.bindYSAuthCheck(new ListenerCallback<>(new EsptouchBindCallback(this.viewModel, iEsptouchResult, this.ssid, this.bssid)));
        } else {
            // postValue can be called from any thread, and LiveData then delivers the value on the
            // main thread.
            this.viewModel.stateLiveData.postValue(ConfigurationState.failure(0));
        }
    }
}
