/*
 * Checks that a panel's JS call to the colour-picker module's getDeviceName resolves its promise
 * with the device model string.
 */
package ai.solvovex.app.britetro.react.modules;

import static org.junit.Assert.assertEquals;

import android.os.Build;

import com.facebook.react.bridge.ReactContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ColorPickerLightModuleTest {

    @Test
    public void jsGetsTheDeviceName() throws Exception {
        ReactContext panel = Panels.start();
        List<Object> resolved = new ArrayList<>();

        Panels.call(panel, "ColorPickerLight", "getDeviceName", Panels.promise(resolved));

        // The promise must resolve exactly once, with Build.MODEL as its only value.
        assertEquals(Arrays.asList(Build.MODEL), resolved);
    }
}
