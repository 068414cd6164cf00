/*
 * Gson TypeToken subclass that carries the generic type List<Arg_VirtualDevice>, so JSON can be
 * parsed into that list.
 */
package app.device.api;

import ai.solvovex.app.britetro.data.model.Arg_VirtualDevice;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class VirtualDeviceListType extends TypeToken<List<Arg_VirtualDevice>> {
    public VirtualDeviceListType(VirtualDeviceLoader loader) {
    }
}
