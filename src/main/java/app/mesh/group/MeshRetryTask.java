/*
 * Resends the manager's last vendor message for as long as that message is set. Each run lowers
 * the message's retry count by one. It then either sends the stored acknowledged message directly
 * through BleMeshController and re-arms itself with scheduleRetry, or hands the vendor message
 * back to sendMessage. MeshManagerCallback calls cancelRetry once enough matching status replies
 * have arrived.
 */
package app.mesh.group;

import ai.solvovex.android.mesh.BleMeshController;
import ai.solvovex.android.mesh.transport.VendorMeshMessage;

import app.text.TextHelper;

import com.dorrovo.argracesdk.utils.LogUtil;

public final class MeshRetryTask implements Runnable {
    public final MeshController manager;

    @Override // java.lang.Runnable
    public final void run() {
        if (this.manager.lastVendorMessage != null) {
            StringBuilder mbuilder = TextHelper.newBuilderWithString("meshManager retryMeshMessage: ");
            mbuilder.append(this.manager.lastVendorMessage.getModelAttr());
            mbuilder.append(" destinationAddress: ");
            mbuilder.append(this.manager.lastVendorMessage.getDst());
            LogUtil.i(mbuilder.toString());
            VendorMeshMessage lastVendorMessage = this.manager.lastVendorMessage;
            lastVendorMessage.setVendorRetryCount(lastVendorMessage.getVendorRetryCount() - 1);

            if (this.manager.lastAckedMessage != null) {
                BleMeshController.getInstance().sendMeshMessage(this.manager.lastVendorMessage.getDst(), this.manager.lastAckedMessage);
                this.manager.scheduleRetry(this.manager.lastVendorMessage);
            } else {
                // Without a stored acknowledged message, the resend goes through the manager's
                // normal send path, with the inverted proxy-login state as one argument; this
                // branch does not call scheduleRetry itself.
                this.manager.sendMessage(this.manager.lastVendorMessage.getDst(), this.manager.lastVendorMessage, null, !this.manager.isProxyLogin2(), true, null);
            }
        }
    }

    // constructor
    public MeshRetryTask(MeshController meshController) {
        this.manager = meshController;
    }
}
