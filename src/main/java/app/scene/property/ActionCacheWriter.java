/*
 * Stores one product's fetched action properties in the loader's shared cache under its product
 * key, replacing any earlier entry. It runs for every list the loader emits, including the empty
 * fallback list.
 */
package app.scene.property;

import com.dorrovo.argracesdk.scene.entity.ArgDeviceProperty;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ActionCacheWriter implements Consumer<List<ArgDeviceProperty>> {

    public final ActionPropertyLoader loader;
    public final String productKey;

    public ActionCacheWriter(ActionPropertyLoader loader, String productKey) {
        this.loader = loader;
        this.productKey = productKey;
    }

    @Override
    public void accept(List<ArgDeviceProperty> ls) throws Exception {
        // 更新缓存
        loader.cache.put(productKey, ls);
    }
}
