/*
 * Loads infrared data from a fetched info model into the Yaokan SDK. Device info goes in as it is,
 * while the remote list is normalised and then replaces every stored remote. Failures are ignored.
 */
package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeViewModel;

import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.device.entity.YKInfoModel;
import com.dorlavex.yaokansdk.manager.Yaokan;

import org.json.JSONArray;
import org.json.JSONObject;

public class YaokanInfoCallback implements SimpleResultCallback {
    public YaokanInfoCallback(Britetro_HomeViewModel britetro_HomeViewModel) {
    }

    @Override
    public void onSuccess(Object obj) {
        YKInfoModel yKInfoModel = (YKInfoModel) obj;
        // A null model, or a null field on it, skips the matching import.
        if (yKInfoModel != null) {
            String deviceInfo = yKInfoModel.getDeviceInfo();
            if (deviceInfo != null) {
                Yaokan.instance().inputYkDevicesToDB(deviceInfo);
            }
            String remoteInfo = yKInfoModel.getRemoteInfo();
            if (remoteInfo != null) {
                try {
                    JSONArray jSONArray = new JSONArray();
                    JSONArray jSONArray2 = new JSONArray(remoteInfo);
                    for (int i = 0; i < jSONArray2.length(); i++) {
                        JSONObject optJSONObject = jSONArray2.optJSONObject(i);
                        // For type 7 remotes the command string is stored as a nested JSON object
                        if (optJSONObject.optInt("be_rc_type") == 7) {
                            String optString = optJSONObject.optString("rc_command");
                            // Example: a type 7 entry whose rc_command is "{\"k\":1}" ends up with
                            // the object {"k":1}. A command string that is not valid JSON throws
                            // and aborts the whole remote import.
                            JSONObject jSONObject2 = new JSONObject(optString);
                            optJSONObject.put("rc_command", jSONObject2);
                        }
                        // Copy the value to the lower-case key as well
                        if (optJSONObject.has("study_Id")) {
                            optJSONObject.put("study_id", optJSONObject.optString("study_Id"));
                        }
                        jSONArray.put(optJSONObject);
                    }
                    // Stored remotes are deleted only after every element has been converted. Any
                    // parse error above, including a non-object element for which optJSONObject
                    // returns null, therefore leaves the existing remotes in place.
                    Yaokan.instance().deleteAllRcDevice();
                    Yaokan.instance().inputRcString(jSONArray.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onFailure(int i, String str) {
    }
}
