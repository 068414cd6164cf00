/*
 * Wraps one MMKV instance per id, and its getters delegate to it. getStore first looks in the
 * static map for a store with that id. On a miss it creates the map if needed and builds a new
 * store.
 */
package app.home.helper;

import com.tencent.mmkv.MMKV;

import java.util.concurrent.ConcurrentHashMap;

public class MmkvStore {

    public MMKV kv;
    public static ConcurrentHashMap<String, MmkvStore> instances;

    public static MmkvStore getStore(String path) {
        if (instances != null && instances.get(path) != null) {
            return instances.get(path);
        }
        if (instances == null) {
            instances = new ConcurrentHashMap<>();
        }

        return new MmkvStore(path);
    }

    public static MmkvStore getHouseStore() {
        return getStore("HouseData");
    }

    public static MmkvStore getPermissionStore() {
        return getStore("permission");
    }

    public int getInt(String path){
        // MMKV returns 0 for a missing key, so a missing key and a stored 0 look the same.
        return kv.decodeInt(path);
    }

    public String getString(String path){
        return kv.decodeString(path);
    }

    public MmkvStore(String store) {
        // MMKV.mmkvWithID requires MMKV.initialize to have run first.
        kv = MMKV.mmkvWithID(store);
    }
}
