/*
 * Prepares a package for display. It builds the JS properties, then reuses or creates the host
 * cached under "MESH" in the application. Host and instance manager are stored in the
 * ReactHostHolder singleton. A ReactBundleLoadListener is registered before context creation
 * starts in the background, so the bundle loads once the context is ready.
 */
package app.react.download;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.react.ReactNativeManager;

import app.MainPagerAdapter;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;

import io.reactivex.functions.Consumer;

/**
 * Prepares the shared "MESH" React host and loads the package's bundle once its context is ready.
 */
public class ReactInstanceStarter implements Consumer<ReactNativeManager.PackageInfo> {
    public final ReactNativeManager manager;

    public ReactInstanceStarter(ReactNativeManager manager) {
        this.manager = manager;
    }

    @Override
    public void accept(ReactNativeManager.PackageInfo packageInfo) throws Exception {
        // 创建或获取 ReactHostHolder 单例
        if (ReactHostHolder.instance == null) {
            ReactHostHolder.instance = new ReactHostHolder();
        }

        ReactHostHolder mReactHostHolder = ReactHostHolder.instance;

        MainApplication application = MainApplication.instance;

        manager.buildJsProperties(packageInfo);

        // 获取或创建 "MESH" 对应的宿主
        ReactNativeHost host = application.cache.get("MESH");
        if (host == null) {
            host = new MainPagerAdapter(application, application);
            // Later calls find this cached host and reuse it instead of building a new one.
            application.cache.put("MESH", host);
        }
        mReactHostHolder.reactInstanceManager = host;

        ReactInstanceManager holder = host.getReactInstanceManager();
        mReactHostHolder.reactContextHolder = holder;

        // 注册 bundle 加载监听
        if (holder != null) {
            ReactBundleLoadListener listener = new ReactBundleLoadListener(mReactHostHolder, packageInfo);
            // The listener is added before context creation starts, so its ready callback cannot
            // be missed; each call adds a fresh listener that removes itself after firing.
            holder.mReactInstanceEventListeners.add(listener);
            mReactHostHolder.reactInstanceManager.getReactInstanceManager().createReactContextInBackground();
        }
    }
}
