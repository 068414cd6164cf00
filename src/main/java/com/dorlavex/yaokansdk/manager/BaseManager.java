/*
 * Turns raw text messages from hardware devices into typed events sent through
 * Yaokan.instance().onBBC, and turns presence changes into online and offline events. parseMsg
 * strips line breaks and drops a payload that repeats the previous one within a second, using
 * static fields in Contants. It then picks one branch by ordered substring checks, parses the text
 * with Gson and forwards a YkMessage tagged with a MsgType. Learning results also rely on state
 * set beforehand through setRemoteCtrl and setKey: the learned code is uploaded through
 * irInterface, saved through DBUtils and published through WANManager, and remoteCtrl is cleared
 * afterwards. The two notify overloads report presence, and the device overload also finishes a
 * pending network configuration whose mac matches.
 */
package com.dorlavex.yaokansdk.manager;

import app.text.TextHelper;

import android.app.Application;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.internal.Primitives;
import com.orhanobut.hawk.Hawk;
import com.dorlavex.yaokansdk.Contants;
import ai.star.oem.R;
import com.dorlavex.yaokansdk.callback.DeviceCallBack;
import com.dorlavex.yaokansdk.callback.YaokanSDKListener;
import com.dorlavex.yaokansdk.model.AirPower;
import com.dorlavex.yaokansdk.model.AirStatus;
import com.dorlavex.yaokansdk.model.AppleStudyResult;
import com.dorlavex.yaokansdk.model.BaseR;
import com.dorlavex.yaokansdk.model.BigAppleCtrlList;
import com.dorlavex.yaokansdk.model.BindRFResult;
import com.dorlavex.yaokansdk.model.CheckVersionResult;
import com.dorlavex.yaokansdk.model.CtrlStatus;
import com.dorlavex.yaokansdk.model.CtrlSynStatus;
import com.dorlavex.yaokansdk.model.CtrlSynStatusStatus;
import com.dorlavex.yaokansdk.model.DeviceResult;
import com.dorlavex.yaokansdk.model.DownloadResult;
import com.dorlavex.yaokansdk.model.GfskStatus;
import com.dorlavex.yaokansdk.model.HardInfo;
import com.dorlavex.yaokansdk.model.LanDevice;
import com.dorlavex.yaokansdk.model.MpeBindResult;
import com.dorlavex.yaokansdk.model.MpeStatusReport;
import com.dorlavex.yaokansdk.model.ProgressResult;
import com.dorlavex.yaokansdk.model.RemoteCtrl;
import com.dorlavex.yaokansdk.model.RoomResult;
import com.dorlavex.yaokansdk.model.SetKeepAliveResult;
import com.dorlavex.yaokansdk.model.SetVoiceResult;
import com.dorlavex.yaokansdk.model.SmartConfigResult;
import com.dorlavex.yaokansdk.model.SoftApConfigResult;
import com.dorlavex.yaokansdk.model.StudyResult;
import com.dorlavex.yaokansdk.model.UpdateKeyMsg;
import com.dorlavex.yaokansdk.model.YkDevice;
import com.dorlavex.yaokansdk.model.YkMessage;
import com.dorlavex.yaokansdk.model.e.MsgType;
import com.dorlavex.yaokansdk.utils.DBUtils;
import com.dorlavex.yaokansdk.utils.Logger;
import com.dorlavex.yk.YKTools;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * All fields are public and can be replaced at any time; parseMsg reads remoteCtrl, key,
 * sdkListener and irInterface at the moment a message arrives, not when learning starts.
 */
public class BaseManager {

    /**
     * Used for the WANManager lookup in the LAN notify overload and for the success string
     * resource in the soft AP configuration path.
     */
    public Application ctx;

    public List<DeviceCallBack> callBacks = new ArrayList<>();

    /**
     * Shared by most branches; several branches build a fresh Gson instead, which has the same
     * default configuration.
     */
    public Gson gson = new Gson();

    /**
     * The remote that a pending learning result belongs to; parseMsg sets it to null after every
     * upload attempt, so it must be set again before each learning.
     */
    public RemoteCtrl remoteCtrl;

    /**
     * Name of the button being learned; it becomes both the outer property name and the "key"
     * value in the uploaded JSON.
     */
    public String key;

    /**
     * Passed to onBBC only for CtrlStatus, MpeBindResult, MpeStatusReport and the registration
     * error event; every other event passes null.
     */
    public YaokanSDKListener sdkListener;

