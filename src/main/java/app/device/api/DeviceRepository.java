/*
 * Device repository with two jobs. It sends a replace-device request to the user service and
 * reduces the response to a boolean outcome. It also builds bare ArgDevice handles from an id, so
 * other callers can issue SDK calls on them. The replace request is a POST to the endpoint named
 * by action. The response body is converted to JSON and back into a map, and its result and msg
 * fields decide between success and failure.
 */
package app.device.api;

import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.network.ArgHTTPClient;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;
import com.dorrovo.argracesdk.product.ArgProductManager;

import app.text.TextHelper;
import lib.json.core.util.JsonUtils;

import java.util.HashMap;
import java.util.Map;

public class DeviceRepository extends ApiCallbacks {

    public ArgProductManager productManager;

    public final void replaceDevice(String houseId,
                               String oldDeviceProductKey,
                               String oldDeviceId,
                               String newProductKey,
                               String newDeviceId,
                               Boolean clearOldData,
                               String action,
                               final ArgHttpCallback<Boolean> callback) {

        // The request carries the old and new product key and device id under these exact keys.
        // deleteOld is added only when clearOldData is non-null, so a null omits the key entirely
        // rather than sending false.
        Map<String, Object> params = TextHelper.newTwoEntryMap("houseId", houseId, "oldDeviceProductKey", oldDeviceProductKey);
        params.put("oldDeviceDeviceId", oldDeviceId);
        params.put("newDeviceProductKey", newProductKey);
        params.put("newDeviceDeviceId", newDeviceId);
        if (clearOldData != null) {
            params.put("deleteOld", clearOldData);
        }
        Map<String, Object> header = new HashMap<String, Object>();
        ArgHTTPClient.userServiceClient().sServerInstance.commonPost(action, params, header)
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation()).subscribe(new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object result) {
                if (callback != null) {
                    try {
                        // Converting to JSON and back turns whatever object the client produced
                        // into a String-to-Object map. For example, {result: true, msg: "ok"}
                        // gives success; result false, missing, or the string "true" gives failure
                        // -1 with msg.
                        String json = JsonUtils.toJson(result);
                        Map data = JsonUtils.fromJson(json, JsonUtils.getMapType(String.class, Object.class));
                        boolean success = Boolean.TRUE.equals(data.get("result"));
                        String msg = (String) data.get("msg");

                        if (success) {
                            callback.argHttpSuccessCallback(true);
                        } else {
                            callback.argHttpFailureCallbak(new ArgHTTPError(-1, msg));
                        }

                    } catch (Exception e) {
                        // Any parse problem, such as msg not being a string or a null map, is
                        // reported with the SDK's DATA_ERROR code and message.
                        callback.argHttpFailureCallbak(new ArgHTTPError(
                                ArgHTTPError.ErrorType.DATA_ERROR.getErrorCode(),
                                ArgHTTPError.ErrorType.DATA_ERROR.getErrorMsg()));
                    }
                }
            }

            @Override
            public void onFailure(ArgHTTPError argHTTPError) {
                if (callback != null) {
                    callback.argHttpFailureCallbak(argHTTPError);
                }
            }
        });
    }

    /**
     * Only the id is set; each call returns a fresh object with no product key or other state.
     */
    public final ArgDevice createDeviceWithId(String deviceId) {
        ArgDevice device = new ArgDevice();
        device.setDeviceId(deviceId);
        return device;
    }

}
