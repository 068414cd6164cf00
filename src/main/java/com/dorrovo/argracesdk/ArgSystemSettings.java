/*
 * Bundles SDK configuration as public mutable fields: app and push credentials, network timeout,
 * environment, region, language, a token refresh flag, an Android Context and the app version. An
 * object can be built three ways: the empty constructor leaves every field at Java defaults (null,
 * 0, false), the copy constructor duplicates another object, and defaultSystemSettings builds a
 * fresh object with fixed values. The nested enums pair each constant with a code readable through
 * a getter.
 */
package com.dorrovo.argracesdk;

import android.content.Context;

public class ArgSystemSettings {

    /// Key
    public String appKey;

    /// Secert
    public String appSecret;

    /// PushKey
    public String pushAppKey;

    /// PushSecert
    public String pushAppSecret;

    /// Default timeout : second
    public int defaultNetworkTimeout;

    /// Service Type
    public ServiceType serviceType;

    /// Gray / production use
    public boolean isProdGray;

    /// Service Location
    public ServiceLocation serviceLocation;

    public ArgLanguageType languageType;
    public boolean isAutoRefreshToken;
    public Context context;
    /**
     * app version
     */
    public String appVersion;

    /// Service Environment type
    public enum ServiceType {
        Development(0),
        Field(1),
        Test(2);

        /**
         * The field initializer of 0 runs first and the constructor then overwrites it, so
         * getValue returns 0, 1 or 2 as listed.
         */
        private int value = 0;

        ServiceType(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    };

    /// Service Location
    public enum ServiceLocation {
        CN(0),
        US(1),
        DE(2);

        private int value = 0;

        ServiceLocation(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    };

    public enum ArgLanguageType {
        /**
         * Each constant carries a region-qualified tag such as zh_CN, returned by getValue, and a
         * shorter code such as zh, returned by getWeatherLang. The HK entry pairs zh_HK with
         * zh-hant.
         */
        ArgLanguageType_CN("zh_CN", "zh"),
        ArgLanguageType_EN("en_US", "en"),
        ArgLanguageType_DE("de_DE", "de"),
        ArgLanguageType_FR("fr_FR", "fr"),
        ArgLanguageType_IT("it_IT", "it"),
        ArgLanguageType_RU("ru_RU", "ru"),
        ArgLanguageType_HK("zh_HK", "zh-hant"),
        ArgLanguageType_ES("es_ES", "es");

        /**
         * These fields are public and not final, so any caller can change a constant's strings for
         * the whole process.
         */
        public String value;
        public String weatherLang;

        ArgLanguageType(String value, String weatherLang) {
            this.value = value;
            this.weatherLang = weatherLang;
        }

        public String getValue() {
            return this.value;
        }

        public String getWeatherLang() {
            return this.weatherLang;
        }
    };


    //构造默认配置
    public ArgSystemSettings defaultSystemSettings() {
        // An instance method that ignores this and returns a new object. languageType, context and
        // appVersion are not set, so they stay null.
        ArgSystemSettings sdkSystemSettings = new ArgSystemSettings();
        sdkSystemSettings.appKey = "appId";
        sdkSystemSettings.appSecret = "appSecret";
        sdkSystemSettings.pushAppKey = "pushAppId";
        sdkSystemSettings.pushAppSecret = "pushAppSecret";
        sdkSystemSettings.defaultNetworkTimeout = 10;
        sdkSystemSettings.serviceType = ServiceType.Field;
        sdkSystemSettings.isProdGray = false;
        sdkSystemSettings.serviceLocation = ServiceLocation.CN;
        sdkSystemSettings.isAutoRefreshToken = false;
        return sdkSystemSettings;
    }

    //构造copy配置
    public ArgSystemSettings(ArgSystemSettings sdkSystemSettings) {
        // Shallow copy: the Context and the strings are shared with the source, and a null
        // argument throws NullPointerException on this first read.
        appKey = sdkSystemSettings.appKey;
        appSecret = sdkSystemSettings.appSecret;
        pushAppKey = sdkSystemSettings.pushAppKey;
        pushAppSecret = sdkSystemSettings.pushAppSecret;
        defaultNetworkTimeout = sdkSystemSettings.defaultNetworkTimeout;
        serviceType = sdkSystemSettings.serviceType;
        isProdGray = sdkSystemSettings.isProdGray;
        serviceLocation = sdkSystemSettings.serviceLocation;
        languageType = sdkSystemSettings.languageType;
        isAutoRefreshToken = sdkSystemSettings.isAutoRefreshToken;
        context = sdkSystemSettings.context;
        appVersion = sdkSystemSettings.appVersion;
    }

    //构造空配置
    public ArgSystemSettings() {

    }
}
