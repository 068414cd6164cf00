/*
 * Name resolution for API hosts, handed to OkHttp's system resolver.
 */
package com.dorrovo.argracesdk.network;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

/**
 * 接口域名解析，交给系统 DNS
 */
public class ApiDns implements Dns {
    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        // Delegates directly, so results and UnknownHostException are the platform's own.
        return Dns.SYSTEM.lookup(hostname);
    }
}
