package ai.solvovex.app.britetro.react.modules;

import android.app.Application;

import app.MainPagerAdapter;

import ai.solvovex.app.britetro.MainApplication;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.CatalystInstanceImpl;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContext;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Plays the JS side of a panel: starts a React context on the app's host and calls modules as JS does. */
final class Panels {
    private Panels() {
    }

    /** A new panel's React context, made by the app's own React host with the app's packages. */
    static ReactContext start() {
        Application app = RuntimeEnvironment.getApplication();
        ReactInstanceManager manager = new MainPagerAdapter((MainApplication) app, app).getReactInstanceManager();
        manager.createReactContextInBackground();
        return manager.getCurrentReactContext();
    }

    static Object call(ReactContext panel, String module, String method, Object... args) throws Exception {
        return ((CatalystInstanceImpl) panel.getCatalystInstance()).invokeNativeMethod(module, method, args);
    }

    /** The data of every event of that name that native code sent to the panel's JS. */
    static List<Object> emitted(ReactContext panel, String event) {
        List<Object> data = new ArrayList<>();
        for (Object[] call : ((CatalystInstanceImpl) panel.getCatalystInstance()).getJSCalls()) {
            Object[] args = (Object[]) call[2];
            if ("emit".equals(call[1]) && event.equals(args[0])) {
                data.add(args[1]);
            }
        }
        return data;
    }

    /** Runs the main looper until the list has an entry, for at most 10 s, and returns the first. */
    static <T> T first(List<T> results) throws InterruptedException {
        for (int i = 0; i < 200 && results.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        return results.get(0);
    }

    /** A JS callback that keeps the arguments of each invocation. */
    static Callback callback(List<List<Object>> calls) {
        return args -> calls.add(Arrays.asList(args));
    }

    /** A JS promise that keeps what it was resolved or rejected with. */
    static Promise promise(List<Object> results) {
        return new Promise() {
            public void resolve(Object value) { results.add(value); }
            public void reject(String code, String message) { results.add(new Exception(code + " " + message)); }
            public void reject(String code, Throwable throwable) { results.add(throwable); }
            public void reject(String code, String message, Throwable throwable) { results.add(throwable); }
            public void reject(Throwable throwable) { results.add(throwable); }
        };
    }
}
