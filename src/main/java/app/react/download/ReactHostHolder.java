/*
 * Process-wide holder for the shared React Native host and its instance manager, filled in by
 * ReactInstanceStarter.
 */
package app.react.download;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;

public class ReactHostHolder {
    public static ReactHostHolder instance;

    public ReactNativeHost reactInstanceManager;
    public ReactInstanceManager reactContextHolder;
}
