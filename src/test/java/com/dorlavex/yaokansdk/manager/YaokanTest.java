package com.dorlavex.yaokansdk.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dorlavex.yaokansdk.model.AirOrder;
import com.dorlavex.yaokansdk.model.AirStatus;
import com.dorlavex.yaokansdk.model.DeviceResult;
import com.dorlavex.yaokansdk.model.RemoteCtrl;
import com.dorlavex.yaokansdk.model.YkDevice;
import com.dorlavex.yaokansdk.model.YkMessage;
import com.dorlavex.yaokansdk.model.e.MsgType;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import ir.IrHub;
import ir.YaokanCloud;

/**
 * The IR SDK's jobs as its host calls them (init as MainApplication.initYaokan does, the paired hub
 * found over the cloud link started by WanService, library remotes added, keys sent and learnt,
 * remotes deleted), against the IR hub and IR-code cloud stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YaokanTest {

    private static final String DID = "DID0000000000043";
    private static final String MAC = "B1B2C3D4E5F6";
    private static IrHub link;
    private static IrHub.Hub hub;
    private static YaokanCloud cloud;
    private final BlockingQueue<Object[]> messages = new LinkedBlockingQueue<>();

    @BeforeClass
    public static void startStandIns() throws Exception {
        link = IrHub.startForSdk();
        hub = link.addHub(DID, MAC);
        cloud = YaokanCloud.startForSdk(link.port());
    }

    @AfterClass
    public static void stopStandIns() {
        cloud.stop();
        link.stop();
    }

    @Before
    public void startSdkAndFindHub() {
        Application app = RuntimeEnvironment.getApplication();
        Yaokan.initialize(app);
        Yaokan.instance().addSdkListener((type, message) -> messages.add(new Object[]{type, message}));
        Yaokan.instance().init(app, "YOUR_YAOKAN_APP_ID", "YOUR_YAOKAN_APP_SECRET");
        await(() -> Yaokan.instance().isInit());
        if (!Yaokan.instance().isConnectedToYkCloud()) {
            Yaokan.instance().inputYkDeviceToDB(new YkDevice(DID, "YKK", "YK-IR", MAC));
            Intent started = shadowOf(app).getNextStartedService();
            Robolectric.buildService(WanService.class, started).create().startCommand(0, 1);
            await(() -> Yaokan.instance().isConnectedToYkCloud() && Yaokan.instance().isDeviceOnline(DID));
        }
    }

    @Test
    public void initGetsTheHubLinkFromTheCloud() {
        assertEquals(0, next(MsgType.Init).getCode());
        assertEquals(link.port(), Yaokan.PORT);
    }

    @Test
    public void findsThePairedHubOnline() {
        assertTrue(Yaokan.instance().isDeviceOnline(DID));
        assertEquals(DID, Yaokan.instance().getDid(MAC));
    }

    @Test
    public void addsALibraryRemoteWithItsKeys() {
        RemoteCtrl saved = add("2-102-1");
        assertEquals(8, Yaokan.instance().getRcDataByUUID(saved.getUuid()).getRcCmd().size());
    }

    @Test
    public void sendsAKeyAndReadsTheReportedState() {
        add("7-203-1");
        Yaokan.instance().sendAirCmd(DID, "7-203-1", new AirOrder("cold", "2", "26", "verticalOn", "horizontalOff"));
        AirStatus status = (AirStatus) next(MsgType.CtrlStatus).getData();
        assertTrue(hub.sent.contains("7-203-1:r_s2_26_u1_l0_p0"));
        assertEquals("cold", status.getStatus()[0]);
        assertEquals("horizontalOff", status.getStatus()[4]);
    }

    @Test
    public void learnsAKeyAndUploadsTheCode() {
        RemoteCtrl rc = add("2-103-1");
        Yaokan.instance().study(DID, rc, "power");
        RemoteCtrl learnt = (RemoteCtrl) next(MsgType.StudySuccess).getData();
        assertFalse("0".equals(learnt.getStudyId()));
        assertTrue(cloud.learnt.containsKey(learnt.getStudyId()));
    }

    @Test
    public void deletesARemoteFromTheHub() {
        hub.rids.add("2-104-1");
        Yaokan.instance().deleteDeviceRc(DID, "2-104-1");
        assertEquals("2-104-1", ((DeviceResult) next(MsgType.DelAppleCtrl).getData()).getRid());
        assertFalse(hub.rids.contains("2-104-1"));
    }

    private RemoteCtrl add(String rid) {
        Yaokan.instance().remoteInfo(rid, Integer.parseInt(rid.substring(0, 1)));
        RemoteCtrl rc = (RemoteCtrl) next(MsgType.RemoteInfo).getData();
        rc.setMac(MAC);
        return Yaokan.instance().saveRc(rc);
    }

    private YkMessage next(MsgType type) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                Object[] m = messages.poll(100, TimeUnit.MILLISECONDS);
                if (m != null && m[0] == type) {
                    return (YkMessage) m[1];
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        fail("no " + type);
        return null;
    }

    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
