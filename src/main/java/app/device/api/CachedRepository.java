/*
 * Gives repositories a key-value cache over the shared StringCache LruCache and stores every value
 * as a string: plain numbers and strings as their text, other objects as Gson JSON. Values can be
 * read back raw or parsed with Gson. Empty or null keys are ignored on write and remove, and read
 * as null. The nested ListenerWrapper forwards failures to a wrapped listener, and
 * ActionResultCallback builds on it to report success as a generic action result.
 */
package app.device.api;

import ai.solvovex.app.britetro.data.model.Britetro_ActionResultModel;

import android.text.TextUtils;
import android.util.LruCache;

import app.britetro.callbacks.StringCache;
import app.mvvm.result.ResultCodes;
import app.mvvm.result.SimpleResultCallback;

import com.google.gson.Gson;

public abstract class CachedRepository extends ResultCodes {

    /**
     * Prefixes a key with a fixed namespace, e.g. "42" becomes "Repository_42".
     */
    public String getKeyOfCacheItem(String keyItem) {
        return String.format("Repository_%s", keyItem);
    }

    public String getValueFromCache(String keyName) {
        LruCache<String, String> cache = StringCache.cache;
        return TextUtils.isEmpty(keyName) ? null : cache.get(keyName);
    }

    public void saveToCache(String keyName, Object value) {
        LruCache<String, String> cache = StringCache.cache;
        if (!TextUtils.isEmpty(keyName) && value != null) {
            // The class checks are exact, so only Integer, Long, Float and Double count as numbers
            // here, while String is matched with instanceof. A Short or Boolean value, for
            // example, takes the JSON branch.
            Class<?> valueClass = value.getClass();
            // simple values are stored as their text, everything else as JSON
            if (valueClass == Integer.class || valueClass == Long.class || value instanceof String
                    || valueClass == Float.class || valueClass == Double.class) {
                cache.put(keyName, value.toString());
            } else {
                cache.put(keyName, new Gson().toJson(value));
            }
        }
    }

    public void removeFromCache(String keyName) {
        LruCache<String, String> cache = StringCache.cache;
        if (!TextUtils.isEmpty(keyName)) {
            cache.remove(keyName);
        }
    }

    /**
     * A null data value (empty key or cache miss) makes Gson return null. Any parse error is
     * swallowed and also yields null, so a caller cannot tell a miss from unparseable data.
     */
    public <T> T getValueFromCache(String keyName, Class<T> valueType) {
        LruCache<String, String> cache = StringCache.cache;
        String data = TextUtils.isEmpty(keyName) ? null : cache.get(keyName);
        try {
            return new Gson().fromJson(data, valueType);
        } catch (Exception x) {
            return null;
        }
    }

    /**
     * Always reports a fresh successful Britetro_ActionResultModel and discards whatever value the
     * server returned.
     */
    public static class ActionResultCallback extends ListenerWrapper<Object> {
        public ActionResultCallback(SimpleResultCallback<Britetro_ActionResultModel> listener) {
            super(listener);
        }

        @Override
        public void onSuccess(Object value) {
            if (listener != null) {
                listener.onSuccess(Britetro_ActionResultModel.ofSuccessful());
            }
        }
    }

    /**
     * onSuccess is left abstract so each subclass decides what to report. The listener field is a
     * raw type, so a subclass can report a different type than it receives, as
     * ActionResultCallback does.
     */
    public static abstract class ListenerWrapper<T> implements SimpleResultCallback<T> {
        public SimpleResultCallback listener;

        public ListenerWrapper(SimpleResultCallback listener) {
            this.listener = listener;
        }

        @Override
        public void onFailure(int errorCode, String errorInfo) {
            if (listener != null) {
                listener.onFailure(errorCode, errorInfo);
            }
        }
    }
}
