/*
 * Reacts to a new room list. It stores the rooms, shows those on the current floor, and, when the
 * family has both a net key and an app key, rebuilds the room scene lists from the MMKV scene
 * cache and posts the scenes. It then configures the BLE mesh network for the current floor from
 * the stored IV index, sequence number and local address. After that it reconnects the mesh
 * controller.
 */
package app.britetro.home.callbacks;

import ai.solvovex.android.mesh.BleMeshController;
import ai.solvovex.android.mesh.MeshNetworkConfiguration;
import ai.solvovex.app.britetro.data.model.Britetro_SimpleFamilyModel;
import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeV1Fragment;
import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeViewModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeRoomModel;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.britetro.callbacks.AppUtils;
import app.device.api.HouseManager;
import app.home.helper.MmkvStore;
import app.mesh.group.MeshController;

import com.dorrovo.argracesdk.scene.entity.ArgMeshSceneInfo;

import java.util.Collections;
import java.util.List;

public final class SceneListObserver implements Observer {

    public final Britetro_HomeV1Fragment fragment;

    public SceneListObserver(Britetro_HomeV1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        List<Britetro_HomeRoomModel> roomModels = (List<Britetro_HomeRoomModel>) obj;
        // The full list is kept on the fragment. The adapter receives only the rooms that
        // getRoomsByFloor returns for currentFloor.
        fragment.roomModels = roomModels;
        fragment.tabContentAdapter.updateRooms(fragment.getRoomsByFloor(fragment.currentFloor));
        fragment.binding.ivRoomMore.setVisibility(View.VISIBLE);

        Britetro_SimpleFamilyModel familyData = fragment.viewModel.getSimpleFamily();
        // If either key is empty, the scene rebuild and mesh setup are both skipped.
        if (!TextUtils.isEmpty(familyData.getNetKey())
                && !TextUtils.isEmpty(familyData.getAppKey())) {
            Britetro_HomeViewModel viewModel = fragment.viewModel;
            String houseId = HouseManager.getInstance().currentHouseId;
            // The cache key combines the last login account with the current house id, so each
            // account and house pair has its own cached scenes.
            String cachedScenes = MmkvStore.getHouseStore()
                    .getString(String.format("SCENE_list_%s_%s", AppUtils.getLastLoginAccount(), houseId));
            List<ArgMeshSceneInfo> scenes = null;
            if (!TextUtils.isEmpty(cachedScenes)) {
                // The cached JSON is parsed as a list of ArgMeshSceneInfo. A null result falls
                // through to posting an empty list.
                scenes = (List<ArgMeshSceneInfo>) com.blankj.utilcode.util.GsonUtils.fromJson(cachedScenes, com.blankj.utilcode.util.GsonUtils.getListType(ArgMeshSceneInfo.class));
            }
            if (scenes != null) {
                // Existing scene infos are cleared before the loop below attaches the cached ones
                // to rooms.
                viewModel.clearSceneInfos();
                // Scenes are attached only when roomsLiveData has a value, but the parsed list is
                // posted in either case.
                if (viewModel.roomsLiveData.getValue() != null) {
                    for (ArgMeshSceneInfo info : scenes) {
                        Britetro_HomeRoomModel room;
                        // A scene whose room id matches no room model is attached to no room, but
                        // it stays in the posted list.
                        if (!TextUtils.isEmpty(info.getRoomId()) && (room = viewModel.findRoomModelById(info.getRoomId())) != null) {
                            room.addMeshSceneInfo(info);
                        } else if (TextUtils.isEmpty(info.getRoomId())) {
                            // scenes without a room go to room "99"
                            Britetro_HomeRoomModel defaultRoom = viewModel.findRoomModelById("99");
                            if (defaultRoom != null) {
                                defaultRoom.addMeshSceneInfo(info);
                            }
                        }
                        // A common scene is also added to the common room, so it can appear in two
                        // rooms.
                        if (info.isCommonScene()) {
                            Britetro_HomeRoomModel commonRoom = viewModel.getCommonRoom();
                            if (commonRoom != null) {
                                commonRoom.addMeshSceneInfo(info);
                            }
                        }
                    }
                }
                viewModel.sceneListLiveData.postValue(scenes);
            } else {
                viewModel.sceneListLiveData.postValue(Collections.emptyList());
            }
            LiveData familyLiveData = viewModel.familyLiveData;
            // Mesh setup needs familyLiveData to hold a value. The keys used below come from the
            // session manager's floor getters, not from familyData.
            if (familyLiveData != null && familyLiveData.getValue() != null) {
                Britetro_SimpleFamilyModel family = viewModel.familyLiveData.getValue().data;
                int ivIndex = MmkvStore.getHouseStore().getInt(String.format("MESH_IV_INDEX_%s", houseId));
                int sequenceNumber = MmkvStore.getHouseStore().getInt(String.format("MESH_IV_MESH_SEQUENCE_NUMBER_%s", houseId));
                int localAddress = MmkvStore.getHouseStore().getInt(String.format("MESH_LOCAL_ADDRESS_%s", houseId));
                // the network starts 512 past the stored sequence number, and that value is stored back
                int nextSequenceNumber = sequenceNumber + 512;
                MmkvStore store = MmkvStore.getHouseStore();
                String sequenceKey = String.format("MESH_IV_MESH_SEQUENCE_NUMBER_%s", houseId);
                // The bumped number is saved before the address check, so it advances even when
                // setup is skipped.
                store.kv.putInt(sequenceKey, nextSequenceNumber);
                HouseManager houseManager = viewModel.homeSessionManager;
                int networkIndex = houseManager.getFloorNetId();
                String netKey = houseManager.getFloorNetKey();
                String appKey = viewModel.homeSessionManager.getFloorAppKey();
                // A local address of zero or less skips network setup and the reconnect.
                if (localAddress > 0) {
                    MeshNetworkConfiguration configuration = new MeshNetworkConfiguration.Builder().setNetKey(netKey)
                            .setAppKey(appKey).setProvisionerAddress(localAddress).setIvIndex(ivIndex)
                            .setSequenceNumber(nextSequenceNumber).build();
                    // The network id joins the house id and the floor net index. Example: house
                    // "h1" with index 2 gives "h1_2".
                    String networkId = String.format("%s_%d", houseId, Integer.valueOf(networkIndex));
                    com.blankj.utilcode.util.LogUtils.a("\u521d\u59cb\u5316mesh \u7f51\u7edc ==== networkId = " + networkId);
                    BleMeshController.getInstance().setUpMeshNetwork(networkId, configuration);
                    MeshController meshController = MeshController.InstanceHolder.instance;
                    // An existing proxy login is dropped first, and autoConnect2 then runs in
                    // either case.
                    if (meshController.isProxyLogin2()) {
                        meshController.disconnect2();
                    }
                    meshController.autoConnect2();
                }
            }
        }
    }
}
