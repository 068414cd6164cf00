/*
 * Opens the feedback React Native package from the me screen. On first use it creates the
 * fragment's ReactNativeManager and caches it on the fragment, so later clicks reuse the same
 * manager.
 */
package app.me.ui.listener;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.main.ui.me.Britetro_MeFragment;
import ai.solvovex.app.britetro.react.ReactNativeManager;

import android.view.View;

import app.react.download.ReactDownloadCallback;

public final class FeedbackClickListener implements View.OnClickListener {
    public final Britetro_MeFragment fragment;

    public FeedbackClickListener(Britetro_MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The manager and its ReactDownloadCallback progress listener are created together only
        // once. This way the listener is already attached before the first open call.
        if (fragment.reactNativeManager == null) {
            ReactNativeManager reactNativeManager = new ReactNativeManager(fragment, MainApplication.instance);
            fragment.reactNativeManager = reactNativeManager;
            reactNativeManager.progressListener = new ReactDownloadCallback(fragment.reactNativeManager, fragment);
        }
        // Passes false as the second argument, the same value that
        // SceneResultLoader.openDevicePanel uses.
        fragment.reactNativeManager.open(new ReactNativeManager.PackageInfo("a12NHfSlBh4", "feedback"), false);
    }
}
