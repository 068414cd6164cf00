/*
 * Exposes "UserBridgeModule" to JS with two synchronous reads of HouseManager state, each answered
 * through a single callback as a string. getCurrentFloorInfo builds a JSON object with floor,
 * netKey and netId. getFamilyInfo returns the current house as JSON, preferring the matching
 * ArgHouseInfo and falling back to the manager's current-house model. When neither exists, it
 * returns an empty string.
 */
package ai.solvovex.app.britetro.react.modules;

import com.blankj.utilcode.util.GsonUtils;

import ai.solvovex.app.britetro.data.model.Britetro_SimpleFamilyModel;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.device.api.HouseManager;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.dorrovo.argracesdk.family.entity.ArgHouseInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class UserBridgeModule extends ReactContextBaseJavaModule {

    public UserBridgeModule(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return "UserBridgeModule";
    }

    @ReactMethod
    public void getCurrentFloorInfo(Callback callback) {
        int currentFloor = HouseManager.getInstance().currentFloor;
        String currentFloorNetKey = HouseManager.getInstance().getFloorNetKey();
        int currentFloorNetId = HouseManager.getInstance().getFloorNetId();
        JSONObject json = new JSONObject();
        // org.json's put removes a key whose value is null. So if getFloorNetKey returns null, the
        // JSON holds only floor and netId.
        try {
            json.put("floor", currentFloor);
            json.put("netKey", currentFloorNetKey);
            json.put("netId", currentFloorNetId);
        } catch (JSONException e) {
            // If an exception occurs, the object built so far is still sent below.
            e.printStackTrace();
        }
        callback.invoke(json.toString());
    }

    @ReactMethod
    public void getFamilyInfo(Callback callback) {
        HouseManager manager = HouseManager.getInstance();
        ArgHouseInfo arghouseInfo = null;
        // A null house list skips the search and goes straight to the fallback below.
        if(manager.houseInfos != null) {
            for (ArgHouseInfo item : manager.houseInfos) {
                // TextUtils.equals treats two nulls as equal, so a house with a null id matches a
                // null currentHouseId. The first match ends the search.
                if(TextUtils.equals(item.getHouseId(), manager.currentHouseId)) {
                    arghouseInfo = item;
                    break;
                }
            }
        }
        if(arghouseInfo != null) {
            callback.invoke(GsonUtils.toJson(arghouseInfo));
        } else {
            // Falls back to the manager's current-house model when no ArgHouseInfo matched.
            Britetro_SimpleFamilyModel family = HouseManager.getInstance().getCurrentHouse();
            if(family != null) {
                callback.invoke(GsonUtils.toJson(family));
            } else {
                // An empty string means there is no current house. JS must check for it before
                // parsing the reply as JSON.
                callback.invoke("");
            }
        }
    }
}
