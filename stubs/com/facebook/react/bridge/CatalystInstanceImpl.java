/* Stand-in for React Native (no JS engine on the JVM): only the members this app calls. See README. */
package com.facebook.react.bridge;

import android.content.res.AssetManager;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The bridge between native modules and JS. With no JS engine here, the scripts it loads and the
 * calls native code makes into JS are kept in lists, and invokeNativeMethod plays the JS side's
 * calls into native modules (module and method looked up by name, as the real bridge does).
 */
public class CatalystInstanceImpl implements CatalystInstance {
    private final Map<String, NativeModule> mNativeModules = new LinkedHashMap<>();
    private final List<String> mLoadedScripts = Collections.synchronizedList(new ArrayList<>());
    private final List<Object[]> mJSCalls = Collections.synchronizedList(new ArrayList<>());
    private volatile boolean mDestroyed;

    public CatalystInstanceImpl(Collection<NativeModule> nativeModules) {
        for (NativeModule module : nativeModules) {
            mNativeModules.put(module.getName(), module);
        }
    }

    public void initialize() {
        for (NativeModule module : mNativeModules.values()) {
            module.initialize();
        }
    }

    @Override
    public void loadScriptFromAssets(AssetManager assetManager, String assetURL, boolean loadSynchronously) {
        mLoadedScripts.add(assetURL);
    }

    @Override
    public void loadScriptFromFile(String fileName, String sourceURL, boolean loadSynchronously) {
        if (!new File(fileName).isFile()) {
            throw new RuntimeException("Could not open file " + fileName);
        }
        mLoadedScripts.add(sourceURL);
    }

    public List<String> getLoadedScripts() {
        return mLoadedScripts;
    }

    /** Each entry is {module, method, args[]} in the order native code called into JS. */
    public List<Object[]> getJSCalls() {
        return mJSCalls;
    }

    public void callFunction(String module, String method, Object[] arguments) {
        if (!mDestroyed) {
            mJSCalls.add(new Object[]{module, method, arguments});
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
        final String moduleName = jsInterface.getSimpleName();
        return (T) Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class<?>[]{jsInterface},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(this, args);
                    }
                    callFunction(moduleName, method.getName(), args == null ? new Object[0] : args);
                    return null;
                });
    }

    /** Calls a @ReactMethod of a registered module as JS does, by module and method name. */
    public Object invokeNativeMethod(String moduleName, String methodName, Object... args) throws Exception {
        NativeModule module = mNativeModules.get(moduleName);
        if (module == null) {
            throw new IllegalArgumentException("No native module " + moduleName);
        }
        for (Method method : module.getClass().getMethods()) {
            if (method.getName().equals(methodName) && method.isAnnotationPresent(ReactMethod.class)
                    && method.getParameterTypes().length == args.length) {
                return method.invoke(module, args);
            }
        }
        throw new NoSuchMethodException(moduleName + "." + methodName + Arrays.toString(args));
    }

    @Override
    public NativeModule getNativeModule(String moduleName) {
        return mNativeModules.get(moduleName);
    }

    @Override
    public Collection<NativeModule> getNativeModules() {
        return mNativeModules.values();
    }

    @Override
    public void destroy() {
        if (mDestroyed) return;
        mDestroyed = true;
        for (NativeModule module : mNativeModules.values()) {
            module.onCatalystInstanceDestroy();
        }
    }

    @Override
    public boolean isDestroyed() {
        return mDestroyed;
    }
}
