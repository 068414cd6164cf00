/*
 * Robolectric tests that drive the shared BleMeshController through scan, provisioning, proxy
 * login and vendor messages, using nodes registered in MeshNodes. setUp clears both, builds a
 * network with fixed keys and provisioner address 0x7F00, registers a status callback and adds one
 * light node. tearDown unregisters that callback so the shared controller does not keep it into
 * the next test. The helpers scan for exactly one device and provision it, and callbacks record
 * results in fields that the tests check after the main looper is idled.
 */
package ai.solvovex.android.mesh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.solvovex.android.mesh.ble.bean.AdvertisingDevice;
import ai.solvovex.android.mesh.callback.BleConnectionCallback;
import ai.solvovex.android.mesh.callback.SimpleMeshCallBack;
import ai.solvovex.android.mesh.params.ScanParameters;
import ai.solvovex.android.mesh.transport.ProvisionedMeshNode;
import ai.solvovex.android.mesh.transport.VendorGroupStatusMessage;
import ai.solvovex.android.mesh.transport.VendorStatusMessage;
import ai.solvovex.android.mesh.vendor.VendorActiveHeartBeatMessage;
import ai.solvovex.android.mesh.vendor.VendorGroupSetMessage;
import ai.solvovex.android.mesh.vendor.VendorOnOffSetMessage;
import ai.solvovex.android.mesh.vendor.VendorOnOffStatusMessage;

import android.bluetooth.BluetoothDevice;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import meshnodes.MeshNodes;

/**
 * Scan, provision, log in and control nodes through the controller, with the stand-in nodes below.
 */
@RunWith(RobolectricTestRunner.class)
public class BleMeshControllerTest {

    /** The auth key the cloud hands out for the node's uuid. */
    private static String AUTH_KEY;

    /**
     * getInstance returns a shared controller, which is why setUp resets it before each test.
     */
    private final BleMeshController controller = BleMeshController.getInstance();

    /**
     * Parallel to sources: the status at index i came from the address at index i.
     */
    private final List<VendorStatusMessage> statuses = new ArrayList<>();

    private final List<Integer> sources = new ArrayList<>();

    /**
     * JUnit makes a fresh instance for each test, so this starts null; it is set only when
     * provisioning succeeds.
     */
    private ProvisionedMeshNode provisioned;

    /**
     * Error text from a failed provision; stays null on success.
     */
    private String failure;

    private final SimpleMeshCallBack callback = new SimpleMeshCallBack() {
        @Override
        public void onVendorStatusMessage(int source, VendorStatusMessage message) {
            sources.add(source);
            statuses.add(message);
        }
    };

    @After
    public void tearDown() {
        controller.unregisterStatusCallback(callback);
    }

    @Before
    public void setUp() {
        // Both resets come before init, so no node or network from an earlier test is carried into
        // this one.
        MeshNodes.reset();
        controller.reset();
        controller.init(RuntimeEnvironment.getApplication());
        // Net and app keys are 16 bytes each, written as hex; IV index 0 and sequence number 1.
        controller.setUpMeshNetwork("house_0", new MeshNetworkConfiguration.Builder()
                .setNetKey("00112233445566778899AABBCCDDEEFF").setAppKey("FFEEDDCCBBAA99887766554433221100")
                .setProvisionerAddress(0x7F00).setIvIndex(0).setSequenceNumber(1).build());
        controller.registerStatusCallback(callback);
        // The MAC given here is the address that the first test expects from scanOne.
        MeshNodes.Node node = MeshNodes.getInstance().addNode("A4:C1:38:00:00:01", MeshNodes.TYPE_LIGHT, 0x101, 1);
        // The key is taken from the node itself and turned into hex, so provisioning with AUTH_KEY
        // should succeed.
        AUTH_KEY = ai.solvovex.android.mesh.utils.MeshParserUtils.bytesToHex(MeshNodes.expectedAuthKey(node));
    }

    private void idle() {
        // Runs every task queued on the main looper, so callbacks posted there have fired before
        // the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AdvertisingDevice scanOne() {
        List<AdvertisingDevice> found = new ArrayList<>();
        controller.scan(ScanParameters.getDefault(false, false), new BleMeshController.ScanResultCallback() {
            public void onDeviceFound(AdvertisingDevice device) {
                found.add(device);
            }

            public void onScanComplete() {
            }

            public void onScanFailed(int errorCode) {
            }

            public void onScanTimeout() {
            }
        });
        // Idling must come before the size check, or found may still be empty.
        idle();
        assertEquals(1, found.size());
        return found.get(0);
    }

    private void provision(AdvertisingDevice device, String authKey, int address) {
        controller.startScanProvisionOptimize(device.device, new BleConnectionCallback() {
            public void onDeviceConnected(BluetoothDevice bluetoothDevice) {
                // Provisioning starts only once the connect callback fires: connect first, then
                // startProvisionV2 with the scan record, the key and the unicast address.
                controller.startProvisionV2(device.scanRecord, authKey, address);
            }

            public void onDeviceDisconnected(BluetoothDevice bluetoothDevice) {
            }
        }, new BleMeshController.ProvisionCallback() {
            public void onProvisionFailed(String error) {
                failure = error;
            }

            public void onProvisionSuccess(ProvisionedMeshNode node) {
                provisioned = node;
            }
        });
        idle();
    }

