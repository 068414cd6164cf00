/*
 * Runs provisioning for one device. The constructor registers a MeshStatusCallback2 that writes
 * vendor replies into result. startSend stores the Wi-Fi settings and listener, then builds an
 * RxJava chain on the computation scheduler. The chain takes its source from DeviceIdSubscriber,
 * maps it through ProvisionParamsMapper and ends in AuthKeyConsumer or SourceErrorConsumer.
 * notifyResult is the final step, and onDestroy unregisters the callback and disposes the chain.
 */
package app.mesh.provision;

import ai.solvovex.android.mesh.BleMeshController;
import ai.solvovex.android.mesh.callback.SimpleMeshCallBack;
import ai.solvovex.android.mesh.provisioning.ProvisioningDevice;
import ai.solvovex.android.mesh.transport.ProvisionedMeshNode;
import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.networksdk.ble.data.BleDevice;
import ai.solvovex.app.britetro.networksdk.protocol.bean.DeviceResultModel;

import androidx.annotation.Nullable;

import app.device.api.HouseManager;
import app.home.helper.ScanRecord;
import app.mesh.group.MeshController;
import app.mesh.callback.ProvisionResultListener;
import app.smartconfig.broadcast.SmartConfigSender;
import app.storage.prefs.PreferenceStore;
import app.text.TextHelper;

import io.reactivex.internal.operators.observable.ObservableCreate;

public class ProvisionSession implements SmartConfigSender {

    /**
     * Set by ProvisionSuccessCallback; notifyResult and MeshStatusCallback2 read its unicast
     * address, so it must be set before any status reply comes in.
     */
    public ProvisionedMeshNode node;              // current device node
    public io.reactivex.disposables.Disposable disposable; // rxjava

    public BleDevice device;
    public ProvisioningDevice provisioningDevice;
    public DeviceResultModel result;
    public PreferenceStore prefs;
    public SimpleMeshCallBack meshCallback;
    public ProvisionResultListener resultListener;
    /**
     * Passed as the service location argument of sendWifiReset for gateway nodes.
     */
    public int mode;
    public String ssid;
    public String password;
    public String region;

    public ProvisionSession() {
        result = new DeviceResultModel();
        prefs = new PreferenceStore(MainApplication.instance,
                "SP_NAME_MESH_DATA");
        meshCallback = new MeshStatusCallback2(this);
        BleMeshController.getInstance().registerStatusCallback(meshCallback);
    }

    /**
     * Needs node and resultListener to be set. It sends attribute 32772 to the node, bumps the
     * per-house light counter for matching device ids and hands result to the listener.
     */
    public final void notifyResult() {
        MeshController.InstanceHolder.instance.send(node.getUnicastAddress(), 32772, "", false);
        if (ScanRecord.isCompleteUuid16(result.getDeviceId())
                || ScanRecord.isPartialUuid32(result.getDeviceId())) {
            // 累计当前家庭配网灯的数量
            String currentHouseId = HouseManager.getInstance().currentHouseId;
            int count = prefs.getInt("KEY_MESH_PROVISION_LIGHT_COUNT" + currentHouseId);
            prefs.editor.putInt(TextHelper.concatTwoStrings("KEY_MESH_PROVISION_LIGHT_COUNT", currentHouseId), count + 1);
            prefs.editor.apply();
        }

        // 回调结果
        resultListener.onSuccess(result);
    }

    @Nullable
    @Override
    public String startSend(String ssid, String password,
                            int mode, ProvisionResultListener listener) {
        this.ssid = ssid;
        this.password = password;
        this.mode = mode;
        this.resultListener = listener;

        final DeviceIdSubscriber source = new DeviceIdSubscriber(this);

        // flatMap does not delay errors and has no concurrency limit; the Disposable is kept so
        // that onDestroy can cancel the chain.
        disposable = new ObservableCreate<>(source).flatMap(new ProvisionParamsMapper(this), false, Integer.MAX_VALUE).subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .subscribe(new AuthKeyConsumer(this), new SourceErrorConsumer(this), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
        // The method always returns an empty string; the outcome arrives through resultListener.
        return "";
    }

    @Override
    public void onDestroy() {
        // Unregistering stops further vendor replies from changing result after the session ends.
        if (meshCallback != null) {
            BleMeshController.getInstance().unregisterStatusCallback(meshCallback);
        }
        if (disposable != null) {
            disposable.dispose();
        }
    }

}
