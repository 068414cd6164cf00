/*
 * Picks a Wi-Fi provisioning sender by mode number and starts it with the network credentials.
 * selectProvider must run before startProvisioning, which otherwise throws IllegalStateException.
 * Each selectProvider call replaces the sender with a new instance.
 */
package app.mesh.setup;

import android.content.Context;

import app.log.AppLogger;
import app.mesh.provision.ProvisionSession;
import app.mesh.callback.ProvisionResultListener;
import app.mesh.setup.smartconfig.SmartConfigV3Sender;
import app.smartconfig.broadcast.SmartConfigBroadcaster;
import app.smartconfig.broadcast.SmartConfigSender;
import app.smartconfig.broadcast.SoftApProvisioner;
import app.text.TextHelper;

public class MeshSetupController {
    public SmartConfigSender provider;
    public Context context;
    public int mode;

    public MeshSetupController(Context context) {
        this.context = context;
    }

    public String startProvisioning(String ssid, String password, int netId, ProvisionResultListener provisionResultListener) {
        if(provider != null ) {
            // The password itself is not logged; a fixed mask is printed next to the SSID and
            // netId.
            AppLogger.info(TextHelper.concatTwoStrings("ssid:",ssid),TextHelper.concatTwoStrings("password:","******"),TextHelper.concatStringInt("cloudType:",netId));
            return provider.startSend(ssid, password, netId,provisionResultListener);
        } else throw new IllegalStateException("Must call use(...)");
    }

    public SmartConfigSender selectProvider(int mode) {
        this.mode = mode;
        // Mode 2 uses SoftApProvisioner, 3 uses SmartConfigV3Sender and 6 uses ProvisionSession.
        // Any other value, including 0 or a negative number, falls through to
        // SmartConfigBroadcaster.
        if(mode == 2) {  // 2, 慢闪模式
            AppLogger.info("**********开始慢闪*********");
            provider = new SoftApProvisioner(context);
        } else if(mode == 3) {  // 3
            provider = new SmartConfigV3Sender(context);
        } else if(mode == 6) {  // 6
            provider = new ProvisionSession();
        } else { // 其他, 快闪模式
            AppLogger.info("**********开始快闪*********");
            provider = new SmartConfigBroadcaster();
        }
        return provider;
    }
}
