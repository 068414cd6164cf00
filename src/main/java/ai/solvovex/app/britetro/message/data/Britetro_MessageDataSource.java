/*
 * Wraps an SDK ArgMessageManager for message calls. Each SimpleResultCallback is adapted into the
 * ApiCallbacks.ListenerCallback the manager expects, so results and failures flow back to the
 * caller's listener.
 */
package ai.solvovex.app.britetro.message.data;

import androidx.annotation.StringDef;

import app.mvvm.result.SimpleResultCallback;
import app.device.api.ApiCallbacks;

import com.dorrovo.argracesdk.message.ArgMessageManager;
import com.dorrovo.argracesdk.message.entity.ArgPushDeviceMessage;
import com.dorrovo.argracesdk.message.entity.ArgPushMessage;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Britetro_MessageDataSource extends ApiCallbacks {

  /**
   * 告警消息
   */
  public static final String TYPE_ALARM = "0";
  /**
   * 系统消息
   */
  public static final String TYPE_SYSTEM = "1";
  /**
   * Lint restricts annotated parameters to the two constants. Source retention means nothing
   * remains at runtime.
   */
  @StringDef({TYPE_ALARM, TYPE_SYSTEM})
  @Retention(RetentionPolicy.SOURCE)
  public @interface MessageType {
  }

  /**
   * One manager per data source, created in the constructor and used by every call.
   */
  private ArgMessageManager mMessageManager;

  public Britetro_MessageDataSource() {
    mMessageManager = new ArgMessageManager();
  }

  public void fetchPushMessageList(String last,
                                   @MessageType String type, SimpleResultCallback<ArgPushMessage> listener) {

  }

  /**
   * 获取设备记录
   */
  public void fetchPushMessageDetail(String did, String houseId,
                                     int pageNum,
                                     int pageSize,
                                     SimpleResultCallback<ArgPushDeviceMessage> listener) {
    // Passes its arguments straight through. The listener receives the device message page or the
    // failure through the wrapper.
    mMessageManager.fetchPushMessageDetail(did, houseId, pageNum, pageSize,
            new ApiCallbacks.ListenerCallback<>(listener));
  }

  /**
   * 获取历史消息
   */
  public void fetchPushMessageHistoryLog(SimpleResultCallback<ArgPushMessage> listener) {
    // Passes the fixed arguments 1 and 100 on every call, so callers cannot choose the range. The
    // repository slices the returned list into pages of 10 itself.
    mMessageManager.fetchPushMessageHostroyLog(1, 100,
            new ApiCallbacks.ListenerCallback<>(listener));
  }
}
