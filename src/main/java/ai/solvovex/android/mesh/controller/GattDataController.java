/*
 * Sends outgoing GATT writes through a BleMeshManager and passes their results and any incoming
 * data on to registered GattDataCallback listeners. send copies the payload into a GattRequest
 * that uses mOtaRequestCallback. If the payload exceeds mValidateMtu, send reports it through
 * onSendFailed; otherwise it passes the request to sendOtaPdu. The manager later reports success,
 * error or timeout on that callback, which logs the result and relays it to every listener.
 * onConnected and onDisconnected keep a local flag, and isConnected combines it with the manager's
 * own state.
 */
package ai.solvovex.android.mesh.controller;

import ai.solvovex.android.mesh.ble.BleMeshManager;
import ai.solvovex.android.mesh.ble.GattRequest;
import ai.solvovex.android.mesh.utils.Logger;
import ai.solvovex.android.mesh.utils.MeshParserUtils;

import android.os.Handler;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class GattDataController {

    public final static int ERR_DATA_OVERFLOW = 1;
    public final static int ERR_SEND_TIMEOUT = 2;
    private static final int LARGE_PACKET_SIZE = 68;

    private boolean isConnected = false;

    public interface GattDataCallback {

        public void onConnected();

        public void onConnectFailed(String message);

        public void onSendSuccess(GattRequest request, Object response);

        public void onSendFailed(GattRequest request);

        public void onSendTimeout(GattRequest request);

        public void onReceivedData(UUID characteristicUuid, byte[] data);
    }

    /**
     * Copy-on-write, so each notification loop iterates a snapshot. Listeners may therefore
     * register or unregister, even from inside a callback, without a
     * ConcurrentModificationException.
     */
    private final List<GattDataCallback> callbacks = new CopyOnWriteArrayList<GattDataCallback>();
    private final String LOG_TAG = "GATT-DATA";
    /**
     * Upper bound on the payload length that send accepts; setValidateMtu replaces it.
     */
    private int mValidateMtu = 20; // 23 -3 byte

    private BleMeshManager mBleMeshManager;

    private void log(String msg) {
        Logger.d(LOG_TAG, msg);
    }

    public void onConnectFailed(String message) {
        for (GattDataCallback callback : callbacks) {
            callback.onConnectFailed(message);
        }
    }

    public void onConnected() {
        isConnected = true;
        for (GattDataCallback callback : callbacks) {
            callback.onConnected();
        }
    }

    public void onDisconnected() {
        if (isConnected == true) {
            isConnected = false;
        }
    }

    private void onCmdSuccess(GattRequest request, Object response) {
        for (GattDataCallback callback : callbacks) {
            callback.onSendSuccess(request, response);
        }
    }

    private void onCmdError(GattRequest request) {
        for (GattDataCallback callback : callbacks) {
            callback.onSendFailed(request);
        }
    }

    private void onCmdTimeout(GattRequest request) {
        for (GattDataCallback callback : callbacks) {
            callback.onSendTimeout(request);
        }
    }

    /**
     * Every listener receives the same copy, so listeners never touch the caller's buffer; null
     * data is passed on as null.
     */
    public void onReceivedData(UUID uuid, byte[] data) {
        byte[] tempData = null;
        if (data != null)
            tempData = data.clone();
        for (GattDataCallback callback : callbacks) {
            callback.onReceivedData(uuid, tempData);
        }
    }

    //interface implement

    private final GattRequest.Callback mOtaRequestCallback = new GattRequest.Callback() {

        @Override
        public void error(GattRequest request, String error) {
            GattDataController.this.log("onCmdError: " + error);
            GattDataController.this.onCmdError(request);
        }

        @Override
        public void success(GattRequest request, Object response) {
            GattDataController.this.log("onSendCmdSuccess: " + MeshParserUtils.bytesToHex(request.data));
            GattDataController.this.onCmdSuccess(request, response);
        }

        @Override
        public boolean timeout(GattRequest request) {
            GattDataController.this.log("onCmdTimeout");
            GattDataController.this.onCmdTimeout(request);
            return false;
        }
    };

    public Handler mTimeoutHandler;

    /**
     * The no-argument Handler binds to the Looper of the calling thread, so the controller must be
     * created on a thread that has one.
     */
    public GattDataController(BleMeshManager bleMeshManager) {
        mTimeoutHandler = new Handler();
        mBleMeshManager = bleMeshManager;
    }

    /**
     * True only after onConnected has run with no later onDisconnected, while a manager is still
     * set and reports a connection; after release it is false.
     */
    public boolean isConnected() {
        return mBleMeshManager != null && mBleMeshManager.isConnected() && isConnected;
    }

    /**
     * Synchronized so the contains-then-add check is atomic across concurrent registrations, which
     * keeps a listener from being added twice.
     */
    public synchronized void registerCallback(GattDataCallback callback) {
        if (!callbacks.contains(callback))
            callbacks.add(callback);
    }

    public void unregisterCallback(GattDataCallback callback) {
        callbacks.remove(callback);
    }

    public void release() {
        mBleMeshManager = null;
        callbacks.clear();
    }

    public void send(UUID characteristic, UUID service, @NonNull byte[] data, int tag, GattRequest.RequestType type) {
        log("Copy data send by gatt ==== " + MeshParserUtils.bytesToHex(data) + "   ===  characteristic uuid = " + characteristic);
        GattRequest request = GattRequest.newInstance();
        request.characteristicUUID = characteristic;
        request.serviceUUID = service;
        // Cloned so later changes to the caller's array cannot alter the request once it is
        // queued.
        request.data = data.clone();
        request.tag = tag;
        request.type = type;
        request.callback = mOtaRequestCallback;
        // Oversized payloads never reach the manager. With the default limit, a 21-byte array is
        // reported through onSendFailed and send returns.
        if (request.data.length > mValidateMtu) {
            onCmdError(request);
            return;
        }
        sendRequest(request);
    }

    private void sendRequest(GattRequest request) {
        mBleMeshManager.sendOtaPdu(request);
    }

    public int getValidateMtu() {
        return mValidateMtu;
    }

    /**
     * Stores the MTU minus 3 bytes of ATT write overhead, so 247 gives 244; getValidateMtu then
     * returns the reduced value, not the argument.
     */
    public void setValidateMtu(int validateMtu) {
        mValidateMtu = validateMtu - 3;
    }
}
