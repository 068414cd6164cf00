/*
 * Holds the SDK session: the application, authorization, auth provider, system settings, API proxy
 * handler class, and a device manager that device queries and listeners are routed to.
 * sharedInstance lazily creates one shared object, but the public constructor allows more, and
 * each instance owns its own device manager. Most setters only store a reference with no checks,
 * so the matching getters return null until the config call has run.
 */
package com.dorrovo.argracesdk;

import com.dorrovo.argracesdk.device.ArgDeviceManager;
import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.login.ArgAuthProvider;
import com.dorrovo.argracesdk.login.ArgAuthorization;
import com.dorrovo.argracesdk.network.retrofit.ApiProxyHandler;

import java.util.List;
import java.util.Map;

public class ArgSessionManager {
    final private static String LOG_TAG = "ArgSessionManager";

    private ArgApplication mApplication;
    private static ArgSessionManager _argSessionManager = null;
    public boolean isbind = false;
    public String token = "";
    public ArgDeviceListener deviceCallback;

    public ArgSystemSettings systemSettings;

    /**
     * Created on the first call and returned on every later call; getApplication stays null until
     * init runs.
     */
    public static ArgSessionManager sharedInstance() {
        if (_argSessionManager == null) {
            _argSessionManager = new ArgSessionManager();
        }
        return _argSessionManager;
    }

    public ArgSessionManager() {
    }

    /**
     * Returns this so sharedInstance().init(app) can be chained.
     */
    public ArgSessionManager init(ArgApplication application) {
        this.mApplication = application;
        return this;
    }

    public ArgApplication getApplication() {
        return this.mApplication;
    }

    public void configAuthorization(ArgAuthorization authorization) {
        this.authorization = authorization;
    }

    public ArgAuthorization getAuthorization() {
        return authorization;
    }

    /**
     * Delegates to the device manager built when this instance was constructed, so it works before
     * any other configuration call.
     */
    public void configMutableDevices(Map<String, ArgDevice> deviceMap) {
        argDeviceManager.configMutableDevices(deviceMap);
    }

    private ArgAuthorization authorization;
    private ArgAuthProvider authProvider;

    public void configUserAuthProvider(ArgAuthProvider provider) {
        authProvider = provider;
    }

    public ArgAuthProvider getAuthProvider() {
        return authProvider;
    }

    // 系统配置信息，只写入已创建的单例
    public void configSystemSetting(ArgSystemSettings systemSettings) {
        // Reads the static shared instance rather than this, so calling it on a separately
        // constructed object updates the shared one. If sharedInstance has never run, the settings
        // are dropped and getSystemSettings stays null.
        ArgSessionManager instance = _argSessionManager;
        if (instance != null) {
            instance.systemSettings = systemSettings;
        }
    }

    public ArgSystemSettings getSystemSettings() {
        return systemSettings;
    }

    private ArgDeviceManager argDeviceManager = new ArgDeviceManager();
    /**
     * Stores a handler class, not an object.
     */
    public Class<? extends ApiProxyHandler> apiProxyHandler;

    public void setApiProxyHandler(Class<? extends ApiProxyHandler> apiProxyHandler) {
        this.apiProxyHandler = apiProxyHandler;
    }

    public Class<? extends ApiProxyHandler> getApiProxyHandler() {
        return this.apiProxyHandler;
    }

    //设备回调
    public void addDeviceListener(ArgDeviceListener deviceCallback) {
        //添加设备回调
        this.deviceCallback = deviceCallback;
        // deviceCallback keeps only the latest listener, while each call also forwards its
        // listener to the device manager.
        argDeviceManager.addDeviceListener(deviceCallback);
    }

    //获取设备列表
    public List<ArgDevice> getDevices() {
        return argDeviceManager.getDevices();
    }

    //获取设备管理器
    public ArgDeviceManager getArgDeviceManager() {
        return argDeviceManager;
    }

    /**
     * Lookup is fully delegated; the result for an unknown id depends on the device manager.
     */
    public ArgDevice queryDeviceByPlaceHolderId(String placeHolderId) {
        return argDeviceManager.queryDeviceByPlaceHolderId(placeHolderId);
    }
}
