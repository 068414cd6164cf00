/*
 * Pairs one gateway device with the list of devices returned with it. Both are stored by
 * reference, and the list is null until set.
 */
package com.dorrovo.argracesdk.device.entity;

import java.util.List;

public class ArgGateWayDetail {

    public ArgDevice getGateway() {
        return gateway;
    }

    public List<ArgDevice> getDevices() {
        return devices;
    }

    public void setGateway(ArgDevice gateway) {
        this.gateway = gateway;
    }

    public void setDevices(List<ArgDevice> devices) {
        this.devices = devices;
    }

    private ArgDevice gateway;
    private List<ArgDevice> devices;
}
