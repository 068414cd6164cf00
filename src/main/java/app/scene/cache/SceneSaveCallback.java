/*
 * Forwards HTTP results to an optional inner callback. On success it also posts a count-change
 * event and an ErrorInfo event, both carrying the "type" field read from the request JSON.
 */
package app.scene.cache;

import app.event.ErrorInfo;
import app.event.SceneOrGroupCountChangeEvent;

import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;
import com.dorrovo.argracesdk.utils.LogUtil;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 场景修改回调
 *
 */
public class SceneSaveCallback implements ArgHttpCallback<Object> {
    public final ArgHttpCallback callback;
    public final String json;
    public SceneSaveCallback(SceneCache sceneCache, ArgHttpCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void argHttpFailureCallbak(ArgHTTPError err) {
        if (callback != null) {
            callback.argHttpFailureCallbak(err);
        }
    }

    @Override
    public void argHttpSuccessCallback(Object o) {
        if (callback != null) callback.argHttpSuccessCallback(o);
        try {
            JSONObject jsonObject = new JSONObject(json);
            // optInt gives 0 when "type" is missing or not numeric.
            int type = jsonObject.optInt("type");
            EventBus.getDefault().post(new SceneOrGroupCountChangeEvent(type, true));
            EventBus.getDefault().post(new ErrorInfo(type));
        } catch (JSONException e) {
            LogUtil.i("createBleMeshScene", e);
        }
    }
}
