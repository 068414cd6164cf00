package ai.solvovex.app.britetro.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.mvvm.result.Result2;

import cloudserver.CloudServer;

import com.dorrovo.argracesdk.ArgApplication;
import com.dorrovo.argracesdk.ArgLoginManager;
import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.ArgSystemSettings;
import com.dorrovo.argracesdk.device.entity.ArgGateWayCandidateNode;
import com.dorrovo.argracesdk.login.ArgPhoneAuthProvider;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.callback.AuthProviderListener;
import com.dorrovo.argracesdk.utils.ArgSystemUtils;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Zigbee / RS-485 sub-devices: opening a gateway's binding window and listing what joined it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ArgApplication.class)
public class SubDevicePairingTest {
    private CloudServer cloud;

    @Before
    public void signIn() throws Exception {
        cloud = CloudServer.startForSdk();
        cloud.accounts.register("13800000002", "Passw0rd");
        ArgSystemSettings settings = new ArgSystemSettings().defaultSystemSettings();
        settings.context = RuntimeEnvironment.getApplication();
        ArgSessionManager.sharedInstance().init((ArgApplication) RuntimeEnvironment.getApplication());
        ArgSessionManager.sharedInstance().configSystemSetting(settings);
        CompletableFuture<Object> login = new CompletableFuture<>();
        ArgLoginManager.initialize().login(new ArgPhoneAuthProvider("13800000002", "Passw0rd", null), new AuthProviderListener<Object>() {
            @Override
            public void argHttpSuccessCallback(Object data) {
                login.complete(data);
            }

            @Override
            public void argHttpFailureCallbak(ArgHTTPError error) {
                login.complete(error);
            }
        });
        login.get(10, TimeUnit.SECONDS);
        // the cloud's push reaches the SDK as its push channel would hand it on
        cloud.pairing.pushSink = message -> ArgSessionManager.sharedInstance().getArgDeviceManager().handlePushMessage(message);
    }

    @After
    public void tearDown() {
        cloud.stop();
        System.clearProperty(ArgSystemUtils.CLOUD_URL_PROPERTY);
    }

    static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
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
    public void subDevicesThatJoinedTheGatewayAreListed() throws Exception {
        cloud.pairing.offerSubDevice("GW485-01", "curtain-01", "pk-curtain", "Curtain", 2);
        Application app = RuntimeEnvironment.getApplication();
        Britetro_ZigbeeConnectViewModel viewModel = new Britetro_ZigbeeConnectViewModel(app);
        String token = "0123456789abcdef0123456789abcdef";
        ArgSessionManager.sharedInstance().token = token;
        viewModel.bindGatewayDevice("GW485-01", "GW485-01", "fffffffffff", "120", token);
        Result2<Object> bound = await(() -> viewModel.bindResultLive.getValue());
        assertEquals(2, bound.code);
        viewModel.startPolling("GW485-01", 120000);
        Result2<List<ArgGateWayCandidateNode>> nodes = await(() -> viewModel.candidateNodesLive.getValue());
        viewModel.scanTimer.cancel();
        assertEquals(1, nodes.data.size());
        assertEquals("curtain-01", nodes.data.get(0).getDeviceId());
        assertEquals("pk-curtain", nodes.data.get(0).getProductKey());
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
