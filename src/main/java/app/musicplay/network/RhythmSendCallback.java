/*
 * Tracks consecutive failed WAN rhythm sends on its RhythmService. Each failure raises
 * pendingCount; once the count exceeds 5000/lanIntervalMs while sending is enabled, sending is
 * switched off and a network dialog task runs on the UI thread. A success resets the count,
 * re-enables sending and dismisses a visible dialog.
 */
package app.musicplay.network;

import com.blankj.utilcode.util.ThreadUtils;
import app.log.Logger2;
import app.mvvm.result.SimpleResultCallback;

import org.json.JSONObject;

public class RhythmSendCallback implements SimpleResultCallback<Object> {
    public final RhythmService owner;
    public final JSONObject json;

    public RhythmSendCallback(RhythmService owner, JSONObject json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        // The limit uses integer division. At a 200 ms interval the limit is 25, so failures 1 to
        // 26 count up and the 27th switches sending off.
        if(owner.sendEnabled && owner.pendingCount > (5000/owner.lanIntervalMs)) { //连续失败约超过5秒，停止发送
            owner.sendEnabled = false;
            ThreadUtils.runOnUiThread( new ShowNetworkDialogTask(this));
        } else owner.pendingCount++;
        Logger2.log("BritetroRhythmService","send rhythm by wan failed : errorCode = "+errorCode +" and error message = "+errorMessage,null);
    }

    @Override
    public void onSuccess(Object u) {
        owner.pendingCount = 0;
        owner.sendEnabled = true;
        if(owner.networkDialog != null && owner.networkDialog.isVisible()) owner.networkDialog.dismiss();
        Logger2.log("BritetroRhythmService","send rhythm by wan success : " + json.toString(),null);
    }
}
