package ai.solvovex.app.britetro.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.solvovex.app.britetro.devices.Britetro_SelectRoomActivity;
import ai.solvovex.app.britetro.main.HomeTabTest;
import ai.star.oem.R;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cloudserver.CloudServer;

import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.utils.ArgSystemUtils;

import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Zigbee sub-devices: the gateway's binding window lists what joined it, and one is added on to room choice. */
@RunWith(RobolectricTestRunner.class)
public class SubDevicePairingTest {
    private CloudServer cloud;

    @Before
    public void signIn() throws Exception {
        HomeTabTest.agreePrivacy();
        cloud = CloudServer.startForSdk();
        cloud.accounts.register("13800000002", "Passw0rd");
        HomeTabTest.signIn("13800000002", "Passw0rd");
        // the cloud's push reaches the SDK as its push channel would hand it on
        cloud.pairing.pushSink = message -> ArgSessionManager.sharedInstance().getArgDeviceManager().handlePushMessage(message);
    }

    @After
    public void tearDown() {
        cloud.stop();
        System.clearProperty(ArgSystemUtils.CLOUD_URL_PROPERTY);
    }

    static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T v = value.get();
            if (v != null) {
                return v;
            }
            Thread.sleep(100);
        }
        return null;
    }

    @Test
    public void zigbeeSubDeviceThatJoinedTheGatewayGoesOnToRoomChoice() throws Exception {
        cloud.pairing.offerSubDevice("GW-ZB-01", "sensor-01", "pk-sensor", "Door sensor", 2);
        Application app = RuntimeEnvironment.getApplication();
        // ARouter keeps the first Application it was given, and each test has a new one.
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(app.getClassLoader(), "com.alibaba.android.arouter.launcher._ARouter"), "mContext", app);
        Intent route = new Intent(app, Britetro_ZigbeeConnectActivity.class)
                .putExtra("type", 2).putExtra("deviceId", "GW-ZB-01").putExtra("fromWhich", 1);
        Britetro_ZigbeeConnectActivity screen = Robolectric.buildActivity(Britetro_ZigbeeConnectActivity.class, route).setup().get();
        ListView found = await(() -> {
            ListView list = screen.findViewById(R.id.rv_devices);
            return list != null && list.getAdapter().getCount() > 0 ? list : null;
        });
        screen.viewModel.scanTimer.cancel();
        shadowOf(found).populateItems();
        assertEquals("Door sensor", ((TextView) found.getChildAt(0).findViewById(R.id.tv_device_name)).getText().toString());
        // the row's add button shows, with a size and its label
        View add = found.getChildAt(0).findViewById(R.id.iv_device_add);
        assertTrue(add.isShown() && add.getWidth() > 0 && add.getHeight() > 0);
        assertEquals(screen.getString(R.string.add), add.getContentDescription().toString());
        add.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(Britetro_SelectRoomActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("sensor-01", next.getStringExtra("deviceId"));
        assertEquals("GW-ZB-01", next.getStringExtra("gatewayId"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void noBindingPushMeansNoPolling() throws Exception {
        Britetro_ZigbeeConnectViewModel viewModel = new Britetro_ZigbeeConnectViewModel(RuntimeEnvironment.getApplication());
        ArgSessionManager.sharedInstance().token = "other-token";
        ArgSessionManager.sharedInstance().isbind = false;
        viewModel.startPolling("GW485-02", 1500);
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(viewModel.candidateNodesLive.getValue() == null);
    }
}
