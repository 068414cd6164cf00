/*
 * ReactNativeHost for the app. It supplies the bundle file path from the application, the package
 * list from ReactPackageProvider, the entry module "index", and no developer support.
 */
package app;

import ai.solvovex.app.britetro.MainApplication;

import android.app.Application;

import app.react.download.ReactPackageProvider;

import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;

import java.util.List;

public class MainPagerAdapter extends ReactNativeHost {

    public final MainApplication application;

    public MainPagerAdapter(MainApplication mainApplication, Application application) {
        super(application);
        this.application = mainApplication;
    }

    @Override
    public String getJSBundleFile() {
        // localeTag is read on each call and used as the bundle file path. When it is null,
        // ReactNativeHost loads the bundle from assets instead.
        return application.localeTag;
    }

    @Override
    public List<ReactPackage> getPackages() {
        ReactPackageProvider reactPackageProvider = new ReactPackageProvider();
        return reactPackageProvider.getReactPackages();
    }

    @Override
    public String getJSMainModuleName() {
        return "index";
    }

    @Override
    public boolean getUseDeveloperSupport() {
        // With developer support off, the host never contacts a packager and runs only the bundled
        // JavaScript.
        return false;
    }
}
