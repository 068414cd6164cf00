/*
 * Advances a scene copy after a single command has succeeded. The delete list is drained first,
 * and adds run only once deleteList is null or empty. When both lists are empty, nothing happens.
 */
package app.device.mesh.setup;

import com.blankj.utilcode.util.LogUtils;

public class GroupLinkSceneRunnable implements Runnable {

    public final GroupSceneCopier handler;

    public GroupLinkSceneRunnable(GroupSceneCopier handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        if (handler.deleteList != null && !handler.deleteList.isEmpty()) {
            LogUtils.a("发送单条指令成功 删除 ==== ");
            handler.advanceDeleteCommand();
        } else {
            if (handler.addList != null && !handler.addList.isEmpty()) {
                LogUtils.a("发送单条指令成功 添加 ==== ");
                GroupSceneCopier.advanceAddCommand(handler, true);
            }
        }
    }
}
