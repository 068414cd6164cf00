/*
 * Offline timer task that MeshManagerCallback.onConnectChanged posts for each node with a
 * ten-minute delay, and reposts on every connect to restart it. When it fires, each callback is
 * told the address went offline and localOnline is set to false for it. Both steps are skipped
 * when the address equals the manager's localNetId, which this task never reports.
 */
package app.mesh.group;

import ai.solvovex.android.mesh.callback.SimpleMeshCallBack;
import ai.solvovex.app.britetro.networksdk.ble.mesh.model.Runable;

import com.dorrovo.argracesdk.utils.LogUtil;

import java.io.Serializable;

public final class MeshOfflineTask implements Runable, Serializable {
    public final MeshController manager;
    public final int address;

    @Override // ai.solvovex.app.britetro.networksdk.ble.mesh.model.Runable
    public final void run() {
        for (SimpleMeshCallBack simpleMeshCallBack : this.manager.callbacks) {
            LogUtil.i("meshManager single node offline:" + this.address);
            if (this.manager.localNetId != this.address) {
                simpleMeshCallBack.onConnectChanged(this.address, false);
                this.manager.localOnline.put(this.address, false);
            }
        }
    }

    // constructor
    public MeshOfflineTask(MeshController meshController, int i) {
        this.manager = meshController;
        this.address = i;
    }
}
