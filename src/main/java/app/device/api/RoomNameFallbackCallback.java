/*
 * Patches the returned room object in place with the name given at construction. For example, a
 * room requested as "Kitchen" comes back named "Kitchen" even if the response left its name blank.
 */
package app.device.api;

import android.text.TextUtils;

import app.mvvm.result.SimpleResultCallback;
import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;

/** Fills in the room name if the response lacks it. */
public class RoomNameFallbackCallback extends ResultObservers.ListenerObserver {
    public final String roomName;

    public RoomNameFallbackCallback(HouseManager store, SimpleResultCallback listener, String roomName) {
        super(listener);
        this.roomName = roomName;
    }

    @Override
    public void onSuccess(Object obj) {
        ArgRoomInfo info = (ArgRoomInfo) obj;
        if (this.listener != null) {
            // A null info is passed on as null.
            if (info != null && TextUtils.isEmpty(info.getName())) {
                info.setName(this.roomName);
            }
            this.listener.onSuccess(info);
        }
    }
}
