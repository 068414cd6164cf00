package app.react.download;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.ReactContext;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps track of the bundles already loaded into the shared React instances, so that each one is
 * loaded once.
 */
public class ScriptLoadUtil {
    public static final Set<String> loadedScripts = new HashSet<>();

    /**
     * The bridge of the host's current React context, or null while none has been created.
     */
    public static CatalystInstance getCatalystInstance(ReactNativeHost host) {
        ReactInstanceManager manager = host.getReactInstanceManager();
        ReactContext context = manager.getCurrentReactContext();
        return context == null ? null : context.getCatalystInstance();
    }
}
