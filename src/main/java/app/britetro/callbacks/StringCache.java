package app.britetro.callbacks;

import android.util.LruCache;

public abstract class StringCache {
    // sized by the byte length of the cached values, up to 1/16 of the maximum heap
    public static LruCache<String, String> cache = new LruCache<String, String>((int) (Runtime.getRuntime().maxMemory() / 16)) {
        @Override
        public int sizeOf(String key, String value) {
            // Counts bytes in the platform default charset. For example, "abc" counts as 3.
            return value.getBytes().length;
        }
    };
}
