package ai.solvovex.app.britetro.networksdk.protocol.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The device's soft-AP answer to the "Apconfig" command; code "0" means it took the Wi-Fi
 * credentials.
 */
public class DevCallBack {
    @SerializedName("Code")
    private String code;

    public String getCode() {
        return code;
    }
}
