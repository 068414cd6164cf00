package app;

import a.j.p.a0;
import a.j.p.b0;

import ai.solvovex.app.britetro.MainApplication;

import android.app.Application;

import app.react.download.ReactPackageProvider;

import java.util.List;

public class MainPagerAdapter extends a0 {

    public final MainApplication application;

    public MainPagerAdapter(MainApplication mainApplication, Application application) {
        super(application);
        this.application = mainApplication;
    }

    /**
     * Read on every call, so a changed localeTag is used the next time it is asked for.
     */
    @Override
    public String a() {
        return application.localeTag;
    }

    @Override
    public List<b0> c() {
        // A new provider is created on every call.
        ReactPackageProvider reactPackageProvider = new ReactPackageProvider();
        return reactPackageProvider.getReactPackages();
    }

    @Override
    public String b() {
        return "index";
    }

    @Override
    public boolean e() {
        return false;
    }
}
