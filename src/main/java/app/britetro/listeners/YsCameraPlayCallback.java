/*
 * Handles the camera stream request. Both outcomes close the loading dialog. A failure with code
 * 14114 shows the offline label, and any other failure shows nothing. A success restarts the
 * player on the address read from the result's "thirdUrl" field.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_YsCameraActivity;

import android.text.TextUtils;
import android.view.View;

import app.net.callback.AbstractCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class YsCameraPlayCallback extends AbstractCallback<Object> {

    public final Britetro_YsCameraActivity activity;

    public YsCameraPlayCallback(Britetro_YsCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int code, String message) {
        activity.dismissLoadingDialog();
        if (code == 14114) {
            activity.binding.tvOffline.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSuccess(Object data) {
        activity.dismissLoadingDialog();
        if (data == null) return;
        // The data is serialized and parsed again so the field can be read whatever object type
        // the request returned. A missing or empty URL returns early and leaves the current stream
        // untouched.
        JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(data));
        String url = jsonObject.getString("thirdUrl");
        if (TextUtils.isEmpty(url)) return;
        // A new address (another quality) replaces the stream that plays.
        activity.binding.player.release();
        activity.binding.player.setVideoController(activity.videoController);//设置控制器
        // Every success runs this sequence, so the state listener is removed before it is added
        // again; this keeps it from being stacked on the player.
        activity.binding.player.removeOnStateChangeListener(activity.stateListener);
        activity.binding.player.addOnStateChangeListener(activity.stateListener);
        activity.binding.player.setUrl(url);//设置视频地址
        activity.binding.player.start();//开始播放
        activity.binding.tvOffline.setVisibility(View.GONE);
    }
}
