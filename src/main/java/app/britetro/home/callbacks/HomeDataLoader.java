/*
 * Runs three follow-up loads for the current house: the manual scene list, a mesh refresh, and a
 * Yaokan cloud import. The mesh refresh starts only when the controller's cached mesh state no
 * longer matches the current house or floor. Scenes and the Yaokan import use the session
 * manager's house id, while the mesh check uses HouseManager's id, so the two can differ.
 */
package app.britetro.home.callbacks;

import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeViewModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;

import android.text.TextUtils;

import app.device.api.HouseManager;
import app.device.api.ApiCallbacks.ListenerCallback;
import app.mesh.group.MeshController;
import app.scene.cache.SceneCache;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.internal.operators.observable.ObservableCreate;

/**
 * Loads the data that follows the home device list: manual scenes, the mesh configuration
 * and, when a Yaokan device exists, its cloud info.
 */
public final class HomeDataLoader implements Action {
    public final Britetro_HomeViewModel viewModel;

    public HomeDataLoader(Britetro_HomeViewModel homeViewModel) {
        this.viewModel = homeViewModel;
    }

    @Override
    public final void run() {
        String homeId = viewModel.homeSessionManager.currentHouseId;
        SceneCache sceneCache = SceneCache.Holder.instance;
        ListenerCallback sceneCallback = new ListenerCallback<>(new RoomListCallback(viewModel));
        sceneCache.scene.fetchManualSceneList(homeId, sceneCallback);

        // Fetch the mesh configuration again when the house or the floor has changed
        String houseId = HouseManager.getInstance().currentHouseId;
        MeshController meshController = MeshController.InstanceHolder.instance;
        String pendingMesh = meshController.deviceType;
        int currentFloor = viewModel.homeSessionManager.currentFloor;
        int pendingFloor = meshController.seq;
        // Example: HouseManager and the controller's deviceType both hold h1, but seq is 2 while
        // the session floor is 3. The floors differ, so the refresh runs.
        if (!TextUtils.equals(houseId, pendingMesh) || currentFloor != pendingFloor) {
            MeshIvSnSource source = new MeshIvSnSource(viewModel);
            Disposable disposable = new ObservableCreate<>(source).subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                    .subscribe(new MeshNetworkSetup(viewModel, houseId, currentFloor), MeshConfigErrorHandler.INSTANCE, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
            // Adding the disposable to the view model's composite lets it be disposed together
            // with the view model's other subscriptions.
            viewModel.disposables.add(disposable);
        }
        for (Britetro_HomeDeviceModel it : viewModel.getDevicesOrEmpty()) {
            if (it.isYaokan()) {
                viewModel.deviceRegistration.importYKInfoFromCloud(viewModel.homeSessionManager.currentHouseId, new ListenerCallback<>(new YaokanInfoCallback(viewModel)));
                // Returning at the first Yaokan device sends one import per run, however many such
                // devices exist.
                return;
            }
        }
    }
}
