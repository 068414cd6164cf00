/*
 * Checks the constants the ExtraDimensions module gives JS, under a fixed screen configuration of
 * 360 by 640 dp at xhdpi density.
 */
package ai.solvovex.app.britetro.react.modules;

import static org.junit.Assert.assertEquals;

import com.facebook.react.bridge.BaseJavaModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ExtraDimensionsModuleTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void jsReadsTheWindowAndBarSizesInDp() {
        BaseJavaModule module = (BaseJavaModule) Panels.start().getCatalystInstance().getNativeModule("ExtraDimensions");

        Map<String, Object> sizes = module.getConstants();

        // At xhdpi, 2 px per dp, the 720 px window width comes back as 360 dp, within 0.5.
        assertEquals(360f, (float) sizes.get("REAL_WINDOW_WIDTH"), 0.5f);
        assertEquals(24f, (float) sizes.get("STATUS_BAR_HEIGHT"), 0.5f);
    }
}
