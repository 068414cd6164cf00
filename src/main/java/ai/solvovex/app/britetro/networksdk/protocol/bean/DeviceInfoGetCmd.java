/*
 * Gson bean holding a command together with a cloud type, domain and port, each written under its
 * capitalized @SerializedName key. Callers fill it through the setters, and under default Gson
 * settings any field left null is left out of the JSON.
 */
package ai.solvovex.app.britetro.networksdk.protocol.bean;

import com.google.gson.annotations.SerializedName;

public class DeviceInfoGetCmd {
    @SerializedName("CloudType")
    private String cloudType;

    @SerializedName("Command")
    private String command;

    @SerializedName("Domain")
    private String domain;

    @SerializedName("Port")
    private String port;

    public DeviceInfoGetCmd() {
    }

    public String getCloudType() {
        return cloudType;
    }

    public String getCommand() {
        return command;
    }

    public String getDomain() {
        return domain;
    }

    public String getPort() {
        return port;
    }

    public void setCloudType(String cloudType) {
        this.cloudType = cloudType;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setPort(String port) {
        this.port = port;
    }
}