    @Test
    public void scannedNodeIsProvisionedAndSwitchedThroughTheProxy() {
        AdvertisingDevice device = scanOne();
        assertEquals("A4:C1:38:00:00:01", device.device.getAddress());
        // No node is provisioned or logged in yet, so sending to address 2 is expected to return
        // false.
        assertFalse(controller.sendMeshMessage(2, new VendorOnOffSetMessage(controller.getApplicationKey(), 2, 1, 0)
                .assembleVendorModelMessageAcked()));

        provision(device, AUTH_KEY, 0x0002);

        assertNotNull(provisioned);
        // The unicast address is the 0x0002 passed in, and the device key is 16 bytes long.
        assertEquals(2, provisioned.getUnicastAddress());
        assertEquals(16, provisioned.getDeviceKey().length);
        assertTrue(provisioned.isSimplifyProvision());
        // A successful provision also logs in through the proxy and makes node 2 the direct
        // device.
        assertTrue(controller.isProxyLogin());
        assertEquals(2, controller.getDirectDeviceAddress());
        assertEquals(1, controller.getMeshNetwork().getNodes().size());

        assertTrue(controller.sendMeshMessage(2, new VendorOnOffSetMessage(controller.getApplicationKey(), 2, 1, 0)
                .assembleVendorModelMessageAcked()));
        idle();
        // The last status is the node's reply: on/off 1 matches what was sent, and source 2 is the
        // node's address.
        VendorOnOffStatusMessage status = (VendorOnOffStatusMessage) statuses.get(statuses.size() - 1);
        assertEquals(1, status.getOnOff());
        assertEquals(2, (int) sources.get(sources.size() - 1));
    }

    @Test
    public void groupMembersAnswerWhatIsSentToTheGroup() {
        provision(scanOne(), AUTH_KEY, 0x0002);
        ApplicationKey key = controller.getApplicationKey();
        idle();
        statuses.clear();

        // Adds node 2 to group 0xC001; the loop below keeps the last group status among everything
        // received.
        controller.sendMeshMessage(2, new VendorGroupSetMessage(key, 2, 2, 0xC001, true).assembleVendorModelMessageAcked());
        idle();
        VendorGroupStatusMessage added = null;
        for (VendorStatusMessage status : statuses) {
            if (status instanceof VendorGroupStatusMessage) {
                added = (VendorGroupStatusMessage) status;
            }
        }
        assertTrue(added.isAdd());
        assertEquals(0xC001, added.getGroupAddress());

        statuses.clear();
        controller.sendMeshMessage(0xC001, new VendorActiveHeartBeatMessage(key, 0xC001).assembleVendorModelMessageAcked());
        idle();
        // A heartbeat sent to the group draws an answer from its member, whose model attribute
        // must be 0x2001.
        assertEquals(0x2001, statuses.get(0).getModelAttr());

        controller.sendMeshMessage(2, new VendorGroupSetMessage(key, 2, 2, 0xC001, false).assembleVendorModelMessageAcked());
        idle();
        statuses.clear();
        // Node 2 was just removed from the group, so an on/off sent to 0xC001 reaches no member
        // and no status arrives.
        controller.sendMeshMessage(0xC001, new VendorOnOffSetMessage(key, 0xC001, 1, 0).assembleVendorModelMessageAcked());
        idle();
        assertTrue(statuses.isEmpty());
    }

    @Test
    public void provisioningWithAWrongAuthKeyFails() {
        // A key that differs from the node's makes provisioning fail, leaving no provisioned node
        // and no proxy login.
        provision(scanOne(), "0123456789ABCDEF0123456789ABCDEF", 0x0002);
        assertNull(provisioned);
        assertNotNull(failure);
        assertFalse(controller.isProxyLogin());
    }

    @Test
    public void switchingToAKnownNetworkKeepsItsNodes() {
        provision(scanOne(), AUTH_KEY, 0x0002);
        // Net key matching ignores hex case: the lower-case form matches the upper-case key set in
        // setUp.
        assertTrue(controller.isSameNetwork("00112233445566778899aabbccddeeff"));
        // A different house with unknown keys is refused, and the call returns false.
        assertFalse(controller.updateNetworkNetKeyAndAppKey("house_1", "0F", "0E"));
        // The same house and net key with a new app key is accepted, keeping the provisioned node
        // and the provisioner address.
        assertTrue(controller.updateNetworkNetKeyAndAppKey("house_0", "00112233445566778899AABBCCDDEEFF", "01"));
        assertEquals(1, controller.getMeshNetwork().getNodes().size());
        assertEquals(0x7F00, controller.getMeshNetwork().getProvisioner().getProvisionerAddress());
    }
}
