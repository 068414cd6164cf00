/* Stand-in for React Native (no JS engine on the JVM): only the members this app calls. See README. */
package com.facebook.react.uimanager;

import android.view.View;

public abstract class ViewManager<T extends View, C> {
    public abstract String getName();

    protected abstract T createViewInstance(ThemedReactContext reactContext);

    public T createView(ThemedReactContext reactContext) {
        return createViewInstance(reactContext);
    }

    public void onDropViewInstance(T view) {
    }
}
