package com.dalralin

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext

/**
 * The white (colour temperature) picker view for JS: warm white on the left to cool white on the
 * right.
 */
class RCTWhitePickerManager(private val reactContext: ReactApplicationContext) : SimpleViewManager<View>() {

  override fun getName() = "RCTWhitePicker"

  override fun createViewInstance(context: ThemedReactContext): View {
    val view = View(context)
    val band = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
      intArrayOf(Color.rgb(255, 169, 87), Color.WHITE, Color.rgb(201, 226, 255)))
    band.cornerRadius = 8f
    view.background = band
    return view
  }
}
