/*
 * Runs after a device joins a group. It adds the group address to the controller's pendingIds and
 * posts a DeferredModeSetter for that address to the main handler. It then logs the join with the
 * address, and the emitted item itself is ignored.
 */
package app.device.mesh.setup;

import app.text.TextHelper;
import app.log.AppLogger;

import io.reactivex.functions.Consumer;

public final class GroupJoinConsumer implements Consumer {
    public final RoomGroupController controller;
    public final int groupAddress;

    public GroupJoinConsumer(RoomGroupController controller, int groupAddress) {
        this.controller = controller;
        this.groupAddress = groupAddress;
    }

    @Override
    public final void accept(Object obj) {
        controller.pendingIds.add(Integer.valueOf(groupAddress));
        controller.mainHandler.post(new DeferredModeSetter(controller, groupAddress));
        AppLogger.log(TextHelper.concatStringInt("加入群组成功 = ", groupAddress));
    }
}
