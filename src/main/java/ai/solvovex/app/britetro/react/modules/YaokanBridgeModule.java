/*
 * Bridges React Native calls to the infrared remote-control SDK and returns the SDK's replies to
 * the JS side. Most actions start an asynchronous SDK request and park the JS callback, either in
 * typeCallbackMap under the message type the reply will carry or in commonCallback. onReceiveMsg
 * later turns each reply payload into JSON and passes it to sendResultToRN, which invokes the
 * parked callback once and then forgets it. Saving, learning and renaming remotes change the SDK's
 * local store and then upload the device and remote lists for the current house with
 * exportYKInfoToCloud. Replies reach this module only after initialize has registered it as the
 * SDK listener.
 */
package ai.solvovex.app.britetro.react.modules;

import lib.json.core.util.JsonUtils;
import app.log.AppLogger;

import ai.solvovex.app.britetro.MainApplication;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.home.helper.PinyinTable;
import app.britetro.callbacks.AppUtils;
import app.device.api.ApiCallbacks;
import app.device.api.HouseManager;
import app.mvvm.result.SimpleResultCallback;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.dorrovo.argracesdk.device.ArgDeviceRegistration;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;
import com.dorlavex.yaokansdk.callback.YaokanSDKListener;
import com.dorlavex.yaokansdk.manager.Yaokan;
import com.dorlavex.yaokansdk.model.AirOrder;
import com.dorlavex.yaokansdk.model.Brand;
import com.dorlavex.yaokansdk.model.BrandResult;
import com.dorlavex.yaokansdk.model.DeviceTypeResult;
import com.dorlavex.yaokansdk.model.MatchingData;
import com.dorlavex.yaokansdk.model.RemoteCtrl;
import com.dorlavex.yaokansdk.model.YkDevice;
import com.dorlavex.yaokansdk.model.YkMessage;
import com.dorlavex.yaokansdk.model.e.MsgType;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One instance serves as the React Native module for requests and as the SDK listener for their
 * replies, so the request and reply paths share the fields below.
 */
public class YaokanBridgeModule extends ReactContextBaseJavaModule implements YaokanSDKListener {

    /**
     * 遥控器相关的回调消息类型key：rn层可能同一时间调用两种不同类型的接口
     */
    private HashMap<MsgType,Callback> typeCallbackMap = new HashMap<>();
    /**
     * 部分型号设备遥控器需要rc和bid一起给出。但是业务层进行第一级匹配结果返回时，数据里面无该信息，该字段用于暂时保存，在第二级匹配时添加到数据对象中
     */
    private int tempBid;

    /**
     * Cloud client used both for the full list export and for uploading study info after a learned
     * key succeeds.
     */
    private ArgDeviceRegistration mDeviceRegistration;
    private static final Object CALLBACK_LOCK = new Object();
    /**
     * Fallback callback for replies whose message type has no entry in typeCallbackMap. Each
     * action that sets it overwrites the previous value, so if two such requests overlap, only the
     * later one gets a reply.
     */
    private Callback commonCallback;
    /**
     * Set by the save action for learned remotes. It tells the RemoteInfo branch of onReceiveMsg
     * to save the record instead of forwarding it, and that branch clears it again.
     */
    private boolean isWaitingRemoteInfoAndSave;
    /**
     * Camera device id captured by the save action and attached to the remote when the matching
     * RemoteInfo reply arrives.
     */
    private String currentDid;

    /**
     * 获取调用时给出的各种 action
     */
    private static final String ACTION_GET_DEVICE_BRAND = "remoteDeviceBrand";
    /**
     * The action values are compared literally with params' "action" using TextUtils.equals, so
     * each spelling must match what the JS side sends, character for character.
     */
    private static final String ACTION_CONTROL_REMOTE = "remoteSend";
    private static final String ACTION_CATEGORY_LIST = "remoteControlEquipment";
    private static final String ACTION_FIRST_LEVEL_MATCH = "remoteFirstLevelMatch";
    private static final String ACTION_SECOND_LEVEL_MATCH = "remoteSecondLevelMatch";
    private static final String ACTION_MATCH_SEND = "remoteMatchSend"; //发送遥控器匹配命令
    private static final String ACTION_AC_SEND = "remoteACSend";    //直接发送空调指令
    private static final String ACTION_STUDY_TV = "remoteTVLearn";    //学习遥控按键
    private static final String ACTION_MATCH_AC_SEND = "remoteMatchACSend";    //获取遥控器信息
    private static final String ACTION_MATCH_AC = "remoteMatchAC";
    private static final String ACTION_MATCH_DEVICE = "matchRemoteDevice";    //第1、2级匹配遥控器设备
    /**
     * Save, delete and detail share the spelling used in these strings; remoteControl dispatches
     * on them as written.
     */
    private static final String ACTION_SAVE_REMOTE_DEVICE = "saveRemoteDeivce";
    private static final String ACTION_DELETE_REMOTE_DEVICE = "deleteRemoteDeivce";
    private static final String ACTION_REMOTE_DEVICE_DETAIL = "remoteDeivceDetail";
    /**
     * The single export action and the export-all action are handled by the same branch, and both
     * return the complete export string.
     */
    private static final String ACTION_EXPORT_REMOTE = "exportSingRemote";
    private static final String ACTION_IMPORT_REMOTE = "importSingRemote";
    private static final String ACTION_MATCH_FIRST = "firstMatchRemoteSend";    //发送第1级匹配的遥控命令给设备
    private static final String ACTION_AC_WIND_UD_SEND = "remoteMatchACWindUD"; //调整上下风向
    private static final String ACTION_AC_WIND_LR_SEND = "remoteMatchACWindLR"; //调整左右风向
    private static final String ACTION_EXPORT_ALL_REMOTE = "exportAllRemote";
    private static final String ACTION_IMPORT_ALL_REMOTE = "importRemote";

