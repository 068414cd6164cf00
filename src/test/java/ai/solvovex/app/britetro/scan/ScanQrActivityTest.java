/*
 * Opens Britetro_ScanQrActivity with chosen extras, hands it scanned text through
 * onScanQRCodeSuccess, and then checks the activity it starts, the result it sets, or that nothing
 * happens. The open helper grants the camera permission, points the router at the current test's
 * Application and sets the activity up; every test goes through it. Scanned texts take the form
 * prefix:fields, with each field ended by ##, and the extras decide which prefixes the scanner
 * acts on.
 */
package ai.solvovex.app.britetro.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import ai.solvovex.app.britetro.main.HomeTabTest;
import ai.star.oem.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The universal QR scanner, fed the text that the camera or a picked image decodes to. */
@RunWith(RobolectricTestRunner.class)
public class ScanQrActivityTest {

    static Britetro_ScanQrActivity open(Intent extras) {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before setup, so the scanner can start without asking for camera permission.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // ARouter keeps the first Application it was given, and each test has a new one.
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(app.getClassLoader(), "com.alibaba.android.arouter.launcher._ARouter"), "mContext", app);
        // The caller's extras are copied onto an explicit intent for the scanner.
        Intent intent = new Intent(app, Britetro_ScanQrActivity.class).putExtras(extras);
        return Robolectric.buildActivity(Britetro_ScanQrActivity.class, intent).setup().get();
    }

    @Test
    public void productQrOpensWifiSettingsForItsTemplate() {
        Britetro_ScanQrActivity scan = open(new Intent().putExtra("addDevice", true));
        // The template number between the colon and the ## becomes the templateId extra, here 12.
        scan.onScanQRCodeSuccess("Britetro_AddDevice:12##");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().endsWith("Britetro_WifiActivity"));
        // The -1 default would appear only if templateId were missing.
        assertEquals(12, next.getIntExtra("templateId", -1));
    }

    @Test
    public void inviteQrOpensTheInvitedMemberScreen() {
        Britetro_ScanQrActivity scan = open(new Intent().putExtra("inviteMember", true).putExtra("houseId", "house-1"));
        // The email and nickname fields become userName and nickName, and houseId is passed on
        // from the scanner's own intent.
        scan.onScanQRCodeSuccess("Britetro_ShareHouse:alice@example.com##Alice##");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("alice@example.com", next.getStringExtra("userName"));
        assertEquals("Alice", next.getStringExtra("nickName"));
        assertEquals("house-1", next.getStringExtra("houseId"));
        // The scanner finishes itself after starting the invited-member screen.
        assertTrue(scan.isFinishing());
    }

    @Test
    public void shareDeviceQrReturnsTheAccountOnlyWhenAsked() {
        Britetro_ScanQrActivity scan = open(new Intent().putExtra("shareDevice", true));
        scan.onScanQRCodeSuccess("Britetro_ShareDevice:bob.k@example.com##");
        // With shareDevice set, the account is returned as the activity result instead of opening
        // a screen.
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        assertEquals("bob.k@example.com", shadowOf(scan).getResultIntent().getStringExtra("account"));

        // A second scanner without shareDevice ignores the same text: it starts nothing and stays
        // open.
        Britetro_ScanQrActivity other = open(new Intent());
        other.onScanQRCodeSuccess("Britetro_ShareDevice:bob.k@example.com##");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(!other.isFinishing());
    }

    @Test
    public void productQrWithoutNumericTemplateGoesNowhere() {
        Britetro_ScanQrActivity scan = open(new Intent());
        // Neither a non-numeric template nor text without a known prefix starts anything; no
        // extras are set here.
        scan.onScanQRCodeSuccess("Britetro_AddDevice:abc##");
        scan.onScanQRCodeSuccess("hello");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    // 99: the toolbar's album option picks an image to decode; the flashlight switch shows, and its tip tells how to turn it off once on
    @Test
    public void albumOptionAndFlashlightSwitchShow() {
        Britetro_ScanQrActivity scan = open(new Intent().putExtra("addDevice", true));
        // Storage permission is granted before the album option is tapped, since picking an image
        // to read needs it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        HomeTabTest.tapShown(scan.binding.tbToolbar.rightView, scan.getString(R.string.scan_from_album));
        // The looper is idled so the image pick has been started before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(scan).getNextStartedActivityForResult().intent.getAction());
        View light = scan.binding.switchFlashlight;
        // Checking for a real width and height shows the switch is laid out and visible, not
        // merely present.
        assertTrue(light.isShown() && light.getWidth() > 0 && light.getHeight() > 0);
        assertEquals(scan.getString(R.string.light_touch), scan.binding.flashlightTip.getText().toString());
        // One click turns the light on, after which the tip changes to the close hint.
        light.performClick();
        assertEquals(scan.getString(R.string.tap_to_close), scan.binding.flashlightTip.getText().toString());
    }
}
