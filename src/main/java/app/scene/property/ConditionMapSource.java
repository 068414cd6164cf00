/*
 * Discards the incoming list and returns an observable of the single shared cache map itself. The
 * following step therefore sees every product cached so far, not only the latest list.
 */
package app.scene.property;

import com.dorrovo.argracesdk.scene.entity.ArgDeviceProperty;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;

public class ConditionMapSource implements Function<List<ArgDeviceProperty>, Observable<Map<String, List<ArgDeviceProperty>>>> {

    public final Map<String, List<ArgDeviceProperty>> cache;

    public ConditionMapSource(PropertyRepository repository, Map<String, List<ArgDeviceProperty>> cache) {
        this.cache = cache;
    }

    @Override
    public Observable<Map<String, List<ArgDeviceProperty>>> apply(List<ArgDeviceProperty> args) throws Exception {
        return Observable.just(cache);
    }
}
