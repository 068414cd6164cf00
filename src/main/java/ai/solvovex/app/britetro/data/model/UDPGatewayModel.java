/*
 * Tracks a gateway on the local network by net id, IP and uuid, and decides whether it is online
 * from the time of its last heartbeat.
 */
package ai.solvovex.app.britetro.data.model;

/**
 * 局域网网关
 */
public class UDPGatewayModel {
    private int netId;
    private String ip;
    private String uuid;
    private long lastHeartBeatTime;

    public UDPGatewayModel() {
    }

    public String getIp() {
        return ip;
    }

    public long getLastHeartBeatTime() {
        return lastHeartBeatTime;
    }

    public int getNetId() {
        return netId;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isOnline() {
        // Online when the last heartbeat is at most 30000 ms old; a heartbeat 31 s ago gives
        // false. The no-arg constructor leaves the time at 0, so such an instance reads offline
        // until setLastHeartBeatTime is called.
        return System.currentTimeMillis() - lastHeartBeatTime <= 30 * 1000L;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setLastHeartBeatTime(long lastHeartBeatTime) {
        this.lastHeartBeatTime = lastHeartBeatTime;
    }

    public void setNetId(int netId) {
        this.netId = netId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public UDPGatewayModel(int netId, String ip) {
        this.netId = netId;
        this.ip = ip;
        // Stamps the current time, so a newly built gateway starts out online.
        this.lastHeartBeatTime = System.currentTimeMillis();
    }
}
