/*
 * RxJava mapping step for the groups a device belongs to. It posts a member-removal task to the
 * main thread, stores the list on the controller, and builds one remove-from-group command per
 * group, each addressed to the device's primary mesh address.
 */
package app.device.mesh.setup;

import app.log.AppLogger;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import ai.solvovex.app.britetro.main.ui.home.data.Britetro_MeshGroupModel;

public final class GroupListMapper2 implements Function {

    public final RoomGroupController owner;

    public GroupListMapper2(final RoomGroupController owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object obj) {
        List list = (List) obj;
        owner.mainHandler.post(new RemoveMembersTask(owner, list));
        owner.meshGroups = list;
        ArrayList cmdList = new ArrayList<>();
        for (Britetro_MeshGroupModel group : (List<Britetro_MeshGroupModel>) list) {
            AppLogger.log("离开分组 ==== " + group.getGroupAddress());
            int targetAddress = owner.device.getMeshPrimaryAddress();
            cmdList.add(owner.removeGroupCommand(targetAddress, group.getGroupAddress()));
        }
        // The commands run one after another and only the last result goes downstream. An empty
        // list emits a single empty string instead.
        return (cmdList.isEmpty()) ? new io.reactivex.internal.operators.observable.ObservableJust<>("") : io.reactivex.Observable.concat(cmdList).takeLast(1);
    }
}
