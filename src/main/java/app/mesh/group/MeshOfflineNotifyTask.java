/*
 * Task that reports one mesh address as offline. When it runs, each registered callback gets
 * onConnectChanged(address, false), and the manager's localOnline entry for that address is set to
 * false. The flag is written inside the loop, so with no callbacks registered the flag stays
 * unchanged.
 */
package app.mesh.group;

import ai.solvovex.android.mesh.callback.SimpleMeshCallBack;
import ai.solvovex.app.britetro.networksdk.ble.mesh.model.Runable;

import com.dorrovo.argracesdk.utils.LogUtil;

import java.io.Serializable;

public final class MeshOfflineNotifyTask implements Runable, Serializable {
    public final MeshController manager;
    public final int address;

    @Override // ai.solvovex.app.britetro.networksdk.ble.mesh.model.Runable
    public final void run() {
        for (SimpleMeshCallBack simpleMeshCallBack : this.manager.callbacks) {
            LogUtil.i("meshManager single node offline:" + this.address);
            simpleMeshCallBack.onConnectChanged(this.address, false);
            this.manager.localOnline.put(this.address, false);
        }
    }

    // constructor
    public MeshOfflineNotifyTask(MeshController meshController, int i) {
        this.manager = meshController;
        this.address = i;
    }
}
