package app.main;

import ai.solvovex.app.britetro.main.MainActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import app.mvvm.result.ResultListenerAdapter;

/**
 * The speaker's properties (from get_device_status) fill the mini music bar: each property, as a
 * list of {attribute, value} or as a map of name to value, goes to MainActivity.updateMusicProperty.
 */
public class MusicInfoCallback extends ResultListenerAdapter<Object> {

  public final MainActivity activity;

  public MusicInfoCallback(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(Object data) {
    Object json = JSON.toJSON(data);
    if (json instanceof JSONArray) {
      for (Object item : (JSONArray) json) {
        JSONObject property = (JSONObject) item;
        activity.updateMusicProperty(property.getString("attribute"), property.getString("value"));
      }
    } else if (json instanceof JSONObject) {
      for (java.util.Map.Entry<String, Object> entry : ((JSONObject) json).entrySet()) {
        Object value = entry.getValue();
        if (value instanceof JSONObject) {
          value = ((JSONObject) value).get("value");
        }
        activity.updateMusicProperty(entry.getKey(), String.valueOf(value));
      }
    }
  }

  @Override
  public void onFailure(int code, String msg) {
  }
}
