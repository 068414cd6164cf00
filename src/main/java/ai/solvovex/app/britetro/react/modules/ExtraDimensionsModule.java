/*
 * Exposes to React Native, as the module ExtraDimensions, the real display size and the system bar
 * heights, each divided by the screen density so that JS receives dp values.
 */
package ai.solvovex.app.britetro.react.modules;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

import java.util.HashMap;
import java.util.Map;

/**
 * Gives JS the screen's real size and the status and navigation bar heights, in dp, as constants.
 */
public class ExtraDimensionsModule extends ReactContextBaseJavaModule {

    public ExtraDimensionsModule(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return "ExtraDimensions";
    }

    @Override
    public Map<String, Object> getConstants() {
        Resources resources = getReactApplicationContext().getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        DisplayMetrics realMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getReactApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        // getRealMetrics reports the full display without subtracting system decorations, so the
        // height includes the space under the navigation bar.
        windowManager.getDefaultDisplay().getRealMetrics(realMetrics);
        // For example, a 72 px status bar at density 3.0 becomes 24.0 dp.
        float statusBar = dimension(resources, "status_bar_height") / metrics.density;
        float navigationBar = dimension(resources, "navigation_bar_height") / metrics.density;
        Map<String, Object> constants = new HashMap<>();
        constants.put("REAL_WINDOW_HEIGHT", realMetrics.heightPixels / metrics.density);
        constants.put("REAL_WINDOW_WIDTH", realMetrics.widthPixels / metrics.density);
        constants.put("STATUS_BAR_HEIGHT", statusBar);
        constants.put("SOFT_MENU_BAR_HEIGHT", navigationBar);
        // This flag depends only on whether the framework's navigation_bar_height resource is
        // nonzero; if the resource is missing it reads 0, so the flag is false.
        constants.put("SOFT_MENU_BAR_ENABLED", navigationBar > 0);
        return constants;
    }

    private static int dimension(Resources resources, String name) {
        // getIdentifier returns 0 when no framework dimension has this name, and that case yields
        // 0 px instead of a failed lookup.
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
