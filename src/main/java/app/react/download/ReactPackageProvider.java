package app.react.download;

import ai.solvovex.app.britetro.react.modules.BritetroPackage;

import com.BV.LinearGradient.LinearGradientPackage;
import com.airbnb.android.react.lottie.LottiePackage;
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
     * Builds a new mutable list with fresh package instances on each call, so a caller can add or
     * remove entries without affecting later calls.
     */
    public ArrayList<a.j.p.b0> getReactPackages() {
        return new ArrayList<>(Arrays.asList(new a.j.p.b0[]{
            new a.j.p.p0.a_2(),
            new SvgPackage(),
            new LinearGradientPackage(),
            new BritetroPackage(),
            new RNCMaskedViewPackage(),
            new RNGestureHandlerPackage(),
            new a.x.a.c_2(),
            new a.a0.a.d_2(),
            new a.x.b.a_2(),
            new b.a.a.a.a.a_2(),
            new NetInfoPackage(),
            new a.k.d.a.a_2(),
            new a.t.a_2(),
            new ReactSliderPackage(),
            new a.h.a.a_2(),
            new RNCWebViewPackage(),
            new RNCViewPagerPackage(),
            new ARTPackage(),
            new a.w.a.a_2(),
            new RNCPickerPackage(),
            new AsyncStoragePackage(),
            new LottiePackage(),
            new a.k.c.a.a_2()
        }));
    }
}
