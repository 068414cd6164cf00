/*
 * Once a mesh provisioner is loaded, builds the mesh network configuration for a group and starts
 * a connection. It does nothing unless familyLiveData holds a value. It reads the floor's network
 * and app keys from the session manager. It points the shared MeshController at the group name and
 * index, builds the configuration from the keys and the provisioner's address, IV index and
 * sequence number, and sets up the network. It then saves those three provisioner values to the
 * house store, keyed by group name, and reconnects.
 */
package app.britetro.home.callbacks;

import ai.solvovex.android.mesh.BleMeshController;
import ai.solvovex.android.mesh.MeshNetworkConfiguration;
import ai.solvovex.app.britetro.data.model.Britetro_SimpleFamilyModel;
import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeViewModel;

import androidx.lifecycle.LiveData;

import app.home.helper.MmkvStore;
import app.mesh.group.MeshController;
import app.text.TextHelper;
import app.log.AppLogger;

import com.dorrovo.argracesdk.mesh.entity.ArgMeshProvisionerInfo;

import io.reactivex.functions.Consumer;

/** Sets up mesh network after provisioning. */
public final class MeshNetworkSetup implements Consumer {
    public final Britetro_HomeViewModel viewModel;
    public final String groupName;
    public final int groupIndex;

    public MeshNetworkSetup(Britetro_HomeViewModel viewModel, String groupName, int groupIndex) {
        this.viewModel = viewModel;
        this.groupName = groupName;
        this.groupIndex = groupIndex;
    }

    @Override
    public final void accept(Object provisionerObj) {
        ArgMeshProvisionerInfo provisioner = (ArgMeshProvisionerInfo) provisionerObj;

        LiveData familyLiveData = viewModel.familyLiveData;
        // Both checks are needed: a null LiveData or one with no value yet skips all setup,
        // storage and connection.
        if (familyLiveData != null && familyLiveData.getValue() != null) {
            Britetro_SimpleFamilyModel familyModel = viewModel.familyLiveData.getValue().data;
            String netKey = viewModel.homeSessionManager.getFloorNetKey();
            String appKey = viewModel.homeSessionManager.getFloorAppKey();

            MeshController meshController = MeshController.InstanceHolder.instance;
            // The shared controller keeps the group name and index for later calls.
            meshController.deviceType = groupName;
            meshController.seq = groupIndex;

            MeshNetworkConfiguration meshConfig = (new MeshNetworkConfiguration.Builder())
                    .setNetKey(netKey)
                    .setAppKey(appKey)
                    .setProvisionerAddress(provisioner.getUserUnicastAddress())
                    .setIvIndex(provisioner.getIvIndex())
                    .setSequenceNumber(provisioner.getSequenceNumber())
                    .build();

            // Example: group name "Hall" with index 2 gives network id "Hall_2".
            String networkId = String.format("%s_%d", groupName, groupIndex);
            // The network key is not written to the log
            String msg = TextHelper.concatFourStrings(
                    "初始化mesh 网络 ==== netKet = ", "***", " ==== networkId = ", networkId);
            AppLogger.log(msg);

            BleMeshController.getInstance().setUpMeshNetwork(networkId, meshConfig);

            // Example: for group "Hall" the keys are MESH_IV_INDEX_Hall,
            // MESH_IV_MESH_SEQUENCE_NUMBER_Hall and MESH_LOCAL_ADDRESS_Hall; each write replaces
            // the previous value.
            MmkvStore.getHouseStore().kv.putInt(
                    String.format("MESH_IV_INDEX_%s", groupName),
                    provisioner.getIvIndex());
            MmkvStore.getHouseStore().kv.putInt(
                    String.format("MESH_IV_MESH_SEQUENCE_NUMBER_%s", groupName),
                    provisioner.getSequenceNumber());
            MmkvStore.getHouseStore().kv.putInt(
                    String.format("MESH_LOCAL_ADDRESS_%s", groupName),
                    provisioner.getUserUnicastAddress());

            // An existing proxy login is dropped first, so autoConnect2 connects again after the
            // new network has been set up.
            if (meshController.isProxyLogin2()) {
                meshController.disconnect2();
            }
            meshController.autoConnect2();
        }
    }
}
