/*
 * A single manager is created through instanceLANManager and keeps the application as ctx. putSc
 * fills a copy-on-write set, and reset empties it.
 */
package com.dorlavex.yaokansdk.manager;

import android.app.Application;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 局域网管理：记录智能配网得到的设备 mac，并解析局域网 TCP(TcpClient)收到的设备消息
 */
public class LANManager extends BaseManager {

    private static LANManager instance;
    private final Set<String> scMacs = new CopyOnWriteArraySet<>();

    private LANManager(Application application) {
        this.ctx = application;
    }

    /**
     * Returns null until first called with a non-null application; arguments given to later calls
     * are ignored.
     */
    public static synchronized LANManager instanceLANManager(Application application) {
        if (instance == null && application != null) {
            instance = new LANManager(application);
        }
        return instance;
    }

    public static LANManager instanceLANManager() {
        return instance;
    }

    /**
     * 开始新一次配网前清空记录
     */
    public void reset() {
        scMacs.clear();
    }

    public void putSc(String mac) {
        // MACs are upper-cased, so aa:bb and AA:BB are stored as one entry; null is ignored.
        if (mac != null) {
            scMacs.add(mac.toUpperCase());
        }
    }
}
