/*
 * Registers a native module named "NotificationBridgeModule" with two JS-callable methods that
 * take a parameter map. Both have empty bodies, so a call returns with no effect, and the callback
 * variant never invokes its callback.
 */
package ai.solvovex.app.britetro.react.modules;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

public class NotificationBridgeModule extends ReactContextBaseJavaModule {

    public NotificationBridgeModule(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return "NotificationBridgeModule";
    }

    @ReactMethod
    public void SendNotificationRN2App(ReadableMap parameter) {

    }

    @ReactMethod
    public void SendNotificationRN2AppByCallback(ReadableMap parameter, Callback callback) {

    }
}
