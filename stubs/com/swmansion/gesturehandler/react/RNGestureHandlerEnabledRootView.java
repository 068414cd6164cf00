/* Stand-in for react-native-gesture-handler's root view (gestures are handled by JS, which does not run on the JVM). See README. */
package com.swmansion.gesturehandler.react;

import android.content.Context;

import com.facebook.react.ReactRootView;

public class RNGestureHandlerEnabledRootView extends ReactRootView {
    public RNGestureHandlerEnabledRootView(Context context) {
        super(context);
    }

    public void tearDown() {
    }
}
