/*
 * Wraps a caller's HTTP callback and passes both results on when one was given. On success it then
 * posts a count-change event and an ErrorInfo event on the default EventBus, both built from the
 * JSON string given at construction.
 */
package app.scene.cache;

import app.event.ErrorInfo;
import app.event.SceneOrGroupCountChangeEvent;

import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;

import org.greenrobot.eventbus.EventBus;

public class SceneCallback implements ArgHttpCallback<Object> {
    public final ArgHttpCallback callback;
    public final String json;
    public SceneCallback(SceneCache sceneCache, ArgHttpCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }
    @Override
    public void argHttpFailureCallbak(ArgHTTPError err) {
        if (callback != null) callback.argHttpFailureCallbak(err);
    }

    @Override
    public void argHttpSuccessCallback(Object o) {
        if (callback != null) callback.argHttpSuccessCallback(o);
        EventBus.getDefault().post(new SceneOrGroupCountChangeEvent(json,0,false));
        EventBus.getDefault().post(new ErrorInfo(json));
    }
}
