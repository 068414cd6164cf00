/*
 * Registers the color picker pieces with React Native: one native module and two view managers,
 * each built with the given context.
 */
package app.colorpicker

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import com.dalralin.ColorPickerLightModule
import com.dalralin.RCTColorPickerManager
import com.dalralin.RCTWhitePickerManager

class ColorPickerPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        return java.util.Arrays.asList<NativeModule>(
            ColorPickerLightModule(reactContext)
        )
    }

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
        // The list holds the white picker first, then the color picker; each call builds new
        // managers.
        return java.util.Arrays.asList<ViewManager<*, *>>(
            RCTWhitePickerManager(reactContext),
            RCTColorPickerManager(reactContext)
        )
    }
}
