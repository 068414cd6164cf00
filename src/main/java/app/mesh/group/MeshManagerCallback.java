/*
 * Receives mesh link and message events from the BLE mesh layer and turns them into per-node
 * online state and retry bookkeeping on the shared MeshController, then passes each event on to
 * the controller's registered callbacks. The controller owns all the state touched here: offline
 * timers in offlineRunnables and offlineHandler, the localOnline flags, statusCache, retryMark,
 * retryGroup and the last sent vendor message. A proxy connection arms a silence timer for every
 * provisioned node, and any vendor status from a non-gateway address marks that address online
 * again. A disconnect tears this state down. Network IV and sequence updates are reported over
 * HTTP, and the answer can overwrite the local network values.
 */
package app.mesh.group;

import ai.solvovex.android.mesh.BleMeshController;
import ai.solvovex.android.mesh.callback.SimpleMeshCallBack;
import ai.solvovex.android.mesh.transport.ApplicationStatusMessage;
import ai.solvovex.android.mesh.transport.ProvisionedMeshNode;
import ai.solvovex.android.mesh.transport.VendorMeshMessage;
import ai.solvovex.android.mesh.transport.VendorStatusMessage;
import ai.solvovex.android.mesh.utils.MeshAddress;
import ai.solvovex.android.mesh.utils.MeshParserUtils;
import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.networksdk.ble.mesh.model.Runable;

import android.util.SparseBooleanArray;

import app.device.api.DeviceRepository2;
import app.device.api.HouseManager;
import app.mesh.setup.MeshHeartbeatScheduler;
import app.text.TextHelper;

import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.device.entity.ArgSubDevice;
import com.dorrovo.argracesdk.mesh.entity.ArgMeshProvisionerInfo;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;
import com.dorrovo.argracesdk.utils.LogUtil;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ScheduledFuture;

public class MeshManagerCallback extends SimpleMeshCallBack {
    /**
     * Shared controller; every handler below reads or changes its state instead of keeping any of
     * its own.
     */
    public final MeshController manager;

    public MeshManagerCallback(MeshController meshController) {
        this.manager = meshController;
    }

    @Override // ai.solvovex.android.mesh.callback.SimpleMeshCallBack
    public void onConnectChanged(int unicastAddress, boolean isConnected) {
        super.onConnectChanged(unicastAddress, isConnected);
        if (isConnected) {
            LogUtil.i("meshManager login:" + BleMeshController.getInstance().getDirectDeviceAddress());
            List<ProvisionedMeshNode> nodes = BleMeshController.getInstance().getMeshNetwork().getNodes();
            // With no provisioned nodes, no timers are armed and notifyTmallDevices is skipped,
            // but listeners are still notified and heartbeat polling still starts.
            if (!nodes.isEmpty()) {
                DeviceRepository2.getInstance().notifyTmallDevices(null);
                for (ProvisionedMeshNode node : nodes) {
                    int nodeAddress = node.getUnicastAddress();
                    Runable offlineTask = this.manager.offlineRunnables.get(nodeAddress);
                    // The task and the initial online flag are created only the first time an
                    // address is seen; later connects reuse the stored task, so removeCallbacks
                    // can find and cancel it.
                    if (offlineTask == null) {
                        offlineTask = new MeshOfflineTask(this.manager, nodeAddress);
                        this.manager.offlineRunnables.put(nodeAddress, offlineTask);
                        this.manager.localOnline.put(nodeAddress, true);
                    }
                    // a node is reported offline if it stays silent for ten minutes
                    this.manager.offlineHandler.removeCallbacks(offlineTask);
                    this.manager.offlineHandler.postDelayed(offlineTask, 600000);
                }
            }
            Iterator<SimpleMeshCallBack> it = this.manager.callbacks.iterator();
            while (it.hasNext()) {
                // Listeners get address 0 here, unlike the per-node reports from
                // onVendorStatusMessage, which pass the source address.
                it.next().onConnectChanged(0, true);
            }
            MeshHeartbeatScheduler.InstanceHolder.instance.startPolling();
            return;
        }
        LogUtil.i("meshManager disconnected");
        // When the start flag is set, the first disconnect only clears it and returns, leaving
        // timers, flags and caches intact; onGattConnectResult clears the same flag after a
        // successful GATT connect.
        if (this.manager.start) {
            this.manager.start = false;
            return;
        }
        // Pending offline tasks are removed before the maps are cleared; otherwise timers posted
        // earlier would still fire later and report nodes offline.
        this.manager.offlineHandler.removeCallbacksAndMessages(null);
        this.manager.offlineRunnables.clear();
        this.manager.localOnline.clear();
        this.manager.statusCache.clear();
        // Each existing key in retryMark is kept but reset to false; put on an existing key does
        // not change the array's size, so keyAt(i) stays valid during the loop.
        for (int i = 0; i < this.manager.retryMark.size(); i++) {
            SparseBooleanArray nodeFlags = this.manager.retryMark;
            nodeFlags.put(nodeFlags.keyAt(i), false);
        }
        for (SimpleMeshCallBack simpleMeshCallBack : this.manager.callbacks) {
            simpleMeshCallBack.onConnectChanged(0, false);
        }
        // The heartbeat future is cancelled with interruption, and the step is skipped when no
        // future is stored.
        ScheduledFuture scheduledFuture = MeshHeartbeatScheduler.InstanceHolder.instance.heartbeatFuture;
        if (scheduledFuture != null) {
            scheduledFuture.cancel(true);
        }
    }

