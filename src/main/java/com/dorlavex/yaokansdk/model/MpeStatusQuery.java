/*
 * Holds a status query with main and endpoint MACs, a did and a tid, and turns itself into JSON
 * with Gson. All four values are set by the constructor and sent as they are.
 */
package com.dorlavex.yaokansdk.model;

import com.google.gson.Gson;

public class MpeStatusQuery {
    private String main_mac;
    private String endpoint_mac;
    private String did;
    /**
     * tid has no accessor, yet getJson still includes it because Gson reads the fields directly.
     */
    private String tid;

    public MpeStatusQuery(String main_mac, String endpoint_mac, String did, String tid) {
        this.main_mac = main_mac;
        this.endpoint_mac = endpoint_mac;
        this.did = did;
        this.tid = tid;
    }

    public String getDid() {
        return did;
    }

    public String getEndpoint_mac() {
        return endpoint_mac;
    }

    /**
     * Builds a new Gson on each call and uses the field names as keys. Fields that are null are
     * left out, since that is Gson's default.
     */
    public String getJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    public String getMain_mac() {
        return main_mac;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public void setEndpoint_mac(String endpoint_mac) {
        this.endpoint_mac = endpoint_mac;
    }

    public void setMain_mac(String main_mac) {
        this.main_mac = main_mac;
    }
}
