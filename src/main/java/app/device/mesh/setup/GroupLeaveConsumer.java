package app.device.mesh.setup;

import app.log.AppLogger;
import app.text.TextHelper;

/**
 * Runs per successful leave. It records the address in removedGroupIds, then posts MeshPowerOnTask
 * to the main thread.
 */
public final class GroupLeaveConsumer implements h.a.r.Consumer<Object> {
    public final RoomGroupController owner;
    public final int groupAddress;

    public GroupLeaveConsumer(RoomGroupController owner, int groupAddress) {
        this.owner = owner;
        this.groupAddress = groupAddress;
    }

    @Override
    public final void accept(Object obj) {
        RoomGroupController owner = this.owner;
        int groupAddress = this.groupAddress;
        AppLogger.a(TextHelper.concatInt("离开群组成功 ： ", groupAddress));
        owner.removedGroupIds.add(groupAddress);
        owner.mainHandler.post(new MeshPowerOnTask(owner, groupAddress));
    }
}
