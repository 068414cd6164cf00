/*
 * Exposes a React Native module named ColorPickerLight. Its only method resolves the caller's
 * promise with the device model string from Build.MODEL.
 */
package com.dalralin

import android.os.Build
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class ColorPickerLightModule(reactContext: ReactApplicationContext) :
  ReactContextBaseJavaModule(reactContext) {

  override fun getName() = "ColorPickerLight"

  @ReactMethod
  fun getDeviceName(promise: Promise) {
    val deviceName = Build.MODEL
    promise.resolve(deviceName)
  }

}
