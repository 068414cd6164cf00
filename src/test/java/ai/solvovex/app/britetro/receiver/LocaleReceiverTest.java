/*
 * Checks that, once consent has been given, a system locale-change broadcast switches the SDK's
 * language setting to French. The settings object is read once before the change and checked again
 * afterwards, so the receiver must update that same object in place. The main looper is idled so
 * the broadcast is delivered before the assertion runs.
 */
package ai.solvovex.app.britetro.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import ai.solvovex.app.britetro.main.HomeTabTest;

import android.content.Intent;

import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.ArgSystemSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LocaleReceiverTest {

    // the app started as after the privacy terms follows the system's language when it changes
    @Test
    public void theSdkLanguageFollowsASystemLocaleChange() {
        HomeTabTest.agreePrivacy();
        ArgSystemSettings settings = ArgSessionManager.sharedInstance().getSystemSettings();
        // Rules out French already being set, which would let the test pass without any change.
        assertNotEquals(ArgSystemSettings.ArgLanguageType.ArgLanguageType_FR, settings.languageType);

        RuntimeEnvironment.setQualifiers("fr-rFR");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
        ShadowLooper.idleMainLooper();

        assertEquals(ArgSystemSettings.ArgLanguageType.ArgLanguageType_FR, settings.languageType);
    }
}
