/*
 * Forwards HTTP results to an optional delegate. On success it also announces a group-count change
 * for the stored group id, then posts a Placeholder event. Failures only reach the delegate.
 */
package app.mesh.group;

import app.event.Placeholder;
import app.event.SceneOrGroupCountChangeEvent;

import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;

import org.greenrobot.eventbus.EventBus;

public class GroupIdCallback implements ArgHttpCallback<Object> {

  public final ArgHttpCallback delegate;
  public final int groupId;

  public GroupIdCallback(MeshController meshManager, ArgHttpCallback callback,
      int groupAddress) {
    delegate = callback;
    groupId = groupAddress;
  }

  @Override
  public void argHttpFailureCallbak(ArgHTTPError error) {
    if (delegate != null) {
      delegate.argHttpFailureCallbak(error);
    }
  }

  @Override
  public void argHttpSuccessCallback(Object result) {

    if (delegate != null) {
      delegate.argHttpSuccessCallback(result);
    }
    // The int id is sent as its decimal string, so 12 becomes "12". The event is posted after the
    // delegate runs and whether or not a delegate exists.
    EventBus.getDefault().post(new SceneOrGroupCountChangeEvent(String.valueOf(groupId), -1, false));


    EventBus.getDefault().post(new Placeholder());

  }
}