    @Override // ai.solvovex.android.mesh.callback.SimpleMeshCallBack
    public void onGattConnectResult(boolean success) {
        super.onGattConnectResult(success);
        if (success) {
            // A successful GATT connect clears the start flag, so the next disconnect goes through
            // the full teardown in onConnectChanged.
            if (this.manager.start) {
                this.manager.start = false;
            }
        }
    }

    @Override // ai.solvovex.android.mesh.callback.SimpleMeshCallBack
    public void onNetworkInfoUpdate(int unicastAddress, int sn, int iv) {
        TextHelper.logDebugValue("onNetworkInfoUpdate =========== ", sn, "mesh");
        // The success handler may overwrite the local network values; a failure is ignored and
        // changes nothing.
        ArgHttpCallback reportCallback = new ArgHttpCallback() {
            @Override
            public void argHttpSuccessCallback(Object result) {
                ArgMeshProvisionerInfo info = (ArgMeshProvisionerInfo) result;
                // Local values are replaced only when a house is selected and the server's user
                // unicast address differs from the reporting address: reporting 5 while the server
                // returns 7 calls updateMeshNetwork(7, serverSequence), and reporting 5 while the
                // server returns 5 does nothing.
                if (HouseManager.getInstance().getCurrentHouse() != null && info.getUserUnicastAddress() != unicastAddress) {
                    BleMeshController.getInstance()
                            .updateMeshNetwork(info.getUserUnicastAddress(), info.getSequenceNumber());
                }
            }

            @Override
            public void argHttpFailureCallbak(ArgHTTPError error) {
            }
        };
        this.manager.meshRequest.reportIVAndSN(this.manager.deviceType, unicastAddress, iv, sn, reportCallback);
    }

    @Override // ai.solvovex.android.mesh.callback.SimpleMeshCallBack
    public void onSigStatusMessage(int source, int destination, ApplicationStatusMessage applicationStatusMessage) {
        super.onSigStatusMessage(source, destination, applicationStatusMessage);
        // SIG model statuses are passed unchanged to every registered callback, with none of the
        // online or retry bookkeeping that vendor statuses get.
        Iterator<SimpleMeshCallBack> it = this.manager.callbacks.iterator();
        while (it.hasNext()) {
            it.next().onSigStatusMessage(source, destination, applicationStatusMessage);
        }
    }

