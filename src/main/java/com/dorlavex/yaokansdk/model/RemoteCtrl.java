/*
 * A remote control stored through LitePal, first filled by Gson and then completed by parseJs from
 * the raw response. parseJs routes rc_command by type. An air conditioner keeps it as JSON text
 * and turns it into the airCmd map through initAirCmd; every other type turns each entry into an
 * RcCmd. getRcCmd hides reverse keys, while getRcCmdAll returns the list as stored. airCmd is only
 * set by initAirCmd, so a restored instance has a null map until initAirCmd runs.
 */
package com.dorlavex.yaokansdk.model;

import android.text.TextUtils;

import com.dorlavex.litepal.crud.LitePalSupport;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 本地保存的遥控器。按键指令(RcCmd)以 uuid 关联另存；空调(be_rc_type 7)的指令与属性以 JSON 存于 airCmdString，
 * initAirCmd 把它解析为 airCmd。
 */
public class RemoteCtrl extends LitePalSupport {
    private int id;
    private String uuid;
    private String rid;
    private String name;
    private String mac;
    private String device_id;
    /**
     * Defaults to an empty string rather than null, and no setter is declared.
     */
    private String place = "";
    /**
     * Holds JSON text; parseJs replaces it with a rebuilt operator object.
     */
    @SerializedName("provider_json")
    private String provider;
    private String rmodel;
    private String be_rmodel;
    private int be_rc_type;
    private int bid;
    private int rc_command_type;
    /**
     * Defaults to "0"; isRf is true only for exactly "1", so null or any other text means not RF.
     */
    private String rf = "0";
    private String rf_body;
    @SerializedName("study_id")
    private String studyId;
    private String air_status_index;
    /**
     * The stored source for the air conditioner data; airCmd is derived from it.
     */
    private String airCmdString;
    private List<RcCmd> rcCmd;
    private Map<String, Object> airCmd;

    /**
     * 用接口原始 JSON({"data":{...}})补全 Gson 解析不了的部分：rc_command(按键表或空调指令)与 provider
     *
     * @param ctrl Gson 解析出的遥控器，为 null 时返回 null
     * @param js   原始 JSON，可为 null
     */
    public static RemoteCtrl parseJs(RemoteCtrl ctrl, JSONObject js) {
        if (ctrl == null) {
            return null;
        }
        // Without js or its data object, ctrl comes back unchanged.
        JSONObject data = js == null ? null : js.optJSONObject("data");
        if (data == null) {
            return ctrl;
        }
        // When rc_command is missing, existing commands are left alone; when it is present, they
        // are replaced wholesale.
        JSONObject command = data.optJSONObject("rc_command");
        if (command != null) {
            // The branch reads the be_rc_type that Gson already filled in, so it must be set
            // before this call.
            if (ctrl.getBe_rc_type() == 7) {
                ctrl.airCmdString = command.toString();
                ctrl.initAirCmd();
            } else {
                List<RcCmd> list = new ArrayList<>();
                Iterator<String> keys = command.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // Entries whose value is not an object are skipped, e.g. "power": "x".
                    JSONObject item = command.optJSONObject(key);
                    if (item == null) {
                        continue;
                    }
                    // A missing name or value falls back to the key, and a missing stand_key or
                    // order_no falls back to 1. So {"power":{}} gives name power and value power.
                    RcCmd cmd = new RcCmd(ctrl.getRid(), item.optString("name", key), item.optString("value", key));
                    cmd.setStand_key(item.optInt("stand_key", 1));
                    cmd.setOrder_no(item.optInt("order_no", 1));
                    list.add(cmd);
                }
                ctrl.rcCmd = list;
            }
        }
        JSONObject provider = data.optJSONObject("provider");
        if (provider != null) {
            // Rebuilt with renamed keys: operatorId becomes id and operatorName becomes name.
            // Absent fields become an empty string or 0.
            JSONObject operator = new JSONObject();
            try {
                operator.put("id", provider.optString("operatorId"));
                operator.put("name", provider.optString("operatorName"));
                operator.put("bid", provider.optInt("bid"));
                operator.put("v", provider.optInt("v"));
                operator.put("areaId", provider.optInt("areaId"));
            } catch (org.json.JSONException ignored) {
                // keys and values are plain
            }
            ctrl.provider = operator.toString();
        }
        return ctrl;
    }

    /**
     * 把保存的空调指令 JSON 解析为 airCmd
     */
    @SuppressWarnings("unchecked")
    public void initAirCmd() {
        // Null or empty text leaves airCmd as it was rather than clearing it. Gson returns the
        // numbers in this map as Double.
        if (!TextUtils.isEmpty(airCmdString)) {
            airCmd = new Gson().fromJson(airCmdString, Map.class);
        }
    }

    public boolean isRf() {
        return "1".equals(rf);
    }

    /**
     * 按键指令，不含学习时记下的反向按键(值以 _r 结尾)
     */
    public List<RcCmd> getRcCmd() {
        // A null list stays null, not empty. Otherwise a new list is built on each call, so
        // changing it leaves rcCmd untouched. For example, values power and power_r keep only
        // power, and a null value is kept.
        if (rcCmd == null) {
            return null;
        }
        List<RcCmd> list = new ArrayList<>();
        for (RcCmd cmd : rcCmd) {
            if (cmd.getValue() == null || !cmd.getValue().endsWith("_r")) {
                list.add(cmd);
            }
        }
        return list;
    }

    /**
     * Includes the _r entries and returns the stored list itself, so edits to it change this
     * remote.
     */
    public List<RcCmd> getRcCmdAll() {
        return rcCmd;
    }

    public void setRcCmd(List<RcCmd> rcCmd) {
        this.rcCmd = rcCmd;
    }

    public int getId() {
        return id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getPlace() {
        return place;
    }

    public String getProvider() {
        return provider;
    }

    public String getRmodel() {
        return rmodel;
    }

    public String getBe_rmodel() {
        return be_rmodel;
    }

    public int getBe_rc_type() {
        return be_rc_type;
    }

    public void setBe_rc_type(int be_rc_type) {
        this.be_rc_type = be_rc_type;
    }

    public int getBid() {
        return bid;
    }

    public void setBid(int bid) {
        this.bid = bid;
    }

    public int getRc_command_type() {
        return rc_command_type;
    }

    public String getRf() {
        return rf;
    }

    public void setRf(String rf) {
        this.rf = rf;
    }

    public String getRf_body() {
        return rf_body;
    }

    public String getStudyId() {
        return studyId;
    }

    public void setStudyId(String studyId) {
        this.studyId = studyId;
    }

    public String getAir_status_index() {
        return air_status_index;
    }

    public String getAirCmdString() {
        return airCmdString;
    }
}
