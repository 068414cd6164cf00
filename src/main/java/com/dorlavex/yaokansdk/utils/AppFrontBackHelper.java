/*
 * Tracks foreground state by counting started, not yet stopped activities through one lifecycle
 * callback registered on the Application. The count goes from 0 to 1 on the first start, which
 * fires onFront, and from 1 to 0 on the last stop, which fires onBack. Switching between two
 * activities keeps it above zero, because the next one starts before the previous one stops.
 */
package com.dorlavex.yaokansdk.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * 前后台切换监听：第一个界面可见时 onFront，最后一个界面不可见时 onBack
 */
public class AppFrontBackHelper {

    private int startedCount = 0;

    public interface OnAppStatusListener {
        void onFront();

        void onBack();
    }

    /**
     * A null listener is allowed; the counter still updates, so later transitions stay correct.
     */
    public void register(Application application, final OnAppStatusListener listener) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                // Post-increment compares the old value, so with a count of 0 the first start
                // fires onFront and leaves the count at 1.
                if (startedCount++ == 0 && listener != null) {
                    listener.onFront();
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Pre-decrement compares the new value, so stopping the last started activity
                // takes the count from 1 to 0 and fires onBack.
                if (--startedCount == 0 && listener != null) {
                    listener.onBack();
                }
            }

            // The remaining lifecycle events do not affect the visibility count.
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