    @Override // ai.solvovex.android.mesh.callback.SimpleMeshCallBack
    public void onVendorStatusMessage(int source, VendorStatusMessage statusMessage) {
        super.onVendorStatusMessage(source, statusMessage);
        // Null messages and model 8193 statuses skip retry matching, forwarding and caching, but
        // they still fall through to the online check below.
        if (statusMessage != null && statusMessage.getModelAttr() != 8193) {
            int model = statusMessage.getModelAttr();
            VendorMeshMessage lastVendorMessage = this.manager.lastVendorMessage;
            // A status counts as a reply to the last sent vendor message only if the model
            // matches, the message went to a group address or straight to this source, and the
            // status bytes equal the sent data byte for byte.
            if (lastVendorMessage != null && lastVendorMessage.getModelAttr() == model) {
                int dst = this.manager.lastVendorMessage.getDst();
                if ((MeshAddress.validGroupAddress(dst) || dst == source)
                        && Arrays.equals(this.manager.lastVendorMessage.getData(), statusMessage.getStatusValue())) {
                    this.manager.retryGroup.add(source);
                    LogUtil.i("meshManager receiveMeshMessage: " + this.manager.lastVendorMessage.getModelAttr() + " srcAddress: " + source
                            + " destinationAddress: " + dst + " size: " + this.manager.retryGroup.size() + " rspMax: "
                            + this.manager.lastVendorMessage.getVendorRespMax());
                    // Completion needs getVendorRespMax matching replies: with a maximum of 3, the
                    // third matching status clears retryGroup and calls cancelRetry on the
                    // manager.
                    if (this.manager.retryGroup.size() >= this.manager.lastVendorMessage.getVendorRespMax()) {
                        LogUtil.i("meshManager completeMeshMessage: " + model);
                        this.manager.retryGroup.clear();
                        this.manager.cancelRetry();
                    }
                }
            }
            for (SimpleMeshCallBack simpleMeshCallBack : this.manager.callbacks) {
                simpleMeshCallBack.onVendorStatusMessage(source, statusMessage);
            }
            // singleCallback is notified after the registered list, and only when it is set.
            SimpleMeshCallBack statusCallback = this.manager.singleCallback;
            if (statusCallback != null) {
                statusCallback.onVendorStatusMessage(source, statusMessage);
            }
            // Payloads of model 4103 are stored as a hex string per source in statusCache, which a
            // disconnect clears.
            if (statusMessage.getModelAttr() == 4103) {
                this.manager.statusCache.put(source, MeshParserUtils.bytesToHex(statusMessage.getStatusValue()));
            }
        }
        // A null device list leaves isGateway false, so the source is treated as a plain node.
        List<ArgDevice> devices2 = DeviceRepository2.getInstance().getDevices2();
        // whether the source address belongs to a gateway or to one of its sub devices
        boolean isGateway = false;
        if (devices2 != null) {
            Iterator<ArgDevice> it = devices2.iterator();

            while (it.hasNext()) {
                ArgDevice next = it.next();
                if (next.isMeshDevice()) {
                    // A mesh device matches directly when its primary address is the source and it
                    // is a gateway; otherwise its sub devices are searched.
                    if (next.getMeshPrimaryAddress() != source || !next.isGateway()) {
                        List<ArgSubDevice> subDeviceList = next.getSubDeviceList();
                        if (subDeviceList != null) {
                            Iterator<ArgSubDevice> it2 = subDeviceList.iterator();
                            while (true) {
                                if (it2.hasNext()) {
                                    ArgSubDevice next2 = it2.next();
                                    // Sub devices that share the parent's primary address are
                                    // skipped, so only a distinct sub address equal to the source
                                    // counts.
                                    if (next.getMeshPrimaryAddress() != next2.getMeshAddress() && source == next2.getMeshAddress()) {
                                        isGateway = true;
                                        break;
                                    }
                                } else {
                                    break;
                                }
                            }
                        }
                    } else {
                        isGateway = true;
                        break;
                    }
                }
            }
        }

        // Gateway addresses and their sub devices get no offline check and no online notification
        // from this path.
        if (!isGateway) {
            // Offline checks are scheduled only once the application reports itself initialized.
            if (MainApplication.instance.initialized) {
                this.manager.scheduleOfflineCheck(source);
            }
            // Listeners hear onConnectChanged(source, true) only on a change from offline to
            // online; repeated statuses from a node already online only refresh
            // scheduleOfflineCheck.
            if (!this.manager.localOnline.get(source)) {
                this.manager.localOnline.put(source, true);
                LogUtil.i("meshManager single node online:" + source);
                Iterator<SimpleMeshCallBack> it3 = this.manager.callbacks.iterator();

                while (it3.hasNext()) {
                    it3.next().onConnectChanged(source, true);
                }
            }
        }
    }
}
