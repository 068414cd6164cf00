/*
 * Picks the base URL for four backend services (user, OSS, websocket and policy) from a settings
 * object's service type and location. A static block fills one map per service once, at class
 * load, keyed by strings like "Test.DE" made by key(). Each public lookup first checks the
 * arg.cloud.url system property and, if it is set and non-empty, returns it for every service and
 * combination. Otherwise it looks up the map and throws IllegalArgumentException when the
 * combination has no entry.
 */
package com.dorrovo.argracesdk.utils;

import com.dorrovo.argracesdk.ArgSystemSettings;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ArgSystemUtils {
    /**
     * Holds all nine combinations of Field, Development and Test with CN, US and DE, as do the
     * websocket and policy maps.
     */
    private static final Map<String, String> __userServiceBaseUrl;
    /**
     * Holds only four entries, Field and Development for CN and US, so an OSS lookup for Test or
     * for DE throws unless the override property is set.
     */
    private static final Map<String, String> __oSSServiceURLMap;
    private static final Map<String, String> _websocketBaseUrl;
    private static final Map<String, String> _policyServiceBaseUrl;
    /**
     * Joins the two enum names with a dot, for example Field and CN give "Field.CN".
     */
    private static final String URL_KEY_TEMPLATE = "%s.%s";

    static {
        // The maps are filled here and never written again, so callers only ever read them.
        __userServiceBaseUrl = new HashMap<>();
        __oSSServiceURLMap = new HashMap<>();
        _websocketBaseUrl = new HashMap<>();
        _policyServiceBaseUrl = new HashMap<>();

        // Entries are grouped by location: the CN rows for each service type, then US, then DE.
        __userServiceBaseUrl.put(key(ArgSystemSettings.ServiceType.Field,ArgSystemSettings.ServiceLocation.CN),"https://api.cloudhub.example:8143/");
        __userServiceBaseUrl.put(key(ArgSystemSettings.ServiceType.Development,ArgSystemSettings.ServiceLocation.CN),"http://203.0.113.10:8300/");
        __userServiceBaseUrl.put(key(ArgSystemSettings.ServiceType.Test,ArgSystemSettings.ServiceLocation.CN),"http://203.0.113.10:8100/");

        __userServiceBaseUrl.put(key(ArgSystemSettings.ServiceType.Field,ArgSystemSettings.ServiceLocation.US),"https://api-us.cloudhub.example");
        __userServiceBaseUrl.put(key(ArgSystemSettings.ServiceType.Development,ArgSystemSettings.ServiceLocation.US),"http://dev-us.cloudhub.example/");
        __userServiceBaseUrl.put(key(ArgSystemSettings.ServiceType.Test,ArgSystemSettings.ServiceLocation.US),"http://us-test.cloudhub.example:8100");

        __userServiceBaseUrl.put(key(ArgSystemSettings.ServiceType.Field,ArgSystemSettings.ServiceLocation.DE),"https://api-eu.cloudhub.example");
        __userServiceBaseUrl.put(key(ArgSystemSettings.ServiceType.Development,ArgSystemSettings.ServiceLocation.DE),"http://203.0.113.30/");
        __userServiceBaseUrl.put(key(ArgSystemSettings.ServiceType.Test,ArgSystemSettings.ServiceLocation.DE),"http://eu-test.cloudhub.example:8100");

        // Note that no Test row and no DE row are added to the OSS map.
        __oSSServiceURLMap.put(key(ArgSystemSettings.ServiceType.Field,ArgSystemSettings.ServiceLocation.CN),"http://203.0.113.20/");
        __oSSServiceURLMap.put(key(ArgSystemSettings.ServiceType.Development,ArgSystemSettings.ServiceLocation.CN),"http://203.0.113.20/");

        __oSSServiceURLMap.put(key(ArgSystemSettings.ServiceType.Field,ArgSystemSettings.ServiceLocation.US),"http://192.168.0.51:8080/");
        __oSSServiceURLMap.put(key(ArgSystemSettings.ServiceType.Development,ArgSystemSettings.ServiceLocation.US),"http://192.168.0.51:8080/");

        _websocketBaseUrl.put(key(ArgSystemSettings.ServiceType.Field,ArgSystemSettings.ServiceLocation.CN),"https://push.cloudhub.example/");
        _websocketBaseUrl.put(key(ArgSystemSettings.ServiceType.Development,ArgSystemSettings.ServiceLocation.CN),"http://203.0.113.10:8200/");
        _websocketBaseUrl.put(key(ArgSystemSettings.ServiceType.Test,ArgSystemSettings.ServiceLocation.CN),"http://203.0.113.10:8200/");

        _websocketBaseUrl.put(key(ArgSystemSettings.ServiceType.Field,ArgSystemSettings.ServiceLocation.US),"https://push-us.cloudhub.example/");
        _websocketBaseUrl.put(key(ArgSystemSettings.ServiceType.Development,ArgSystemSettings.ServiceLocation.US),"http://203.0.113.10:8200/");
        _websocketBaseUrl.put(key(ArgSystemSettings.ServiceType.Test,ArgSystemSettings.ServiceLocation.US),"http://us-test.cloudhub.example:8200/");

        _websocketBaseUrl.put(key(ArgSystemSettings.ServiceType.Field,ArgSystemSettings.ServiceLocation.DE),"https://push-eu.cloudhub.example/");
        _websocketBaseUrl.put(key(ArgSystemSettings.ServiceType.Development,ArgSystemSettings.ServiceLocation.DE),"http://203.0.113.10:8200/");
        _websocketBaseUrl.put(key(ArgSystemSettings.ServiceType.Test,ArgSystemSettings.ServiceLocation.DE),"http://eu-test.cloudhub.example:8200/");

        _policyServiceBaseUrl.put(key(ArgSystemSettings.ServiceType.Field,ArgSystemSettings.ServiceLocation.CN),"https://open.cloudhub.example/");
        _policyServiceBaseUrl.put(key(ArgSystemSettings.ServiceType.Development,ArgSystemSettings.ServiceLocation.CN),"https://open.cloudhub.example/");
        _policyServiceBaseUrl.put(key(ArgSystemSettings.ServiceType.Test,ArgSystemSettings.ServiceLocation.CN),"http://203.0.113.10:7003/");

        _policyServiceBaseUrl.put(key(ArgSystemSettings.ServiceType.Field,ArgSystemSettings.ServiceLocation.US),"https://open.cloudhub.example/");
        _policyServiceBaseUrl.put(key(ArgSystemSettings.ServiceType.Development,ArgSystemSettings.ServiceLocation.US),"https://open.cloudhub.example/");
        _policyServiceBaseUrl.put(key(ArgSystemSettings.ServiceType.Test,ArgSystemSettings.ServiceLocation.US),"http://203.0.113.10:7003/");

        _policyServiceBaseUrl.put(key(ArgSystemSettings.ServiceType.Field,ArgSystemSettings.ServiceLocation.DE),"https://open.cloudhub.example/");
        _policyServiceBaseUrl.put(key(ArgSystemSettings.ServiceType.Development,ArgSystemSettings.ServiceLocation.DE),"https://open.cloudhub.example/");
        _policyServiceBaseUrl.put(key(ArgSystemSettings.ServiceType.Test,ArgSystemSettings.ServiceLocation.DE),"http://203.0.113.10:7003/");

    }

    /**
     * The system property "arg.cloud.url" (for example http://127.0.0.1:8080/), when set, replaces
     * every base URL below, so that a run can point the SDK at a server of its own.
     */
    public static final String CLOUD_URL_PROPERTY = "arg.cloud.url";

    /**
     * Treats an empty property the same as an unset one, returning null, so setting arg.cloud.url
     * to "" falls back to the built-in maps.
     */
    private static String cloudUrlSetting() {
        String url = System.getProperty(CLOUD_URL_PROPERTY);
        return url == null || url.isEmpty() ? null : url;
    }

    /**
     * Both filling and lookup build keys through this method, so they always match. Locale.US
     * keeps the formatting independent of the device's default locale. A null type or location
     * makes name() throw NullPointerException.
     */
    private static String key(ArgSystemSettings.ServiceType serviceType,ArgSystemSettings.ServiceLocation serviceLocation) {
        return String.format(Locale.US,URL_KEY_TEMPLATE,serviceType.name(),serviceLocation.name());
    }

    /**
     * Example: with no override, Test with DE builds "Test.DE" and returns the entry stored for
     * that key.
     */
    public static String userServiceBaseUrl(ArgSystemSettings settings) {
        if (cloudUrlSetting() != null) {
            return cloudUrlSetting();
        }
        // A null settings object, or a null field in it, raises NullPointerException here rather
        // than the IllegalArgumentException below.
        String _key = key(settings.serviceType,settings.serviceLocation);
        String url = __userServiceBaseUrl.get(_key);
        if (url != null) {
            return url;
        } else {
            // Reached only when the type and location pair was never put into the map.
            throw new IllegalArgumentException("No specified base service URL found!");
        }
    }

    /**
     * With no override set, this lookup succeeds only for Field or Development with CN or US; for
     * example Test with CN builds "Test.CN", finds nothing and throws.
     */
    public static String oSSServiceBaseUrl(ArgSystemSettings settings) {
        if (cloudUrlSetting() != null) {
            return cloudUrlSetting();
        }
        String _key = key(settings.serviceType,settings.serviceLocation);
        String url = __oSSServiceURLMap.get(_key);
        if (url != null) {
            return url;
        } else {
            throw new IllegalArgumentException("No specified base service URL found!");
        }
    }

    /**
     * Same resolution order as the other lookups: override first, then the map, then an exception.
     */
    public static String websocketServiceBaseUrl(ArgSystemSettings settings) {
        if (cloudUrlSetting() != null) {
            return cloudUrlSetting();
        }
        String _key = key(settings.serviceType,settings.serviceLocation);
        String url = _websocketBaseUrl.get(_key);
        if (url != null) {
            return url;
        } else {
            throw new IllegalArgumentException("No specified base service URL found!");
        }
    }

    /**
     * In the policy map, Field and Development share one URL for all three locations; only Test
     * differs.
     */
    public static String policyServiceBaseUrl(ArgSystemSettings settings) {
        if (cloudUrlSetting() != null) {
            return cloudUrlSetting();
        }
        String _key = key(settings.serviceType,settings.serviceLocation);
        String url = _policyServiceBaseUrl.get(_key);
        if (url != null) {
            return url;
        } else {
            throw new IllegalArgumentException("No specified base service URL found!");
        }
    }
}
