/*
 * Registers a native view named RCTColorPicker. Each instance is a plain View whose background is
 * an oval sweep gradient through the hues; no props or events are defined here.
 */
package com.dalralin

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext

/**
 * The colour picker view for JS: a hue ring from red round to red.
 */
class RCTColorPickerManager(private val reactContext: ReactApplicationContext) : SimpleViewManager<View>() {

  override fun getName() = "RCTColorPicker"

  override fun createViewInstance(context: ThemedReactContext): View {
    val view = View(context)
    val ring = GradientDrawable()
    ring.gradientType = GradientDrawable.SWEEP_GRADIENT
    ring.shape = GradientDrawable.OVAL
    // Red is both first and last, so the sweep closes without a seam where it starts.
    ring.colors = intArrayOf(Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED)
    view.background = ring
    return view
  }
}