    public YkanIRInterfaceImpl irInterface = new YkanIRInterfaceImpl();

    /**
     * Only the offline case does anything; an online LanDevice produces no event. Offline is
     * suppressed while WANManager still holds a device for the same did, so a device still
     * reachable over WAN is not reported as gone when the LAN loses it.
     */
    public void notify(LanDevice lanDevice, boolean online) {
        YkDevice ykDevice = lanDevice.transToDevice();
        if (!online) {
            if (WANManager.instanceWANManager(ctx, Yaokan.instance().getMUrl()).getWanDevices(lanDevice.getDid()) != null) {
                return;
            }
            Yaokan.instance().onBBC(MsgType.DeviceOffline, new YkMessage(0, "", ykDevice), null);
        }
    }

    /**
     * Handles one message from the device identified by mac; tag only labels log lines. Every
     * branch ends in at most one onBBC call, or in a local save for the powerCon case.
     */
    public void parseMsg(String mac, String tag, String result) {
        // Built before the empty check and used only as a log tag, e.g. tag "lan" and mac "AABB"
        // give "lan_AABB".
        String tagMac = TextHelper.concatThreeStrings(tag, "_", mac);
        if (TextUtils.isEmpty(result) || TextUtils.isEmpty(mac)) {
                return;
        }

        // A 16-character identifier is swapped for the mac that WANManager maps it to, but only
        // when a WANManager instance already exists.
        if (mac.length() == 16 && WANManager.instanceWANManager() != null) {
            mac = WANManager.instanceWANManager().getMac(mac);
        }
        // Removing CR and LF makes the substring checks and the duplicate comparison see
        // single-line text, so "{...}\r\n" and "{...}" count as the same message.
        String realResult = result.replaceAll("\r", "").replaceAll("\n", "");
        long nowTime = System.currentTimeMillis();
        // A payload equal to the last accepted one is dropped if it comes within 1000 ms. lastTime
        // is refreshed even on a drop, so copies arriving at 0, 800 and 1600 ms pass only once,
        // because each gap is measured from the previous copy.
        if (Contants.lastString.equals(realResult) && (nowTime - Contants.lastTime < 1000)) {
            Contants.lastTime = nowTime;
            Logger.e(tagMac, "return :" + realResult);
            return;
        }
        Logger.e(tagMac, realResult);

        // Recorded only for messages that pass the check, so the next duplicate comparison uses
        // this payload.
        Contants.lastTime = nowTime;
        Contants.lastString = realResult;
        // Branches are plain substring tests, so their order decides the result: "downloadrid"
        // also contains "download", and only this earlier branch keeps such messages out of the
        // generic download branch further down.
        if (realResult.contains("\"type\":\"downloadrid\"")) {
            DeviceResult downloadCodeResult = gson.fromJson(realResult, DeviceResult.class);
            // For a non-primitive class Primitives.wrap returns that class unchanged, so the cast
            // only type-checks and lets null through; the null check below handles a message Gson
            // could not fill.
            DeviceResult downcode = Primitives.wrap(DeviceResult.class).cast(downloadCodeResult);
            if (downcode != null) {
                // The stamped mac is the possibly remapped one from above, so listeners see the
                // device mac rather than a 16-character identifier.
                downcode.setMac(mac);
                Yaokan.instance().onBBC(MsgType.DownloadCode,
                        new YkMessage(0, new Gson().toJson(downcode), downcode, mac), null);
            }
        } else if (realResult.contains("\"type\":\"delrid\"")) {
            DeviceResult delCtrlResult = gson.fromJson(realResult, DeviceResult.class);
            DeviceResult delCtrl = Primitives.wrap(DeviceResult.class).cast(delCtrlResult);
            if (delCtrl != null) {
                delCtrl.setMac(mac);
                Yaokan.instance().onBBC(MsgType.DelAppleCtrl,
                        new YkMessage(0, new Gson().toJson(delCtrl), delCtrl, mac), null);
            }

        } else if (realResult.contains("\"type\":\"readrid\"")) {
            // The readrid reply carries rows as untyped Object arrays, which are flattened into
            // CtrlStatus entries below.
            BigAppleCtrlList bigAppleCtrlList = gson.fromJson(realResult, BigAppleCtrlList.class);
            BigAppleCtrlList bigAppleCtrlListResult = Primitives.wrap(BigAppleCtrlList.class).cast(bigAppleCtrlList);
            if (bigAppleCtrlListResult != null) {

                bigAppleCtrlListResult.setMac(mac);
                List<CtrlStatus> statusList = new ArrayList<>();
                if (bigAppleCtrlListResult.getData() != null && bigAppleCtrlListResult.getData().length > 0) {
                    for (int i = 0; i < bigAppleCtrlListResult.getData().length; i++) {
                        Object[] dt = bigAppleCtrlListResult.getData()[i];
                        // Rows with fewer than 4 elements are skipped; element 0 is read as a
                        // string and element 2 as a number.
                        if (dt == null || dt.length < 4) {
                            continue;
                        }
                        // Gson parses untyped JSON numbers as Double, hence the Double cast before
                        // intValue, e.g. 2.0 becomes 2.
                        CtrlStatus ctrlStatus = new CtrlStatus((String) dt[0], ((Double) dt[2]).intValue());
                        // Relies on CtrlStatus equality to drop repeated rows, so the first
                        // occurrence wins.
                        if (!statusList.contains(ctrlStatus)) {
                            statusList.add(ctrlStatus);
                        }
                    }
                }
                // Sent even when no row survived, in which case listeners get an empty list.
                Yaokan.instance().onBBC(MsgType.AppleCtrlList, new YkMessage(0, "",
                        statusList, mac), null);
            }
        } else if (realResult.contains("\"type\":\"ir_mode\"")) {
            BindRFResult bindRFResult = gson.fromJson(realResult, BindRFResult.class);
            BindRFResult rfResult = Primitives.wrap(BindRFResult.class).cast(bindRFResult);
            if (rfResult != null) {
                rfResult.setMac(mac);
                // The mac is set on the result but not passed to YkMessage, unlike the downloadrid
                // and delrid branches.
                Yaokan.instance().onBBC(MsgType.BindRFResult, new YkMessage(0, new Gson().toJson(rfResult), rfResult), null);
            }

        } else if (realResult.contains("\"type\":\"voice_time\"")) {
            SetKeepAliveResult setKeepAliveResult = gson.fromJson(realResult, SetKeepAliveResult.class);
            SetKeepAliveResult result1 = Primitives.wrap(SetKeepAliveResult.class).cast(setKeepAliveResult);
            // The raw text goes out as the message string; result1 is forwarded without a null
            // check.
            Yaokan.instance().onBBC(MsgType.SetKeepAliveResult, new YkMessage(0, realResult, result1), null);
        }  else if (realResult.contains("\"type\":\"set_volume\"")) {
            SetVoiceResult setKeepAliveResult = gson.fromJson(realResult, SetVoiceResult.class);
            SetVoiceResult result1 = Primitives.wrap(SetVoiceResult.class).cast(setKeepAliveResult);
            Yaokan.instance().onBBC(MsgType.setVoiceResult, new YkMessage(0, realResult, result1), null);
        } else if (realResult.contains("\"type\":\"report_status\"")) {
            CtrlSynStatus ctrlSynStatus = gson.fromJson(realResult, CtrlSynStatus.class);
            CtrlSynStatus status = Primitives.wrap(CtrlSynStatus.class).cast(ctrlSynStatus);
            // A status report is processed only if it has a non-empty rc_id that
            // Yaokan.instance().hasRidRc accepts and a non-empty status array; otherwise nothing
            // is sent.
            if (status != null && !TextUtils.isEmpty(status.getRc_id()) && Yaokan.instance().hasRidRc(status.getRc_id())) {
                if (status.getStatus() != null && status.getStatus().length > 0) {
                    boolean open = false;
                    String curStatus = "";
                    // A later "power" entry overrides an earlier one, and only a non-empty
                    // "ac_status" value replaces curStatus.
                    for (CtrlSynStatusStatus ctrlSynStatusStatus : status.getStatus()) {
                        if ("power".equals(ctrlSynStatusStatus.getKey())) {
                            open = "1".equals(ctrlSynStatusStatus.getStatus());
                        } else if ("ac_status".equals(ctrlSynStatusStatus.getKey())) {
                            if (!TextUtils.isEmpty(ctrlSynStatusStatus.getStatus())) {
                                curStatus = ctrlSynStatusStatus.getStatus();
                            }
                        }
                    }

                    if (!TextUtils.isEmpty(curStatus)) {
                        // Fields are taken by position: 0 is mapped to a mode word, 1 from s0..s3
                        // to 0..3, 3 and 4 to vertical and horizontal flags, and 2 stays as
                        // received. Unknown codes are left unchanged. Example: "r_s2_26_u1_l0"
                        // becomes ["cold","2","26","verticalOn","horizontalOff"].
                        String[] args = curStatus.split("_");

                        if (!TextUtils.isEmpty(args[0])) {
                            switch (args[0]) {
                                case "a":
                                    args[0] = "auto";
                                    break;
                                case "d":
                                    args[0] = "dry";
                                    break;
                                case "h":
                                    args[0] = "hot";
                                    break;
                                case "r":
                                    args[0] = "cold";
                                    break;
                                case "w":
                                    args[0] = "wind";
                                    break;
                            }
                        }

                        if (!TextUtils.isEmpty(args[1])) {
                            switch (args[1]) {
                                case "s0":
                                    args[1] = "0";
                                    break;
                                case "s1":
                                    args[1] = "1";
                                    break;
                                case "s2":
                                    args[1] = "2";
                                    break;
                                case "s3":
                                    args[1] = "3";
                                    break;
                            }
                        }
                        if (!TextUtils.isEmpty(args[3])) {
                            switch (args[3]) {
                                case "u0":
                                    args[3] = "verticalOff";
                                    break;
                                case "u1":
                                    args[3] = "verticalOn";
                                    break;
                            }
                        }
                        if (!TextUtils.isEmpty(args[4])) {
                            switch (args[4]) {
                                case "l0":
                                    args[4] = "horizontalOff";
                                    break;
                                case "l1":
                                    args[4] = "horizontalOn";
                                    break;
                            }
                        }
                        AirStatus ctrlStatus = new AirStatus();
                        ctrlStatus.setOpen(open);
                        ctrlStatus.setStatus(args);
                        ctrlStatus.setRid(status.getRc_id());
                        // Passes sdkListener rather than null, unlike most events in this method.
                        Yaokan.instance().onBBC(MsgType.CtrlStatus, new YkMessage(0, "", ctrlStatus), sdkListener);
                    } else {
                        // Without an ac_status value only the power flag and rid are set, and the
                        // status array stays unset.
                        AirStatus ctrlStatus = new AirStatus();
                        ctrlStatus.setOpen(open);
                        ctrlStatus.setRid(status.getRc_id());
                        Yaokan.instance().onBBC(MsgType.CtrlStatus, new YkMessage(0, "", ctrlStatus), sdkListener);
                    }
                }
            }
        } else if (realResult.contains("{") && realResult.contains("MPE_BIND_RESULT")) {
            // MPE markers need a "{" in the text; the parsed result is forwarded even if Gson
            // returned null.
            MpeBindResult mpeBindResult = gson.fromJson(realResult, MpeBindResult.class);
            MpeBindResult rfResult = Primitives.wrap(MpeBindResult.class).cast(mpeBindResult);
            Yaokan.instance().onBBC(MsgType.MpeBindResult, new YkMessage(0, "", rfResult), sdkListener);
        } else if (realResult.contains("{") && realResult.contains("MPE_STATUS_REPORT")) {
            MpeStatusReport mpeStatusReport = gson.fromJson(realResult, MpeStatusReport.class);
            MpeStatusReport rfResult = Primitives.wrap(MpeStatusReport.class).cast(mpeStatusReport);
            Yaokan.instance().onBBC(MsgType.MpeStatusReport, new YkMessage(0, "", rfResult), sdkListener);
        }  else if (realResult.contains("{") && realResult.contains("powerCon")) {
            // Power data is only saved through DBUtils with the source mac; no event is sent.
            AirPower airPower = gson.fromJson(realResult, AirPower.class);
            airPower = Primitives.wrap(AirPower.class).cast(airPower);
            airPower.setMac(mac);
            DBUtils.saveAirPower(airPower);
        } else if (realResult.contains("{") && realResult.contains("otaversion")) {
            CheckVersionResult checkVersionResult = gson.fromJson(realResult, CheckVersionResult.class);
            CheckVersionResult result1 = Primitives.wrap(CheckVersionResult.class).cast(checkVersionResult);
            // The literal failure text in otaversion routes to getOtaVersionFail and returns
            // early; any other value is reported as otaVersion.
            if(result1 != null && "get ota version fail".equals(result1.getOtaversion())) {
                Yaokan.instance().onBBC(MsgType.getOtaVersionFail, new YkMessage(0, new Gson().toJson(result1), result1, mac), null);
                return;
            }
            Yaokan.instance().onBBC(MsgType.otaVersion, new YkMessage(0, new Gson().toJson(result1), result1, mac), null);
        } else if (realResult.contains("{") && realResult.contains("zhuce data ok")) {
            // registration acknowledged by the device, nothing to report
        } else if (realResult.contains("{") && realResult.contains("zhuce data error")) {
            // A registration error is reported as a failed SmartConfigResult with code -5, using a
            // fixed marker string in place of a device mac.
            SmartConfigResult smartConfigResult = new SmartConfigResult();
            smartConfigResult.setErrcode(-5);
            smartConfigResult.setMac("HARD_REGISTER_ERROR");
            smartConfigResult.setResult(false);
            Yaokan.instance().onBBC(MsgType.SmartConfigResult, new YkMessage(-5, new Gson().toJson(smartConfigResult), smartConfigResult), sdkListener);
        } else if (realResult.contains("\"type\":\"IR\"") || realResult.contains("\"type\":\"433\"")
                || realResult.contains("\"type\":\"315\"") || realResult.contains("\"type\":\"OTHER\"")) {

            // Learned codes of type IR, 433, 315 or OTHER are converted to an encode value, an
            // upload type (encodeStr) and a data string, then uploaded for the remote set through
            // setRemoteCtrl.
            AppleStudyResult studyResult = new Gson().fromJson(realResult, AppleStudyResult.class);
            studyResult = Primitives.wrap(AppleStudyResult.class).cast(studyResult);
            String encodeStr;
            String data;
            if (studyResult != null && !TextUtils.isEmpty(studyResult.getData())) {
                String encode;
                if ("OTHER".equals(studyResult.getType())) {
                    encode = "02";
                    String dataStr = studyResult.getData();
                    // For OTHER the whole data field is decoded with YKTools mode 5 and trimmed
                    // before it is reshaped.
                    dataStr = new YKTools().decode(5, dataStr).trim();
                    // strip trailing '0' characters
                    for (int i = dataStr.length(); i > 0; i--) {
                        // If every character is '0', no index matches and the string is left
                        // unchanged.
                        if (dataStr.charAt(i - 1) != '0') {
                            dataStr = dataStr.substring(0, i);
                            break;
                        }
                    }
                    // After trailing zeros are removed an odd length is padded with one '0' to
                    // whole bytes, e.g. "A1B000" trims to "A1B" and becomes "A1B0".
                    if (dataStr.length() % 2 == 1) {
                        dataStr = TextHelper.concatTwoStrings(dataStr, "0");
                    }
                    // With the "0600" prefix the prefix is removed, and the remaining byte count
                    // as uppercase hex follows a fixed header, e.g. 26 characters are 13 bytes,
                    // "D", padded to "0D". Only a single digit is padded.
                    if (dataStr.startsWith("0600")) {
                        dataStr = dataStr.substring(4);
                        String leg = Integer.toHexString(dataStr.length() / 2).toUpperCase();
                        if (leg.length() == 1) {
                            leg = TextHelper.concatTwoStrings("0", leg);
                        }
                        data = TextHelper.concatThreeStrings("0066EC1D30801408910202D0AEE0350000F410E2422000814271CE1C425B1C1C9DD879102C210F0A1F7D2920E06800532800B40000010000220400AA060000000091D391D3051F010000000003FFFF60FF00001F1070033F000030008A18FF7F", leg, dataStr);
                    } else {
                        // Without that prefix the data is kept whole and placed after a different
                        // fixed header, with the same length field.
                        String leg = Integer.toHexString(dataStr.length() / 2).toUpperCase();
                        if (leg.length() == 1) {
                            leg = TextHelper.concatTwoStrings("0", leg);
                        }
                        data = TextHelper.concatThreeStrings("0066EC1D70801408910202D0AEE0350000F410E2422000814260481B424A961A3FF0631063120B089F6C2929C00401532000B4000001000022080055060000000023A421540006000000000000000060FF00001F1050A117000030008A187F7F", leg, dataStr);
                    }
                    // OTHER codes always use encode "02" and upload type "10".
                    encodeStr = "10";
                } else {
                    // For the other types the first two characters of data are the encode prefix,
                    // and the rest is decoded with YKTools mode 5.
                    encode = studyResult.getData().substring(0, 2);
                    encodeStr = "";
                    if ("315".equals(studyResult.getType()) || "433".equals(studyResult.getType())) {
                        // RF codes: the upload type keeps the raw prefix, the encode value is normalized
                        String mappedEncode = encode;
                        // RF prefixes are normalized, 03 and 05 to 01 and 04 and 06 to 02, while
                        // encodeStr keeps the raw prefix. When the remote's bid is 3168 it becomes
                        // "1608" for a normalized 01 and "1708" otherwise, e.g. prefix "05" gives
                        // encode "01" and encodeStr "1608".
                        if ("03".equals(encode) || "05".equals(encode)) {
                            mappedEncode = "01";
                        } else if ("04".equals(encode) || "06".equals(encode)) {
                            mappedEncode = "02";
                        }
                        encodeStr = encode;
                        if (remoteCtrl != null && remoteCtrl.getBid() == 3168) {
                            encodeStr = "01".equals(mappedEncode) ? "1608" : "1708";
                        }
                        encode = mappedEncode;
                    }
                    if ("IR".equals(studyResult.getType()))
                        encodeStr = encode;
                    data = studyResult.getData().substring(2);
                    data = new YKTools().decode(5, data);
                }
                if (!TextUtils.isEmpty(data)) {
                    data = data.trim();
                    // The upload needs both remoteCtrl and key; if both are missing, -4 is
                    // reported because remoteCtrl is checked first.
                    if (remoteCtrl != null && !TextUtils.isEmpty(key)) {
                        try {
                            JSONObject temp = new JSONObject();
                            temp.put("key", key);
                            // Integer.valueOf parses the prefix as decimal, so "02" becomes 2; a
                            // non-numeric prefix throws, and the catch below reports it as
                            // StudyError -5.
                            temp.put("encode", Integer.valueOf(encode));
                            // The decoded data is re-encoded with YKTools mode 6 for the upload.
                            temp.put("src", new YKTools().encode(6, data));
                            JSONObject object = new JSONObject();
                            // The payload is {key:{key, encode, src}}; Base64.DEFAULT adds line
                            // breaks, so newlines are removed from the encoded string before
                            // upload.
                            object.put(key, temp);
                            if (mac.length() == 16) {
                                // A 16-character identifier is swapped for the mac of the matching
                                // WAN device when one with a non-empty mac is known.
                                YkDevice device = WANManager.instanceWANManager().getWanDevices(mac);
                                if (device != null && !TextUtils.isEmpty(device.getMac())) {
                                    mac = device.getMac();
                                }
                            }
                            BaseR<StudyResult> response = irInterface.uploadLearnRemote(mac, remoteCtrl, Base64.encodeToString(object.toString().getBytes(), Base64.DEFAULT).replaceAll("\n", ""), encodeStr);
                            if (response != null && response.getData() != null) {

                                // The remote's rid is replaced only when the upload type is not
                                // "01" or "02", while studyId and the stored rid in DBUtils are
                                // always updated; e.g. an IR code with prefix "01" keeps the
                                // existing rid.
                                if (!"01".equals(encodeStr) && !"02".equals(encodeStr)) {
                                    remoteCtrl.setRid(response.getData().getId());
                                    remoteCtrl.update(remoteCtrl.getId());
                                }

                                remoteCtrl.setStudyId(response.getData().getId());
                                DBUtils.updateRcRid(remoteCtrl.getUuid(), response.getData().getId());
                                // Announces the new id and learned key on the "cache/update" topic
                                // through WANManager.
                                WANManager.instanceWANManager().
                                        publishMessage("cache/update", new Gson().toJson(new UpdateKeyMsg(response.getData().getId(), key)));
                                Yaokan.instance().onBBC(MsgType.StudySuccess, new YkMessage(0, key, remoteCtrl, mac), null);

                                // After a successful learning the same key's reverse entry for
                                // this remote is removed if present.
                                if (DBUtils.isContainR(remoteCtrl.getUuid(), key)) {
                                    DBUtils.deleteReverseKey(remoteCtrl.getUuid(), key);
                                }
                            } else {
                                // An empty response is written to the crash log with mac, payload
                                // and upload type, then reported as StudyError -6.
                                DBUtils.saveCrashLog("Study", mac + " " + object.toString() + " " + encodeStr);
                                Yaokan.instance().onBBC(MsgType.StudyError, new YkMessage(-6, "upload fail", null, mac), null);
                            }
                        } catch (Exception e) {
                            Logger.e(e.getMessage());
                            DBUtils.saveCrashLog("Study", e.getMessage());
                            Yaokan.instance().onBBC(MsgType.StudyError, new YkMessage(-5, e.getMessage(), null, mac), null);
                        }
                        // Cleared after success, failure and exception alike, so a further learned
                        // code without a new setRemoteCtrl yields error -4; key is not cleared.
                        remoteCtrl = null;
                    } else if (remoteCtrl == null) {
                        Yaokan.instance().onBBC(MsgType.StudyError, new YkMessage(-4, "RemoteCtrl is null", null, mac), null);
                    } else if (TextUtils.isEmpty(key)) {
                        Yaokan.instance().onBBC(MsgType.StudyError, new YkMessage(-3, "key is empty", null, mac), null);
                    }
                } else
                    Yaokan.instance().onBBC(MsgType.StudyError, new YkMessage(-2, "decode error", null, mac), null);
            } else {
                // Code -1 covers both a null parse result and an empty data field.
                Yaokan.instance().onBBC(MsgType.StudyError, new YkMessage(-1, "study result is null", null, mac), null);
            }
        } else if (realResult.contains("{") && realResult.contains("download")) {
            // Reached only by text with "download" that matched no earlier branch. The download
            // field is tested by substring for "start", "sucess", "fail" and "progress", in that
            // order; any other value is ignored.
            DownloadResult downloadResult = new Gson().fromJson(realResult, DownloadResult.class);
            downloadResult = Primitives.wrap(DownloadResult.class).cast(downloadResult);
            if (downloadResult != null && !TextUtils.isEmpty(downloadResult.getDownload())) {
                if (downloadResult.getDownload().contains("start")) {
                    Yaokan.instance().onBBC(MsgType.UpdateStart, new YkMessage(0, "download start", new ProgressResult(mac, "0%"), mac), null);
                } else if (downloadResult.getDownload().contains("sucess")) {
                    Yaokan.instance().onBBC(MsgType.UpdateSuc, new YkMessage(0, "download suc", new ProgressResult(mac, "100%"), mac), null);
                } else if (downloadResult.getDownload().contains("fail")) {
                    Yaokan.instance().onBBC(MsgType.UpdateFail, new YkMessage(0, "download fail", new ProgressResult(mac, "0%"), mac), null);
                } else if (downloadResult.getDownload().contains("progress")) {
                    String progress = downloadResult.getDownload();
                    if (!TextUtils.isEmpty(progress)) {
                        // Progress is read only from exactly one colon, e.g. "progress:45%"
                        // reports "45%"; zero or several colons send nothing.
                        String[] proResult = progress.split(":");
                        if (proResult != null && proResult.length == 2) {
                            Yaokan.instance().onBBC(MsgType.UpdateProgress, new YkMessage(0, "download progress", new ProgressResult(mac, proResult[1]), mac), null);
                        }
                    }
                }
            }
        } else if (realResult.contains("\"type\":\"updata\"")) {
            // Room updates are forwarded as parsed, with no null check.
            RoomResult roomResult = new Gson().fromJson(realResult, RoomResult.class);
            roomResult = Primitives.wrap(RoomResult.class).cast(roomResult);
            Yaokan.instance().onBBC(MsgType.RoomUpdate, new YkMessage(0, "", roomResult, mac), null);
        } else if (!realResult.contains("{")) {
            // Text without "{" is treated as encoded and decoded with YKTools mode 5; "type":"3"
            // gives a GfskStatus, and anything else must contain mac, ip and signal or it is
            // dropped.
            String decode = new YKTools().decode(5, realResult).trim();
            if (!TextUtils.isEmpty(decode)) {
                if (decode.contains("\"type\":\"3\"")) {
                    GfskStatus deviceStatus = gson.fromJson(decode, GfskStatus.class);
                    GfskStatus status = Primitives.wrap(GfskStatus.class).cast(deviceStatus);
                    Yaokan.instance().onBBC(MsgType.GfskStatus, new YkMessage(0, "", status), null);
                } else {
                    if (TextUtils.isEmpty(decode) || !decode.contains("mac") || !decode.contains("ip") || !decode.contains("signal"))
                        return;
                    Logger.e(decode);
                    HardInfo deviceInfo = new Gson().fromJson(decode, HardInfo.class);
                    deviceInfo = Primitives.wrap(HardInfo.class).cast(deviceInfo);
                    if (TextUtils.isEmpty(deviceInfo.getLed())) {
                        // A missing led value defaults to "01" before the info is stored and sent.
                        deviceInfo.setLed("01");
                    }
                    // Hawk keys are a fixed prefix plus the uppercase mac, e.g. mac "aa:bb" gives
                    // "S_RECEIVE_MODEAA:BB"; the voice model falls back to "qyv1" when absent.
                    Hawk.put(TextHelper.newBuilderWithString("S_RECEIVE_MODE").append(deviceInfo.getMac().toUpperCase()).toString(), deviceInfo.getName());
                    if (TextUtils.isEmpty(deviceInfo.getVoiceModel())) {
                        Hawk.put(TextHelper.newBuilderWithString("VOICE_VERSION").append(deviceInfo.getMac().toUpperCase()).toString(), "qyv1");
                    } else {
                        Hawk.put(TextHelper.newBuilderWithString("VOICE_VERSION").append(deviceInfo.getMac().toUpperCase()).toString(), deviceInfo.getVoiceModel());
                    }
                    Yaokan.instance().onBBC(MsgType.DeviceInfo, new YkMessage(0, new Gson().toJson(deviceInfo), deviceInfo, mac), null);
                }
            }
        }
    }


