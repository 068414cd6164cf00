/*
 * Builds an Observable that emits one JSON file name, chosen from the saved app locale, and maps
 * it through JsonListParser into the virtual-device list.
 */
package app.device.api;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.data.model.Arg_VirtualDevice;

import android.app.Application;

import app.britetro.callbacks.AppUtils;

import io.reactivex.Observable;

import java.util.List;
import java.util.Locale;

public class VirtualDeviceLoader {
    public VirtualDeviceLoader(Application application) {
    }

    public final Observable<List<Arg_VirtualDevice>> loadVirtualDevices() {
        // Chinese locales use the default file, all others the English one
        String deviceJson = "virtual_device.json";
        // For example, a saved Simplified Chinese locale keeps virtual_device.json, while a saved
        // French locale fails both checks and switches to the English file.
        if (!AppUtils.isSameLocale(AppUtils.getSavedLocale(MainApplication.instance), Locale.SIMPLIFIED_CHINESE)
                && !AppUtils.isSameLocale(AppUtils.getSavedLocale(MainApplication.instance), Locale.TRADITIONAL_CHINESE)) {
            deviceJson = "virtual_device_en.json";
        }
        // The locale is checked when this method is called, but the parse runs only once the
        // Observable is subscribed.
        return Observable.just(deviceJson).map(new JsonListParser(this));
    }
}
