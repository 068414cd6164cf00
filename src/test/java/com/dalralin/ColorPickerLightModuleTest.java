package com.dalralin;

import static org.junit.Assert.assertEquals;

import android.os.Build;

import org.robolectric.RuntimeEnvironment;


import app.colorpicker.ColorPickerPackage;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactInstanceManagerBuilder;
import com.facebook.react.bridge.CatalystInstanceImpl;
import com.facebook.react.bridge.Promise;
import com.facebook.react.common.LifecycleState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ColorPickerLightModuleTest {

    @Test
    public void jsGetsTheDeviceNameFromTheColorPickerPackage() throws Exception {
        ReactInstanceManagerBuilder builder = new ReactInstanceManagerBuilder();
        builder.mApplication = RuntimeEnvironment.getApplication();
        builder.mPackages.add(new ColorPickerPackage());
        builder.mInitialLifecycleState = LifecycleState.BEFORE_CREATE;
        ReactInstanceManager manager = builder.build();
        manager.createReactContextInBackground();

        List<Object> resolved = new ArrayList<>();
        CatalystInstanceImpl bridge = (CatalystInstanceImpl) manager.getCurrentReactContext().getCatalystInstance();
        bridge.invokeNativeMethod("ColorPickerLight", "getDeviceName", new Promise() {
            public void resolve(Object value) { resolved.add(value); }
            public void reject(String code, String message) { resolved.add(message); }
            public void reject(String code, Throwable throwable) { resolved.add(throwable); }
            public void reject(String code, String message, Throwable throwable) { resolved.add(message); }
            public void reject(Throwable throwable) { resolved.add(throwable); }
        });

        assertEquals(1, resolved.size());
        assertEquals(Build.MODEL, resolved.get(0));
    }
}