    /**
     * setKey and setRemoteCtrl must both be called before the device sends its learned code,
     * because parseMsg reads them only when that result arrives.
     */
    public void setKey(String key) {
        this.key = key;
    }

    public void setRemoteCtrl(RemoteCtrl remoteCtrl) {
        this.remoteCtrl = remoteCtrl;
    }

    public void setSdkListener(YaokanSDKListener sdkListener) {
        this.sdkListener = sdkListener;
    }


    /**
     * Sends a DeviceInfo event carrying a default HardInfo serialized as JSON, with no object and
     * no mac attached.
     */
    public void sendEmptyDeviceInfo() {
        HardInfo deviceInfo = new HardInfo();
        Yaokan.instance().onBBC(MsgType.DeviceInfo, new YkMessage(0, new Gson().toJson(deviceInfo)), null);
    }

    /**
     * Always ends with an online or offline event. When the device comes online and its mac equals
     * the pending configuration mac, the matching configuration result is sent first.
     */
    public void notify(YkDevice ykDevice, boolean online) {
        if (online) {
            if (online && Yaokan.instance() != null && !TextUtils.isEmpty(Yaokan.instance().getConfigMac())) {
                if (Yaokan.instance().getConfigMac().equals(ykDevice.getMac())) {
                    /**
                     * 配网
                     * smart_config   上报的锁定同mac
                     */
                    Log.e("YKK", "配网成功回调4");
                    // The soft AP path subscribes to the configured did and builds its result from
                    // the stored configuration did and mac. The smart config path builds its
                    // result from the device, saves the device to the database and stops smart
                    // config.
                    if (Yaokan.instance().isApConfig()) {
                        SoftApConfigResult softApConfigResult = new SoftApConfigResult();
                        WANManager.instanceWANManager().subDid(Yaokan.instance().getConfigDid());
                        softApConfigResult.setResult(true);
                        softApConfigResult.setDid(Yaokan.instance().getConfigDid());
                        softApConfigResult.setMac(Yaokan.instance().getConfigMac());
                        softApConfigResult.setMsg(ctx.getResources().getString(R.string.config_suc));
                        Yaokan.instance().onBBC(MsgType.SoftApConfigResult, new YkMessage(0, new Gson().toJson(softApConfigResult), softApConfigResult), null);
                        Yaokan.instance().stopSoftApConfig();
                    } else {
                        SmartConfigResult result = new SmartConfigResult();
                        result.setErrcode(0);
                        result.setMac(ykDevice.getMac());
                        result.setDid(ykDevice.getDid());
                        result.setResult(true);
                        Yaokan.instance().inputYkDeviceToDB(ykDevice);
                        Yaokan.instance().onBBC(MsgType.SmartConfigResult, new YkMessage(0, new Gson().toJson(result), result), null);
                        Yaokan.instance().stopSmartConfig();
                    }
                    // Clearing the pending configuration stops a later online notice for the same
                    // mac from reporting configuration success again.
                    Yaokan.instance().setConfigMac("", "");
                }
            }
        }

        // Sent after any configuration result, so listeners see the configuration event before the
        // online event.
        Yaokan.instance().onBBC(online ? MsgType.DeviceOnline : MsgType.DeviceOffline, new YkMessage(0, "", ykDevice), null);

    }
}
