/*
 * Wraps an optional ArgHttpCallback and forwards each failure and success to it when present. Each
 * success also posts a Placeholder event on the default EventBus after the delegate has run.
 */
package app.mesh.group;

import app.event.Placeholder;

import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;

import org.greenrobot.eventbus.EventBus;

public class GroupCallback implements ArgHttpCallback<Object> {

  public final ArgHttpCallback delegate;


  public GroupCallback(MeshController meshManager, ArgHttpCallback callback) {
    delegate = callback;
  }

  @Override
  public void argHttpFailureCallbak(ArgHTTPError error) {
    if (delegate != null) {
      delegate.argHttpFailureCallbak(error);
    }
  }

  @Override
  public void argHttpSuccessCallback(Object result) {
   if(delegate!=null){
     delegate.argHttpSuccessCallback(result);
   }


    // This is posted even when delegate is null, so listeners hear of every success; failures post
    // nothing.
    EventBus.getDefault().post(new Placeholder());
  }
}
