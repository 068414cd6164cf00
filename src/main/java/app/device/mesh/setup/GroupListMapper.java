/*
 * Takes the list of groups a device should join and stores it as the controller's lightingGroups.
 * It posts a listener refresh to the main handler and builds one join command per group.
 * Remote-control devices use a vendor match request with an eight-second timeout. Other devices
 * use the controller's addGroupCommand. Offline-voice devices with at least one group also get a
 * version check on the first group, with errors routed through ErrorMapper.
 */
package app.device.mesh.setup;

import app.text.TextHelper;
import app.log.AppLogger;

import ai.solvovex.app.britetro.main.ui.home.data.Britetro_MeshGroupModel;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.internal.operators.observable.ObservableJust;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class GroupListMapper implements Function {
    public final RoomGroupController controller;

    public GroupListMapper(RoomGroupController controller) {
        this.controller = controller;
    }

    @Override
    public final Object apply(Object obj) {
        List list = (List) obj;
        controller.lightingGroups = list;
        AppLogger.log(TextHelper.newBuilderWithString("获取到加入群组列表 = ").append(list.size()).toString());
        controller.mainHandler.post(new RefreshRunnable(controller));
        ArrayList arrayList = new ArrayList<>();
        boolean isRemoteControl = controller.device.isRemoteControl();
        for (Britetro_MeshGroupModel group : (List<Britetro_MeshGroupModel>) list) {
            if (isRemoteControl) {
                int meshPrimaryAddress=controller.device.getMeshPrimaryAddress();

                    int groupAddress = group.getGroupAddress();
                    VendorMatchSubscriber matchSubscriber = new VendorMatchSubscriber(controller, meshPrimaryAddress, groupAddress);
                    // If no reply comes within eight seconds, the timeout raises a
                    // TimeoutException, and concat stops the whole chain at that error.
                    Observable matchObservable = new ObservableCreate(matchSubscriber)
                            .timeout(8L, TimeUnit.SECONDS);

                    arrayList.add(matchObservable);

            } else {
                arrayList.add(controller.addGroupCommand(controller.device.getMeshPrimaryAddress(), group.getGroupAddress()));
            }
        }
        if (controller.device.isOfflineVoice() && list.size() >= 1) {
            int meshAddress = controller.device.getMeshPrimaryAddress();

                int groupAddress = ((Britetro_MeshGroupModel) list.get(0)).getGroupAddress();
                VersionCheckSubscriber versionSubscriber = new VersionCheckSubscriber(controller, groupAddress, 0, meshAddress);
                Observable versionObservable = new ObservableCreate(versionSubscriber)
                        .onErrorResumeNext(ErrorMapper.instance);
                arrayList.add(versionObservable);

        }
        // With no commands, a single empty string is emitted. Otherwise concat subscribes to the
        // commands one after another, and takeLast(1) passes on only the final item, so three
        // groups give one emission after all three finish.
        return arrayList.isEmpty() ? new ObservableJust<>("") : Observable.concat(arrayList).takeLast(1);
    }
}
