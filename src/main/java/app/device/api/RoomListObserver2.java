/*
 * Stores a fetched room list on the house manager and forwards it; on HTTP failure the listener
 * gets an empty list instead of an error.
 */
package app.device.api;

import app.mvvm.result.SimpleResultCallback;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver3;

import java.util.ArrayList;
import java.util.List;

public class RoomListObserver2 extends BaseObserver3 {
    public final HouseManager houseStore;
    public final SimpleResultCallback listener;

    public RoomListObserver2(HouseManager store, SimpleResultCallback listener) {
        this.houseStore = store;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object obj) {
        List data = (List) obj;
        this.houseStore.roomInfos = data;
        this.listener.onSuccess(data);
    }

    @Override
    public void onFailure(ArgHTTPError error) {
        // The error is swallowed, so callers cannot tell a failure from a house with no rooms, and
        // roomInfos keeps its previous value.
        this.listener.onSuccess(new ArrayList<Object>());
    }
}
