/*
 * Lists the fifteen package modules the React host registers, from the core shell package through
 * UI widgets and storage to the app's own package and the colour-picker package.
 */
package app.react.download;

import ai.solvovex.app.britetro.react.modules.BritetroPackage;

import app.colorpicker.ColorPickerPackage;

import com.BV.LinearGradient.LinearGradientPackage;
import com.airbnb.android.react.lottie.LottiePackage;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;
import com.horcrux.svg.SvgPackage;
import com.reactnativecommunity.art.ARTPackage;
import com.reactnativecommunity.asyncstorage.AsyncStoragePackage;
import com.reactnativecommunity.netinfo.NetInfoPackage;
import com.reactnativecommunity.picker.RNCPickerPackage;
import com.reactnativecommunity.slider.ReactSliderPackage;
import com.reactnativecommunity.viewpager.RNCViewPagerPackage;
import com.reactnativecommunity.webview.RNCWebViewPackage;
import com.swmansion.gesturehandler.react.RNGestureHandlerPackage;

import java.util.ArrayList;
import java.util.Arrays;

import org.reactnative.maskedview.RNCMaskedViewPackage;

/**
 * Supplies the React Native packages registered with the app.
 */
public class ReactPackageProvider {
    /**
     * Each call builds new package instances inside a fresh, resizable ArrayList, so a caller may
     * add or remove entries without affecting later calls; the order follows the array below.
     */
    public ArrayList<ReactPackage> getReactPackages() {
        return new ArrayList<>(Arrays.asList(new ReactPackage[]{
            new MainReactPackage(),
            new SvgPackage(),
            new LinearGradientPackage(),
            new BritetroPackage(),
            new RNCMaskedViewPackage(),
            new RNGestureHandlerPackage(),
            new NetInfoPackage(),
            new ReactSliderPackage(),
            new RNCWebViewPackage(),
            new RNCViewPagerPackage(),
            new ARTPackage(),
            new RNCPickerPackage(),
            new AsyncStoragePackage(),
            new LottiePackage(),
            new ColorPickerPackage()
        }));
    }
}
