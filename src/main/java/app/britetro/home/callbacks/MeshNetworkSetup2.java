/*
 * Applies provisioner info for one house's mesh network when it arrives. It builds a mesh
 * configuration from the captured net and app keys plus the provisioner's address, IV index and
 * sequence number, and sets up the network under the given network ID. It then saves those three
 * provisioner values to the house key-value store, registers mesh nodes for the net key and
 * reconnects the mesh controller. Nothing happens unless the house result LiveData already holds a
 * value.
 */
package app.britetro.home.callbacks;

import ai.solvovex.android.mesh.BleMeshController;
import ai.solvovex.android.mesh.MeshNetworkConfiguration;
import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeViewModel;

import androidx.lifecycle.LiveData;

import app.home.helper.MmkvStore;
import app.mesh.group.MeshController;

import com.dorrovo.argracesdk.mesh.entity.ArgMeshProvisionerInfo;

import io.reactivex.functions.Consumer;

public final class MeshNetworkSetup2 implements Consumer {

    public final Britetro_HomeViewModel viewModel;
    public final String netKey;
    public final String appKey;
    public final String networkId;
    public final int networkIndex;
    public final String storageId;

    public MeshNetworkSetup2(Britetro_HomeViewModel britetro_HomeViewModel, String str, String str2, String str3, int i, String str4) {
        this.viewModel = britetro_HomeViewModel;
        this.netKey = str;
        this.appKey = str2;
        this.networkId = str3;
        this.networkIndex = i;
        this.storageId = str4;
    }

    @Override
    public final void accept(Object obj) {
        ArgMeshProvisionerInfo info = (ArgMeshProvisionerInfo) obj;
        LiveData houseResult = viewModel.houseResultLiveData;
        // The LiveData field may be null, and getValue returns null until something is posted;
        // either case skips the whole setup.
        if (houseResult != null && houseResult.getValue() != null) {
            MeshNetworkConfiguration configuration = new MeshNetworkConfiguration.Builder().setNetKey(netKey).setAppKey(appKey)
                    .setProvisionerAddress(info.getUserUnicastAddress()).setIvIndex(info.getIvIndex())
                    .setSequenceNumber(info.getSequenceNumber()).build();
            BleMeshController.getInstance().setUpMeshNetwork(networkId, configuration);
            MeshController meshController = MeshController.InstanceHolder.instance;
            // The controller's seq field takes the captured networkIndex, not a value from the
            // provisioner info.
            meshController.seq = networkIndex;
            // Store the provisioner state of this network
            MmkvStore ivIndexStore = MmkvStore.getHouseStore();
            // Each key ends with the storage ID, so networks keep separate values: with storageId
            // "h1" the keys are MESH_IV_INDEX_h1, MESH_IV_MESH_SEQUENCE_NUMBER_h1 and
            // MESH_LOCAL_ADDRESS_h1.
            String ivIndexKey = String.format("MESH_IV_INDEX_%s", storageId);
            int ivIndex = info.getIvIndex();
            ivIndexStore.kv.putInt(ivIndexKey, ivIndex);
            MmkvStore sequenceStore = MmkvStore.getHouseStore();
            String sequenceKey = String.format("MESH_IV_MESH_SEQUENCE_NUMBER_%s", storageId);
            int sequenceNumber = info.getSequenceNumber();
            sequenceStore.kv.putInt(sequenceKey, sequenceNumber);
            MmkvStore addressStore = MmkvStore.getHouseStore();
            String addressKey = String.format("MESH_LOCAL_ADDRESS_%s", storageId);
            int userUnicastAddress = info.getUserUnicastAddress();
            addressStore.kv.putInt(addressKey, userUnicastAddress);
            viewModel.homeSessionManager.registerMeshNodes(netKey);
            // Restart the mesh controller with the new network
            if (meshController.isProxyLogin2()) {
                // Any existing proxy session is closed first, so autoConnect2 below runs on a
                // disconnected controller.
                meshController.disconnect2();
            }
            meshController.autoConnect2();
        }
    }
}
