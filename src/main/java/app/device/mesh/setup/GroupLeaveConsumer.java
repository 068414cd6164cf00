/*
 * The doOnNext step of RoomGroupController.removeGroupCommand. For each item from a successful
 * leave, it logs the group address, records it in the controller's removedGroupIds and posts a
 * MeshPowerOnTask for it to the main handler.
 */
package app.device.mesh.setup;

import app.log.AppLogger;
import app.text.TextHelper;

public final class GroupLeaveConsumer implements io.reactivex.functions.Consumer<Object> {
    public final RoomGroupController owner;
    public final int groupAddress;

    public GroupLeaveConsumer(RoomGroupController owner, int groupAddress) {
        this.owner = owner;
        this.groupAddress = groupAddress;
    }

    @Override
    public final void accept(Object obj) {
        AppLogger.log(TextHelper.concatStringInt("离开群组成功 ： ", groupAddress));
        owner.removedGroupIds.add(groupAddress);
        owner.mainHandler.post(new MeshPowerOnTask(owner, groupAddress));
    }
}
