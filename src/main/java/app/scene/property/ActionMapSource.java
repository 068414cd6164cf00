package app.scene.property;

import com.dorrovo.argracesdk.scene.entity.ArgDeviceProperty;

import h.a.g_2;
import h.a.r.f_2;

import java.util.List;
import java.util.Map;

public class ActionMapSource implements f_2<List<ArgDeviceProperty>, g_2<Map<String, List<ArgDeviceProperty>>>> {

    public final Map<String, List<ArgDeviceProperty>> cache;

    public ActionMapSource(PropertyRepository repository, Map<String, List<ArgDeviceProperty>> cache) {
        this.cache = cache;
    }

    @Override
    public g_2<Map<String, List<ArgDeviceProperty>>> apply(List<ArgDeviceProperty> args) throws Exception {
        // The incoming list is ignored; the result holds the whole cache map, every product cached
        // so far.
        return g_2.m(cache);
    }
}
