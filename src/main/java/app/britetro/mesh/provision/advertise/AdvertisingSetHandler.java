package app.britetro.mesh.provision.advertise;

import android.bluetooth.le.AdvertisingSet;
import android.bluetooth.le.AdvertisingSetCallback;

/**
 * Keeps each advertising set that starts, so that a later broadcast updates its data instead of
 * starting another set; with keepSet false the set is only started.
 */
public class AdvertisingSetHandler extends AdvertisingSetCallback {
    public final BleAdvertiser advertiser;
    public final boolean keepSet;

    public AdvertisingSetHandler(BleAdvertiser advertiser, boolean keepSet) {
        this.advertiser = advertiser;
        this.keepSet = keepSet;
    }

    @Override
    public void onAdvertisingSetStarted(AdvertisingSet advertisingSet, int txPower, int status) {
        if (keepSet && status == ADVERTISE_SUCCESS && advertisingSet != null) {
            advertiser.advertisingSets.add(advertisingSet);
        }
    }

    @Override
    public void onAdvertisingSetStopped(AdvertisingSet advertisingSet) {
        advertiser.advertisingSets.remove(advertisingSet);
    }
}