    // 夜光灯控制
    private static final String ACTION_TURN_ON_LED = "turnOnLed";
    /**
     * The LED, voice and mic actions are dispatched by deviceControl, not by remoteControl.
     */
    private static final String ACTION_TURN_OFF_LED = "turnOffLed";
    // 扬声器音量
    private static final String ACTION_SET_VOICE = "setVoice";
    // 麦克风
    private static final String ACTION_TURN_ON_MIC = "turnOnMic";
    private static final String ACTION_TURN_OFF_MIC = "turnOffMic";

    /**
     * Only the cloud client is created here. Listener registration waits for initialize, so
     * replies sent before then never reach this module.
     */
    public YaokanBridgeModule(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);

        mDeviceRegistration = new ArgDeviceRegistration();
    }

    /**
     * 导出遥控器信息到云端
     */
    private void exportYKInfoToCloud() {
        // 过滤掉不归属于某一摄像头的遥控器
        List<RemoteCtrl> rcList = Yaokan.instance().getRcList();
        // Keeps the first remote for each (MAC, rid) pair and deletes from the local store every
        // remote with an empty MAC or a repeated pair. For example, two remotes with MAC A and rid
        // 5 keep the first and delete the second.
        List<RemoteCtrl> availableRcList = new ArrayList<>();
        if (rcList != null) {
            for (RemoteCtrl remoteCtrl : rcList) {
                if (!TextUtils.isEmpty(remoteCtrl.getMac()) && !isInFilterList(availableRcList, remoteCtrl)) {
                    availableRcList.add(remoteCtrl);
                } else {
                    Yaokan.instance().deleteRcByUUID(remoteCtrl.getUuid());
                }
            }
        }
        // The export strings are read after pruning, so deleted duplicates and MAC-less remotes
        // are not uploaded. Reordering these steps would upload them.
        String deviceString = Yaokan.instance().exportDeviceListStringFromDB();
        String rcString = Yaokan.instance().exportRcString();
        // The upload is tied to whichever house HouseManager currently holds as its current house.
        String houseId = HouseManager.getInstance().currentHouseId;
        // The outcome is only logged. Callers do not wait for it, and nothing retries a failure.
        mDeviceRegistration.exportYKInfoToCloud(houseId, deviceString, rcString, new ApiCallbacks.ListenerCallback<>(
                new SimpleResultCallback() {
                    @Override
                    public void onFailure(int code, String description) {
                        AppLogger.info("导出信息失败");
                    }

                    @Override
                    public void onSuccess(Object data) {
                        AppLogger.info("导出信息成功");
                    }
                })
        );
    }

    /**
     * 检测该遥控器是否已在列表中
     */
    private boolean isInFilterList(List<RemoteCtrl> filterList, RemoteCtrl currentRc) {
        // This is a linear scan, so the pruning above is quadratic in the number of remotes.
        // TextUtils.equals treats two nulls as equal, so two null rids count as the same remote.
        for (RemoteCtrl remoteCtrl : filterList) {
            if (TextUtils.equals(remoteCtrl.getMac(), currentRc.getMac())
                    && TextUtils.equals(remoteCtrl.getRid(), currentRc.getRid())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 保存并同步导出遥控器信息到云端
     */
    private synchronized void saveRemoteControlAndExport(RemoteCtrl rc, Callback callback) {
        // Synchronized on the module like sendResultToRN, so invoking a callback and removing its
        // map entry cannot interleave between the two methods. The name, rid and types come from
        // the record that saveRc returns, while the parent id and MAC come from the input.
        AppLogger.info(" ====== 开始保存遥控器 ==== " + rc.getName());
        RemoteCtrl remoteCtrl = Yaokan.instance().saveRc(rc);
        JSONObject result = new JSONObject();
        try {
            String name = remoteCtrl.getName();
            // A remote saved without a name is reported to JS under the default name instead of an
            // empty string.
            if (TextUtils.isEmpty(name)) {
                name = "遥控器";
            }
            result.put("name", name);
            result.put("parentId", rc.getDevice_id());
            result.put("mac", rc.getMac());
            result.put("rid", remoteCtrl.getRid());
            // Composite id made of the parent device id and the rid, for example "cam1" and "42"
            // give "cam1_42".
            result.put("deviceId", String.format("%s_%s", rc.getDevice_id(), remoteCtrl.getRid()));
            result.put("rcCmdType", remoteCtrl.getRc_command_type());
            result.put("tid", remoteCtrl.getBe_rc_type());
            callback.invoke(result.toString());
            // This callback is consumed here rather than through sendResultToRN, so its RemoteInfo
            // entry must be removed by hand. Otherwise a later RemoteInfo reply would invoke an
            // already used callback.
            typeCallbackMap.remove(MsgType.RemoteInfo);
            // The export runs after the callback has fired, so JS gets its result without waiting
            // for the upload.
            exportYKInfoToCloud();
        } catch (Exception e) {
            // If any step above throws, the callback is not invoked, the RemoteInfo entry stays in
            // the map and nothing is exported.
            e.printStackTrace();
        }
    }

    /**
     * 发送空调控制相关命令
     *
     * @param cid    遥控控制器所属的监控设备 id
     * @param rid    遥控器id
     * @param aircon 空调配置信息对象
     */
    private void sendACCmd(String cid, String rid, ReadableMap aircon) {
        // This overload sends the five fields with only the wind values translated and does no
        // per-model adjustment; the overload taking airCmd does that adjustment.
        String mode = AppUtils.getStringOrEmpty(aircon, "mode");
        String temperature = AppUtils.getStringOrEmpty(aircon, "temp");
        String speed = AppUtils.getStringOrEmpty(aircon, "speed");
        String windU = AppUtils.getStringOrEmpty(aircon, "windU");
        String windL = AppUtils.getStringOrEmpty(aircon, "windL");
        // 处理风向
        if (TextUtils.equals(windL, "0")) {
            windL = "horizontalOff";
        } else if (TextUtils.equals(windL, "1")) {
            windL = "horizontalOn";
        }
        if (TextUtils.equals(windU, "0")) {
            windU = "verticalOff";
        } else if (TextUtils.equals(windU, "1")) {
            windU = "verticalOn";
        }

        // The AirOrder arguments are positional in the order mode, speed, temperature, vertical
        // wind, horizontal wind.
        AirOrder airOrder = new AirOrder(mode, speed, temperature, windU, windL);
        Yaokan.instance().sendAirCmd(cid, rid, airOrder);
    }

    /**
     * 根据 rc id 查找并使用 study id 给遥控器发指令
     *
     * @param cameraDid 控制器绑定的监控设备 id
     * @param rid       指定遥控器 rid
     * @param cmdKey    遥控命令 key
     */
    private void sendCmdWithStudyId(String cameraDid, String rid, String cmdKey) {
        // The command needs the stored remote's type, study id and rf, so the remote is looked up
        // by rid and the first match is used. If no local remote has that rid, nothing is sent and
        // no error is reported.
        List<RemoteCtrl> rcList = Yaokan.instance().getRcList();
        if (rcList != null) {
            for (RemoteCtrl remoteCtrl : rcList) {
                if (TextUtils.equals(rid, remoteCtrl.getRid())) {
                    Yaokan.instance().sendCmd(cameraDid,
                            rid,
                            cmdKey,
                            remoteCtrl.getBe_rc_type(),
                            remoteCtrl.getStudyId(),
                            remoteCtrl.getRf());
                    break;
                }
            }
        }
    }

    /**
     * 发送响应数据给rn侧
     *
     * @param data 发送给 rn 的数据
     */
    private synchronized void sendResultToRN(MsgType type, String data) {
        // A callback registered for this message type takes priority, and commonCallback is used
        // only when no such entry exists.
        Callback callback = typeCallbackMap.get(type);
        if (callback == null) {
            callback = commonCallback;
        }
        // A reply with no waiting callback is dropped.
        if (callback != null) {
            AppLogger.info("send result to rn === type = " + type.toString() + " data = " + data);
            callback.invoke(data);
            // Clears whichever callback was just used, because a React Native callback may be
            // invoked only once. For example, a Province reply has no map entry, so it uses and
            // then clears commonCallback.
            if (typeCallbackMap.containsKey(type)) {
                typeCallbackMap.remove(type);
            } else {
                commonCallback = null;
            }
        }
    }

    /**
     * Groups brands under the uppercase initial of the pinyin of their name and returns a JSON
     * array of {letter, data} objects. Brands keep their input order within a group, but the
     * groups follow HashMap iteration order rather than alphabetical order.
     */
    private String sortBrandList(Brand[] brands) {
        HashMap<String, List<Brand>> listHashMap = new HashMap<>();
        String pinyin;
        for (Brand brand : brands) {
            String name = brand.getName();
            // 若取不到名字，直接略过
            if (name == null || name.length() == 0) {
                pinyin = null;
            } else if (name.length() >= 2
                    && (name.subSequence(0, 2).equals("澹台")
                    || name.subSequence(0, 2).equals("尉迟")
                    || name.subSequence(0, 2).equals("万俟")
                    || name.subSequence(0, 2).equals("单于"))) {
                switch (name.subSequence(0, 2).toString()) {
                    case "澹台":
                        pinyin = "tantai";
                        break;
                    case "尉迟":
                        pinyin = "yuchi";
                        break;
                    case "万俟":
                        pinyin = "moqi";
                        break;
                    case "单于":
                        pinyin = "chanyu";
                        break;
                    default:
                        pinyin = null;
                        break;
                }
            } else {
                // The first character is looked up in three steps. The override map charToPinyin
                // is tried first. Then, for characters from U+4E00 to U+9FA5, a fixed 6-character
                // slot of pinyinData at offset (c − U+4E00) × 6 is read and trimmed; U+4E01, for
                // example, reads characters 6 to 11. Any other character stands for itself, so
                // "Sony" yields "S".
                int c = name.charAt(0);
                if (PinyinTable.charToPinyin.containsKey((char) c)) {
                    pinyin = PinyinTable.charToPinyin.get((char) c);
                } else if (c >= '一' && c <= '\u9fa5') {
                    pinyin = PinyinTable.pinyinData.substring((c - '一') * 6, (c - '一') * 6 + 6).trim();
                } else {
                    pinyin = String.valueOf((char) c);
                }
            }

            // A lookup that yields an empty string leaves headerLetter null, and the brand is
            // skipped.
            String headerLetter = null;
            if (pinyin != null && pinyin.length() != 0) {
                headerLetter = String.valueOf(pinyin.charAt(0));
            }
            //如果不存在这个字母
            if (headerLetter != null) {
                // Uppercasing merges "a" and "A" into one group. Digits and symbols are unchanged,
                // so "3M" is grouped under "3".
                headerLetter = headerLetter.toUpperCase();
                if (!listHashMap.containsKey(headerLetter)) {
                    List<Brand> brandList = new ArrayList<>();
                    brandList.add(brand);
                    listHashMap.put(headerLetter, brandList);
                } else {
                    List<Brand> brandList = listHashMap.get(headerLetter);
                    brandList.add(brand);
                }
            }
        }

        JSONArray jsonArray = new JSONArray();
        try {
            for (String letter : listHashMap.keySet()) {
                JSONObject obj = new JSONObject();
                obj.put("letter", letter);
                // Each group is serialized and then parsed back, so "data" is embedded as a JSON
                // array rather than as a quoted string.
                obj.put("data", new JSONArray(JsonUtils.toJson(listHashMap.get(letter))));
                jsonArray.put(obj);
            }
        } catch (Exception ignored) {
        }
        return jsonArray.toString();
    }

    /**
     * 调整参数，使其适应于不同的设备型号，并构建 AirOrder
     *
     * @param mode      控制模式
     * @param speed     风速
     * @param temp      温度
     * @param windU     上下风向
     * @param windL     左右风向
     * @param aircon    匹配中的 aircon 对象
     * @return 生成调整后的 AirOrder 对象
     */
    private AirOrder adjustParamsAndMakeAirOrder(String mode, String speed, String temp, String windU, String windL, ReadableMap aircon) {
        // Without the matched remote's data, the values are sent exactly as given.
        if (aircon == null) {
            return new AirOrder(mode, speed, temp, windU, windL);
        }
        // "attributes" is keyed by mode name, and the entry for the current mode lists the
        // temperatures, swing options and speeds that mode accepts. If the mode is not a key, the
        // order is built unadjusted at the end.
        ReadableMap attr = aircon.getMap("attributes");
        if (attr != null && attr.hasKey(mode)) {
            ReadableMap detail = attr.getMap(mode);
            // The independence flags decide the swing handling: only when a flag is 0 are that
            // direction's values taken from this mode's swing list.
            int vis = attr.getInt("verticalIndependent");
            int his = attr.getInt("horizontalIndependent");
            if (detail != null) {
                ReadableArray temperatureArr = detail.getArray("temperature");
                if (temperatureArr != null) {
                    // toArrayList yields numbers as Double, so temp is parsed to a double before
                    // the contains check. An empty list clears temp, and a value that is not
                    // listed becomes the first entry; for example, the list [16, 17, …] with "31"
                    // becomes "16".
                    List tList = temperatureArr.toArrayList();
                    if (tList.isEmpty()) {
                        temp = "";
                    } else if (!tList.contains(Double.parseDouble(temp))) {
                        temp = String.valueOf(temperatureArr.getInt(0));
                    }
                }
                ReadableArray swingArr = detail.getArray("swing");
                if (swingArr != null) {
                    List swList = swingArr.toArrayList();
                    // A horizontal option is kept only when the flag is 0 and the list offers
                    // horizontal entries. Then an empty value or "0" maps to Off and "1" maps to
                    // On, while other values are kept; in every other case the value is cleared.
                    // Unlike the plain overload, an empty value defaults to Off here.
                    if (his == 0 && (swList.contains("horizontalOn") || swList.contains("horizontalOff"))) {
                        if (TextUtils.isEmpty(windL) || TextUtils.equals("0", windL)) {
                            windL = "horizontalOff";
                        } else if (TextUtils.equals("1", windL)) {
                            windL = "horizontalOn";
                        }
                    } else {
                        windL = "";
                    }

                    // The vertical direction follows the same rules, using the vertical flag and
                    // the vertical entries.
                    if (vis == 0 && (swList.contains("verticalOn") || swList.contains("verticalOff"))) {
                        if (TextUtils.isEmpty(windU) || TextUtils.equals("0", windU)) {
                            windU = "verticalOff";
                        } else if (TextUtils.equals(windU, "1")) {
                            windU = "verticalOn";
                        }
                    } else {
                        windU = "";
                    }
                }
                // Speed follows the temperature rules: an empty list clears it, and a value that
                // is not listed becomes the first listed speed.
                ReadableArray spArr = detail.getArray("speed");
                if (spArr != null) {
                    List spList = spArr.toArrayList();
                    if (spList.isEmpty()) {
                        speed = "";
                    } else {
                        if (!spList.contains(Double.parseDouble(speed))) {
                            speed = String.valueOf(spArr.getInt(0));
                        }
                    }
                }
            }
            // Logs the final values that go into the order.
            AppLogger.info(String.format("mode = %s, speed = %s, temp = %s, windU = %s, windL = %s", mode, speed, temp, windU, windL));
            return new AirOrder(mode, speed, temp, windU, windL);
        }

        // This path is taken when the mode has no entry in attributes, so raw "0"/"1" wind values
        // reach the SDK unchanged.
        return new AirOrder(mode, speed, temp, windU, windL);
    }

    @ReactMethod
    public void deviceControl(ReadableMap params, Callback callback) {
        // When the SDK is not connected, this starts initialization and returns without invoking
        // the callback, so JS gets no reply for this call and must call again.
        if (!Yaokan.instance().isConnectedToYkCloud()) {
            MainApplication.instance.initYaokan();
            return;
        }
        AppLogger.info("remote control === ");
        String action = params.getString("action");
        String did = params.getString("cid");
        ReadableMap settings = null;
        if (params.hasKey("device")) {
            settings = params.getMap("device");
        }
        // An unrecognised action does nothing but still reports "0".
        if (TextUtils.equals(action, ACTION_TURN_ON_LED)) {
            Yaokan.instance().lightOn(did);
        } else if (TextUtils.equals(action, ACTION_TURN_OFF_LED)) {
            Yaokan.instance().lightOff(did);
        } else if (TextUtils.equals(action, ACTION_SET_VOICE)) {
            if (settings != null) {
                // Volume arrives from JS as an integer and is passed to the SDK as its decimal
                // string.
                int voice = settings.getInt("voice");
                Yaokan.instance().setVoice(did, String.valueOf(voice));
            }
        } else if (TextUtils.equals(action, ACTION_TURN_ON_MIC)) {
            Yaokan.instance().enableMic(did);
        } else if (TextUtils.equals(action, ACTION_TURN_OFF_MIC)) {
            Yaokan.instance().disableMic(did);
        }
        // "0" is reported right after the command is issued. It does not reflect whether the
        // device carried the command out.
        callback.invoke("0");
    }

    @ReactMethod
    public void exportRemote(ReadableArray readableArray, Callback callback) {
        // Returns the SDK's complete export string synchronously.
        String s = Yaokan.instance().exportRcString();
        callback.invoke(s);
    }

    @ReactMethod
    public void getRemoteControlList(ReadableArray readableArray, Callback callback) {
        // Serializes every locally stored remote as one JSON array.
        List<RemoteCtrl> rcList = Yaokan.instance().getRcList();
        String json = JsonUtils.toJson(rcList);
        callback.invoke(json);
    }

    @ReactMethod
    public void getSetTopBoxBroadcaster(int parentid, Callback rnReadStopTimeCallBack, Callback errorCallBack) {
        // The providers reply arrives as a Provider message and is delivered through
        // commonCallback, since that type never gets a map entry. Overlapping calls to the three
        // area methods overwrite each other's callback.
        commonCallback = rnReadStopTimeCallBack;
        Yaokan.instance().getProvidersByAreaId(parentid);
    }

    @ReactMethod
    public void getSetTopBoxCity(int parentid, Callback rnReadStopTimeCallBack, Callback errorCallBack) {
        // Lists the child areas of the given parent id, and the reply arrives as a City message.
        commonCallback = rnReadStopTimeCallBack;
        Yaokan.instance().getArea(parentid);
    }

    @ReactMethod
    public void getSetTopBoxProvince(Callback rnReadStopTimeCallBack, Callback errorCallBack) {
        // Parent id 0 requests the top-level areas, which reply as a Province message.
        commonCallback = rnReadStopTimeCallBack;
        Yaokan.instance().getArea(0);
    }

    @ReactMethod
    public void importRemote(ReadableArray readableArray, Callback callback) {
        // Hands the array's string form to the SDK's import. No callback is invoked for this call.
        String s = readableArray.toString();
        Yaokan.instance().inputRcString(s);
    }

    @Override
    public void initialize() {
        // From here on, SDK replies reach onReceiveMsg.
        super.initialize();
        Yaokan.instance().addSdkListener(this);
    }

    @Override
    public void onReceiveMsg(@NonNull MsgType msgType, YkMessage ykMessage) {
        AppLogger.info("yaokan message receive === " + msgType);
        switch (msgType) {
            // For device types, only the result list of the payload is sent to JS.
            case Types:
                DeviceTypeResult deviceTypeResult = (DeviceTypeResult) ykMessage.getData();
                String data = JsonUtils.toJson(deviceTypeResult.getResult());
                sendResultToRN(msgType, data);
                break;
            case Province:
            case City:
            case Provider:
                // The area and provider payloads are serialized as received.
                String json = JsonUtils.toJson(ykMessage.getData());
                sendResultToRN(msgType, json);
                break;
            case Brands:
                Object o = ykMessage.getData();
                // A Brands payload of any other class gets no reply, and the Brands callback stays
                // parked.
                if (o instanceof BrandResult) {
                    String result = sortBrandList(((BrandResult) o).getResult());
                    sendResultToRN(msgType, result);
                }
                break;
            case SecondMatching:
            case Matching:
                // Some models' match results carry bid 0, so they are given the bid stored by the
                // request. For example, a request with bid 12 and an entry with bid 0 gives the
                // entry bid 12. The second-level action does not store a bid, so its entries get
                // the last stored value.
                List<MatchingData> matchingList = (List<MatchingData>) ykMessage.getData();
                for (MatchingData data1 : matchingList) {
                    if (data1.getBid() == 0) {
                        data1.setBid(tempBid);
                    }
                }
                sendResultToRN(msgType, JsonUtils.toJson(matchingList));
                break;
            case RemoteInfo:
                RemoteCtrl remoteCtrl = (RemoteCtrl) ykMessage.getData();
                if (remoteCtrl != null) {
                    // 正在等待该消息时
                    if (isWaitingRemoteInfoAndSave) {
                        remoteCtrl.setDevice_id(currentDid);
                        // 设置唯一碼
                        String mac = null;
                        List<YkDevice> deviceList = Yaokan.instance().getDeviceList();
                        if (deviceList != null) {
                            for (YkDevice ykDevice : deviceList) {
                                if (TextUtils.equals(ykDevice.getDid(), currentDid)) {
                                    mac = ykDevice.getMac();
                                    break;
                                }
                            }
                        }
                        // If the camera is not found in the device list, the remote keeps whatever
                        // MAC the SDK gave it.
                        if (!TextUtils.isEmpty(mac)) {
                            remoteCtrl.setMac(mac);
                        }
                        saveRemoteControlAndExport(remoteCtrl, typeCallbackMap.get(msgType));
                        isWaitingRemoteInfoAndSave = false;
                        return;
                    }
                    // 主要是区别学习和库存
                    if (remoteCtrl.getBe_rc_type() == 7) {
                        sendResultToRN(msgType, JsonUtils.toJson(remoteCtrl));
                        // 处理学习的，BeRcType == 2
                    } else if (remoteCtrl.getBe_rc_type() == 2) {
                        sendResultToRN(msgType, JsonUtils.toJson(remoteCtrl));
                    }
                }
                break;
            case StudyError:
                // The error text is sent JSON-encoded, as a quoted string.
                sendResultToRN(msgType, JsonUtils.toJson(ykMessage.getMsg()));
                break;
            case StudySuccess:
                // The order matters: the learned key is stored locally first so that the export
                // includes it. Then the study id is uploaded for the camera resolved from the
                // remote's MAC, and JS is notified last.
                RemoteCtrl remote = (RemoteCtrl) ykMessage.getData();
                Yaokan.instance().updateRc(remote);
                exportYKInfoToCloud();
                updateRemoteInfoToCloud(Yaokan.instance().getDid(remote.getMac()), remote.getRid(), remote.getStudyId());

                sendResultToRN(msgType, JsonUtils.toJson(ykMessage.getData()));
                break;
            default:
                break;
        }
    }

    @ReactMethod
    public void remoteControl(ReadableMap params, Callback callback, Callback errorCallback) {
        // The same connection guard as deviceControl: no callback fires while the SDK is
        // disconnected.
        if (!Yaokan.instance().isConnectedToYkCloud()) {
            MainApplication.instance.initYaokan();
            return;
        }
        // The full parameters are logged for every action.
        AppLogger.info("remote control === " + JsonUtils.toJson(params.toHashMap()));
        String action = params.getString("action");
        // "remote" is optional at this level, and each action that needs it reports a missing map
        // through errorCallback.
        ReadableMap remote = null;
        if (params.hasKey("remote")) {
            remote = params.getMap("remote");
        }
        // Actions are matched in order against the constants. An action that matches none of them
        // invokes no callback.
        if (TextUtils.equals(action, ACTION_CATEGORY_LIST)) {
            // 获取遥控器的大分类设备
            typeCallbackMap.put(MsgType.Types, callback);
            // The callback is parked under Types until the device-type reply arrives.
            Yaokan.instance().getDeviceType();
        } else if (TextUtils.equals(action, ACTION_GET_DEVICE_BRAND)) {
            // 获取遥控器品牌列表
            if (remote != null) {
                // "tid" selects the category whose brands are requested.
                int categoryId = remote.getInt("tid");
                typeCallbackMap.put(MsgType.Brands, callback);
                Yaokan.instance().getBrandsByType(categoryId);
            } else {
                errorCallback.invoke("has no tid");
            }
        } else if (TextUtils.equals(action, ACTION_FIRST_LEVEL_MATCH)) {
            // 第1级匹配
            if (remote != null) {
                int bid = remote.getInt("bid");
                int categoryId = remote.getInt("tid");
                // The bid is stored so the Matching reply can fill in entries that lack it.
                tempBid = bid;
                typeCallbackMap.put(MsgType.Matching, callback);
                Yaokan.instance().getMatchingResult(categoryId, bid);
            } else {
                errorCallback.invoke("has no tid or bid");
            }
        } else if (TextUtils.equals(action, ACTION_SECOND_LEVEL_MATCH)) {
            // 第2级匹配
            if (remote != null) {
                int bid = remote.getInt("bid");
                int categoryId = remote.getInt("tid");
                // "gid" is the remote type group used to narrow a second-level match.
                int rc_type_group = remote.getInt("gid");
                typeCallbackMap.put(MsgType.SecondMatching, callback);
                Yaokan.instance().getMatchingResult(categoryId, bid, rc_type_group);
            } else {
                errorCallback.invoke("params error");
            }
        } else if (TextUtils.equals(action, ACTION_MATCH_DEVICE)) {
            // 第1、2级匹配遥控设备
            if (remote != null) {
                int bid = remote.getInt("bid");
                int categoryId = remote.getInt("tid");
                // This action runs a combined match with group 0, stores the bid as the
                // first-level action does, and receives its reply as a SecondMatching message.
                tempBid = bid;
                typeCallbackMap.put(MsgType.SecondMatching, callback);
                Yaokan.instance().getMatchingResult(categoryId, bid, 0);
            } else {
                errorCallback.invoke("params error");
            }
        } else if (TextUtils.equals(action, ACTION_CONTROL_REMOTE)) {
            // 遥控控制接口
            commonCallback = callback;
            // Reply messages for sends are not mapped by type, so any reply goes to
            // commonCallback.
            String cid = params.getString("cid");
            if (remote != null) {
                String studyId = null;
                String rid = null;
                // 控制遥控设备
                if (remote.hasKey("remoteDevice")) {
                    // For a library remote, cmdKey is the key name; for a learned remote, cmdKey
                    // is passed in the same position. Both go through sendCmdWithStudyId, which
                    // adds the stored study id.
                    rid = remote.getMap("remoteDevice").getString("remoteId");
                    sendCmdWithStudyId(cid, rid, remote.getString("cmdKey"));
                } else if (remote.hasKey("customRemoteDevice")) { // 控制学习出来的遥控器
                    rid = remote.getMap("customRemoteDevice").getString("remoteId");
                    studyId = remote.getString("cmdKey");
                    sendCmdWithStudyId(cid, rid, studyId);
                    return;
                }
            } else {
                errorCallback.invoke("params error");
            }
        } else if (TextUtils.equals(action, ACTION_MATCH_SEND)) {
            // 第1、2级匹配结果，发送命令
            commonCallback = callback;
            String cid = params.getString("cid");
            if (remote != null) {
                // On and off are sent with remote type 7. If an "aircondition" map is present, an
                // adjusted air-conditioner order is sent. Otherwise a plain command is sent with
                // type 0.
                ReadableMap remoteMatchDevice = remote.getMap("remoteMatchDevice");
                String rid = AppUtils.getStringOrEmpty(remoteMatchDevice, "rid");
                String key = remote.getString("cmdKey");
                if (TextUtils.equals(key, "on") || TextUtils.equals(key, "off")) {  // 开关命令
                    Yaokan.instance().sendCmd(cid, rid, key, 7, null, null);
                } else if (remote.hasKey("aircondition")) {                         // 空调控制
                    ReadableMap aircon = remote.getMap("aircondition");
                    ReadableMap airCmd = remoteMatchDevice.getMap("airCmd");
                    sendACCmd(cid, rid, aircon, airCmd);
                } else if (remote.hasKey("remoteMatchDevice")) {                    // 一般设备的控制
                    String rmc_id = AppUtils.getStringOrEmpty(remote.getMap("remoteMatchDevice"), "rid");
                    String cmd = remote.getString("cmdKey");
                    Yaokan.instance().sendCmd(cid, rmc_id, cmd, 0, null, null);
                }
            } else {
                errorCallback.invoke("params error");
            }
        } else if (TextUtils.equals(action, ACTION_MATCH_AC_SEND)) {
            params.getString("cid");
            if (remote != null) {
                // The RemoteInfo reply is forwarded to this callback. The save flag is not set
                // here, so the reply takes the type 7/type 2 forwarding path.
                String rid = remote.getString("remoteDeviceId");
                int categoryId = remote.getInt("tid");
                typeCallbackMap.put(MsgType.RemoteInfo, callback);
                Yaokan.instance().remoteInfo(rid, categoryId);
            } else {
                errorCallback.invoke("params error");
            }
        } else if (TextUtils.equals(action, ACTION_MATCH_AC)) {
            // Sends an air-conditioner order adjusted to the matched remote's attributes from its
            // "airCmd" map.
            commonCallback = callback;
            String cid = params.getString("cid");
            if (remote != null) {
                ReadableMap remoteMatchDevice = remote.getMap("remoteMatchDevice");
                String rid = AppUtils.getStringOrEmpty(remoteMatchDevice, "rid");
                ReadableMap aircon = remote.getMap("aircondition");
                ReadableMap airCmd = remoteMatchDevice.getMap("airCmd");
                sendACCmd(cid, rid, aircon, airCmd);
            } else {
                errorCallback.invoke("params error");
            }
        } else if (TextUtils.equals(action, ACTION_AC_SEND)) {
            // Uses the unadjusted overload with the rid from "remoteDevice". Only the wind flags
            // are translated.
            commonCallback = callback;
            String cid = params.getString("cid");
            if (remote != null) {
                ReadableMap remoteId = remote.getMap("remoteDevice");
                String rid = remoteId.getString("remoteId");
                ReadableMap aircon = remote.getMap("aircondition");
                sendACCmd(cid, rid, aircon);
            } else {
                errorCallback.invoke("params error");
            }
        } else if (TextUtils.equals(action, ACTION_STUDY_TV)) {
            // The local remote is marked as learned (type 2) before learning starts, and the key
            // is lowercased, so "Power" becomes "power". The outcome arrives as StudySuccess or
            // StudyError through commonCallback. If no remote has that rid, nothing is sent.
            this.commonCallback = callback;
            if (remote != null) {
                ReadableMap customRemoteDevice = remote.getMap("customRemoteDevice");
                String cid = customRemoteDevice.getString("ykcId");
                String rid = customRemoteDevice.getString("remoteId");
                String key = remote.getString("cmdKey").toLowerCase();
                List<RemoteCtrl> rcList = Yaokan.instance().getRcList();
                AppLogger.info("remoteCtrlList === " + JsonUtils.toJson(rcList));
                if (rcList != null) {
                    for (RemoteCtrl ctrl : rcList) {
                        if (TextUtils.equals(ctrl.getRid(), rid)) {
                            ctrl.setBe_rc_type(2);
                            Yaokan.instance().study(cid, ctrl, key);
                            break;
                        }
                    }
                }
            }
        } else if (TextUtils.equals(action, ACTION_MATCH_FIRST)) {
            // 第一级匹配直接发送遥控数据
            commonCallback = callback;
            // The command comes from the match entry's own "cmd" field rather than from cmdKey.
            String cid = params.getString("cid");
            if (remote != null) {
                ReadableMap remoteMatchDevice = remote.getMap("remoteMatchDevice");
                String rid = AppUtils.getStringOrEmpty(remoteMatchDevice, "rid");
                String cmd = AppUtils.getStringOrEmpty(remoteMatchDevice, "cmd");
                Yaokan.instance().sendCmd(cid, rid, cmd, 0, null, null);
            }
        } else if (TextUtils.equals(action, ACTION_SAVE_REMOTE_DEVICE)) {
            // 保存遥控器设备
            ReadableMap readableMap = params.getMap("remote");
            // The matched remote map is converted to a RemoteCtrl by going through JSON.
            ReadableMap remoteMatchDevice = readableMap.getMap("remoteMatchDevice");
            JSONObject jsonObject = new JSONObject(remoteMatchDevice.toHashMap());
            RemoteCtrl remoteCtrl = JsonUtils.fromJson(jsonObject.toString(), RemoteCtrl.class);

            String did = params.getString("cid");
            // Finds the MAC of the camera "cid". If the camera is not listed, the MAC stays empty.
            List<YkDevice> deviceList = Yaokan.instance().getDeviceList();
            String mac = "";
            if (deviceList != null) {
                for (YkDevice ykDevice : deviceList) {
                    if (TextUtils.equals(ykDevice.getDid(), did)) {
                        mac = ykDevice.getMac();
                        break;
                    }
                }
            }
            List<RemoteCtrl> rcList;
            // Duplicate checking is limited to the camera's remotes when its MAC is known and
            // covers all remotes otherwise. A repeated rid is reported with the existing remote's
            // name, and nothing is saved.
            if (TextUtils.isEmpty(mac)) {
                rcList = Yaokan.instance().getRcList();
            } else {
                rcList = Yaokan.instance().getRcList(mac);
            }
            if (rcList != null) {
                for (RemoteCtrl ctrl : rcList) {
                    if (TextUtils.equals(ctrl.getRid(), remoteCtrl.getRid())) {
                        String s = String.format("已创建[%s]遥控器，请勿重复创建", ctrl.getName());
                        errorCallback.invoke(s);
                        return;
                    }
                }
            }

            // Type 7 remotes are saved right away. Any other type first fetches the remote's info
            // as type 2, and the save is completed in onReceiveMsg.
            if (remoteCtrl.getBe_rc_type() == 7) {
                remoteCtrl.setMac(mac);
                remoteCtrl.setDevice_id(did);
                saveRemoteControlAndExport(remoteCtrl, callback);
            } else {
                // 处理学习类型，进行遥控器信息请求
                isWaitingRemoteInfoAndSave = true;
                // The camera id and the waiting flag must be set before the request, because the
                // reply reads both.
                currentDid = did;
                typeCallbackMap.put(MsgType.RemoteInfo, callback);
                Yaokan.instance().remoteInfo(remoteCtrl.getRid(), 2);
            }
        } else if (TextUtils.equals(action, ACTION_DELETE_REMOTE_DEVICE)) {
            // 删除遥控器设备
            String did = params.getString("cid");
            // Deletion gives no direct reply here, so any SDK reply goes to commonCallback.
            commonCallback = callback;
            if (remote != null) {
                ReadableMap remoteDeviceMap = remote.getMap("remoteDevice");
                String rid = remoteDeviceMap.getString("remoteId");
                Yaokan.instance().deleteDeviceRc(did, rid);
            }
        } else if (TextUtils.equals(action, ACTION_REMOTE_DEVICE_DETAIL)) {
            // 获取遥控器详情
            String did = params.getString("cid");
            // Without "remoteDeviceId", no request is made and no callback fires.
            if (remote != null && remote.hasKey("remoteDeviceId")) {
                String rid = remote.getString("remoteDeviceId");
                int categoryId = remote.getInt("tid");
                typeCallbackMap.put(MsgType.RemoteInfo, callback);
                Yaokan.instance().remoteInfo(
                        rid,
                        categoryId
                );
            }
        } else if (TextUtils.equals(action, ACTION_EXPORT_REMOTE) || TextUtils.equals(action, ACTION_EXPORT_ALL_REMOTE)) {
            // 导出遥控器设备
            callback.invoke(Yaokan.instance().exportRcString());
        } else if (TextUtils.equals(action, ACTION_IMPORT_REMOTE)) {

        } else if (TextUtils.equals(action, ACTION_AC_WIND_UD_SEND)) {
            // The up/down and left/right actions both send the full adjusted order, so the new
            // direction travels in aircondition's windU/windL fields.
            commonCallback = callback;
            String cid = params.getString("cid");
            if (remote != null) {
                ReadableMap remoteMatchDevice = remote.getMap("remoteMatchDevice");
                String rid = AppUtils.getStringOrEmpty(remoteMatchDevice, "rid");
                ReadableMap aircon = remote.getMap("aircondition");
                ReadableMap airCmd = remoteMatchDevice.getMap("airCmd");
                sendACCmd(cid, rid, aircon, airCmd);
            } else {
                errorCallback.invoke("params error");
            }
        } else if (TextUtils.equals(action, ACTION_AC_WIND_LR_SEND)) {
            commonCallback = callback;
            String cid = params.getString("cid");
            if (remote != null) {
                ReadableMap remoteMatchDevice = remote.getMap("remoteMatchDevice");
                String rid = AppUtils.getStringOrEmpty(remoteMatchDevice, "rid");
                ReadableMap aircon = remote.getMap("aircondition");
                ReadableMap airCmd = remoteMatchDevice.getMap("airCmd");
                sendACCmd(cid, rid, aircon, airCmd);
            } else {
                errorCallback.invoke("params error");
            }
        }
    }

    @ReactMethod
    public void updateLocalYaokanDeviceName(ReadableMap options, Callback success, Callback fail) {
        // Renames the local remotes with that rid, then exports the lists to the cloud as a save does.
        String rid = AppUtils.getStringOrEmpty(options, "rid");
        boolean renamed = false;
        // Every local remote with that rid is renamed, and the lists are exported once after the
        // loop. When nothing matches, fail is invoked and nothing is exported.
        for (RemoteCtrl remoteCtrl : Yaokan.instance().getRcList()) {
            if (TextUtils.equals(rid, remoteCtrl.getRid())) {
                remoteCtrl.setName(options.getString("name"));
                Yaokan.instance().updateRc(remoteCtrl);
                renamed = true;
            }
        }
        if (!renamed) {
            fail.invoke("no remote " + rid);
            return;
        }
        exportYKInfoToCloud();
        success.invoke(rid);
    }

    /**
     * 发送更新遥控器学习信息
     */
    private void updateRemoteInfoToCloud(String did, String rid, String studyId) {
        // The result is only logged, and callers do not wait for it.
        mDeviceRegistration.updateRemoteControlStudyInfoToCloud(did,
                rid, studyId, new ArgHttpCallback() {
                    @Override
                    public void argHttpFailureCallbak(ArgHTTPError argHTTPError) {
                        AppLogger.error("更新遥控器学习信息失败 ： " + argHTTPError.getErrorMsg());
                    }

                    @Override
                    public void argHttpSuccessCallback(Object o) {
                        AppLogger.info("更新遥控器学习信息成功");
                    }
                });
    }

    @ReactMethod
    public void updateYaokanDeviceRemoteStudy(ReadableMap options, Callback success, Callback fail) {
        // Only re-exports the lists; neither callback is invoked.
        exportYKInfoToCloud();

    }

    /**
     * 发送空调控制相关命令，按匹配到的遥控器参数调整后发送
     */
    private void sendACCmd(String cid, String rid, ReadableMap aircon, ReadableMap airCmd) {
        // Reads the same five fields as the plain overload, but the values are adjusted against
        // the matched remote's airCmd before sending.
        String mode = AppUtils.getStringOrEmpty(aircon, "mode");
        String temperature = AppUtils.getStringOrEmpty(aircon, "temp");
        String speed = AppUtils.getStringOrEmpty(aircon, "speed");
        String windU = AppUtils.getStringOrEmpty(aircon, "windU");
        String windL = AppUtils.getStringOrEmpty(aircon, "windL");
        Yaokan.instance().sendAirCmd(cid, rid, adjustParamsAndMakeAirOrder(mode, speed, temperature, windU, windL, airCmd));
    }

    @NonNull
    @Override
    public String getName() {
        // JS looks the module up under this name, so renaming it breaks every call from the JS
        // side.
        return "YaokanBridgeModule";
    }

    /**
     * Orders brands by their names under the Chinese-locale Collator and normalises the result to
     * -1, 0 or 1. The private constructor allows instances only from inside this class.
     */
    public class ChineseCharComparator implements Comparator<Brand> {
        private ChineseCharComparator() {
        }

        @Override
        public int compare(Brand a, Brand b) {
            // A Collator is obtained for each comparison.
            Collator collator = Collator.getInstance(Locale.CHINA);
            int result = collator.compare(a.getName(), b.getName());
            if (result < 0) {
                return -1;
            } else if (result > 0) {
                return 1;
            } else {
                return 0;
            }
        }
    }

}
