/*
 * Turns a map from product key to property list into the devices usable for scene actions. A
 * product qualifies only when the first property in its list has at least one child property.
 * Every device with a qualifying product key is kept, and the resulting list goes to the
 * listener's onSuccess, even when it is empty.
 */
package app.scene.property;

import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.scene.entity.ArgDeviceProperty;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/*
过滤掉子属性为空的产品
 */
public class ActionDeviceFilter implements Consumer<Map<String, List<ArgDeviceProperty>>> {

    public final List<ArgDevice> devices;
    public final SimpleResultCallback<List<ArgDevice>> listener;

    public ActionDeviceFilter(PropertyRepository repository, List<ArgDevice> devices, SimpleResultCallback<List<ArgDevice>> listener) {
        this.devices = devices;
        this.listener = listener;
    }

    @Override
    public void accept(Map<String, List<ArgDeviceProperty>> productPropertyMap) throws Exception {
        // 过滤子属性为空的设备
        final List<ArgDevice> validDevices = new ArrayList<ArgDevice>();
        for (String key : productPropertyMap.keySet()) {
            // Only the first entry is checked. A null or empty list, a null first entry, or a null
            // or empty child list each drops the product.
            if (productPropertyMap.get(key) != null && productPropertyMap.get(key).size() > 0
                    && productPropertyMap.get(key).get(0) != null
                    && productPropertyMap.get(key).get(0).getChildPropertyList() != null
                    && productPropertyMap.get(key).get(0).getChildPropertyList().size() > 0) {
                // Matching uses exact equals on the product key, so one product can add several
                // devices. Devices whose key is absent from the map are never added.
                for (ArgDevice device : devices) {
                    if (device.getProductKey().equals(key)) {
                        validDevices.add(device);
                    }
                }
            }
        }
        listener.onSuccess(validDevices);
    }
}
