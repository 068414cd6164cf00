/*
 * Registered with React Native as NavigationBridgeModule, it turns each JS navigation call into a
 * runnable built from the call's arguments. Each runnable is handed to UiThreadUtil.runOnUiThread,
 * so the work runs on the main thread while the calling JS thread returns at once.
 */
package ai.solvovex.app.britetro.react.modules;

import androidx.annotation.NonNull;

import app.react.bridge.async.CodeNotifyRunnable;
import app.react.bridge.async.ExtendedNotifyRunnable;
import app.react.bridge.async.NotifyRunnable;
import app.react.bridge.async.PackageInfoRunnable;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.UiThreadUtil;

/**
 * Lets JS open another package, a group's panel or a panel, on the UI thread.
 */
public class NavigationBridgeModule extends ReactContextBaseJavaModule {

    public NavigationBridgeModule(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return "NavigationBridgeModule";
    }

    /**
     * A void ReactMethod sends nothing back to JS, so whatever the runnable does, the caller gets
     * no success or error result.
     */
    @ReactMethod
    public void openPackage(String productKey, ReadableMap params) {
        UiThreadUtil.runOnUiThread(new PackageInfoRunnable(productKey, params));
    }

    @ReactMethod
    public void openGroup(int groupId) {
        UiThreadUtil.runOnUiThread(new CodeNotifyRunnable(groupId));
    }

    @ReactMethod
    public void openPanel(int groupId, int groupAddr, String groupName, int type, String panelName) {
        UiThreadUtil.runOnUiThread(new NotifyRunnable(groupId, groupAddr, groupName, type, panelName));
    }

    /**
     * Takes the same arguments as openPanel plus a product key and a first-time flag, all passed
     * to the runnable as given.
     */
    @ReactMethod
    public void openPanelWithProductKey(int groupId, int groupAddr, String groupName, int type, String panelName,
                                        String pk, boolean isFirstTime) {
        UiThreadUtil.runOnUiThread(new ExtendedNotifyRunnable(groupId, groupAddr, groupName, type, panelName, pk, isFirstTime));
    }
}
