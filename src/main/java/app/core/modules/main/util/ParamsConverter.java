/*
 * Walks the map's keys once and copies each value into the bundle according to its JS type. Nested
 * maps recurse, so the bundle has the same depth as the map.
 */
package app.core.modules.main.util;

import android.os.Bundle;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;

/**
 * Turns the params a JS page passes into the Bundle handed on to the next page: numbers as
 * doubles, maps as nested bundles, arrays as lists.
 */
public class ParamsConverter {

    public static Bundle convert(ReadableMap params) {
        // Null in gives null out, so callers must accept a null bundle.
        if (params == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        ReadableMapKeySetIterator keys = params.keySetIterator();
        while (keys.hasNextKey()) {
            String key = keys.nextKey();
            switch (params.getType(key)) {
                case Null:
                    // A JS null keeps its key, stored as a null string.
                    bundle.putString(key, null);
                    break;
                case Boolean:
                    bundle.putBoolean(key, params.getBoolean(key));
                    break;
                case Number:
                    // JS has a single number type, so integers arrive as doubles too. For example,
                    // 3 is read back with getDouble as 3.0.
                    bundle.putDouble(key, params.getDouble(key));
                    break;
                case String:
                    bundle.putString(key, params.getString(key));
                    break;
                case Map:
                    bundle.putBundle(key, convert(params.getMap(key)));
                    break;
                case Array:
                    // The array is not walked here, so maps inside it do not become bundles.
                    bundle.putSerializable(key, params.getArray(key).toArrayList());
                    break;
            }
        }
        return bundle;
    }
}
