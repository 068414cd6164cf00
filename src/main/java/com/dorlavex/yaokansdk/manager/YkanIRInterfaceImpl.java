/*
 * Wraps a remote-control cloud HTTP API. Each public method builds an endpoint URL from a prefix,
 * collects query or form arguments as "name=value" strings, sends them through the shared HttpUtil
 * with GET or POST, and deserialises the response body with Gson into a BaseR wrapper for that
 * call's data type. Parsing failures are caught and turned into a BaseR built by TextHelper,
 * tagged with the endpoint name and code -2. The only state is the two URL prefixes and the
 * HttpUtil set in the constructor. The only method that calls another one here is the
 * three-argument getMatchingResult, which reuses getRemoteMatched for one device type.
 */
package com.dorlavex.yaokansdk.manager;

import app.text.TextHelper;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.orhanobut.hawk.Hawk;
import com.dorlavex.yaokansdk.model.AirPowerResult;
import com.dorlavex.yaokansdk.model.AliPList;
import com.dorlavex.yaokansdk.model.AliasListResult;
import com.dorlavex.yaokansdk.model.AreaResult;
import com.dorlavex.yaokansdk.model.BaseR;
import com.dorlavex.yaokansdk.model.BrandResult;
import com.dorlavex.yaokansdk.model.CreateGfskResult;
import com.dorlavex.yaokansdk.model.DeviceTypeResult;
import com.dorlavex.yaokansdk.model.DidResult;
import com.dorlavex.yaokansdk.model.GfskMacResult;
import com.dorlavex.yaokansdk.model.InitR;
import com.dorlavex.yaokansdk.model.KeyValue;
import com.dorlavex.yaokansdk.model.MatchingData;
import com.dorlavex.yaokansdk.model.MatchingResult;
import com.dorlavex.yaokansdk.model.OperatorResult;
import com.dorlavex.yaokansdk.model.RcMatch;
import com.dorlavex.yaokansdk.model.RcMatchResult;
import com.dorlavex.yaokansdk.model.ReceiveModeResult;
import com.dorlavex.yaokansdk.model.RemoteCtrl;
import com.dorlavex.yaokansdk.model.RfModels;
import com.dorlavex.yaokansdk.model.Room;
import com.dorlavex.yaokansdk.model.StudyResult;
import com.dorlavex.yaokansdk.utils.JsonUtil;
import com.dorlavex.yaokansdk.utils.Logger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class YkanIRInterfaceImpl {
    private final String TAG = "YKk";
    private String url_prefix;
    private String url_prefix3;//api/v3
    /**
     * Host for the default base URL when the yaokan.cloud.url system property is unset; field
     * initializers run before the constructor body, so it is already set when the constructor
     * reads it.
     */
    private String domain = "ykc.dorlavex.com";

    private static final String NOT_SET_LISTENER = "you have not didSet YKanHttpListener!";
    /**
     * One HttpUtil shared by every request method; it is created in the constructor and never
     * replaced.
     */
    private HttpUtil httpUtil;

    public YkanIRInterfaceImpl() {
        // The system property yaokan.cloud.url (scheme, host and port) points the requests elsewhere.
        String base = System.getProperty("yaokan.cloud.url", "https://" + domain);
        // Both prefixes come from the same base, so v1 and v3 calls always go to one host; with
        // base B, url_prefix is B + "/api/v1/" and url_prefix3 is B + "/api/v3/".
        url_prefix = base + "/api/v1/";
        url_prefix3 = base + "/api/v3/";
        httpUtil = new HttpUtil();
    }

    /**
     * Serves GET and POST endpoints alike and only concatenates: path "areas" yields url_prefix +
     * "areas", with no separator and no query string added.
     */
    private String getPostUrl(String path) {
        StringBuilder str = new StringBuilder();
        str.append(url_prefix).append(path);
        return str.toString();
    }

    // version 参数未使用，始终使用 v3 前缀
    private String getPostUrl(String path, int version) {
        // aliasListV2 is the only caller of this overload in the class.
        StringBuilder str = new StringBuilder();
        str.append(url_prefix3).append(path);
        return str.toString();
    }

    /**
     * 初始化
     *
     * @param appId
     *            appId
     * @return 结果
     */
    public BaseR<InitR> init(String appId) {
        // Posts the appId as a single argument; the name "init" is passed both to postMethod and,
        // on failure, to setErrorOnResult.
        String url = getPostUrl("init");
        List<String> args = new ArrayList<>();
        args.add("appId=" + appId);

        // The HTTP call sits outside the try block, so only parsing failures reach the catch and
        // anything postMethod throws goes to the caller; every method follows this pattern except
        // the three-argument getMatchingResult.
        String reqResultStr = httpUtil.postMethod(url, args, "init");
        BaseR<InitR> result;
        try {
            // The anonymous TypeToken subclass keeps the full generic type BaseR<InitR> at
            // runtime, so Gson fills data with an InitR rather than a generic map; each method
            // below builds its own token the same way.
            Type type = new TypeToken<BaseR<InitR>>() {
            }.getType();
            result = JsonUtil.parseObjecta(reqResultStr, type);
        } catch (Exception e) {
            // On a parse failure the result is rebuilt by logErrorAndCreateResult with tag "YKk",
            // then setErrorOnResult is given the endpoint name and -2, the same code that the
            // early guard in uploadLearnRemote sets.
            result = TextHelper.logErrorAndCreateResult(e, "YKk");
            TextHelper.setErrorOnResult(e, new StringBuilder("init"), result, -2);
        }
        return result;
    }

    /**
     * 获取作用域列表
     */
    public BaseR<AreaResult> getAreas(int areaId) {
        String url = getPostUrl("areas");
        List<String> args = new ArrayList<>();
        // The int is sent as text, so areaId 5 becomes "areaId=5".
        args.add("areaId=" + areaId);
        String reqResultStr = httpUtil.getMethod(url, args, "areas");

        BaseR<AreaResult> result;
        try {
            Type type = new TypeToken<BaseR<AreaResult>>() {
            }.getType();
            result = JsonUtil.parseObjecta(reqResultStr, type);
        } catch (Exception e) {
            result = TextHelper.logErrorAndCreateResult(e, "YKk");
            TextHelper.setErrorOnResult(e, new StringBuilder("areas"), result, -2);
        }
        return result;
    }

    /**
     * 获取作用域下的运营商
     *
     * @param areaId 作用域 ID ,参见；getAreas
     * @return 运营商列表
     */
    public BaseR<OperatorResult> getProvidersByAreaId(String areaId) {
        String url = getPostUrl("operators");

        List<String> args = new ArrayList<>();
        // areaId is a String here, unlike in getAreas; a null value goes out as "areaId=null",
        // because string concatenation turns null into "null".
        args.add("areaId=" + areaId);
        String reqResultStr = httpUtil.getMethod(url, args, "operators");
        BaseR<OperatorResult> result;
        try {
            Type type = new TypeToken<BaseR<OperatorResult>>() {
            }.getType();
            result = JsonUtil.parseObjecta(reqResultStr,type);
        } catch (Exception e) {
            result = TextHelper.logErrorAndCreateResult(e, "YKk");
            TextHelper.setErrorOnResult(e, new StringBuilder("operators"), result, -2);
        }
        return result;
    }


    /**
     * 获取指定设备下的品牌列表
     *
     * @param rcType 设备信号类型 ID
     * @return 品牌列表
     */
    public BaseR<BrandResult> getBrandsByType(int rcType) {
        String url = getPostUrl("brands");

        List<String> args = new ArrayList<>();
        // The signal type goes out under the key tid, the key every type-based call in this class
        // uses.
        args.add("tid=" + rcType);
        String reqResultStr = httpUtil.getMethod(url, args, "brands");

        BaseR<BrandResult> result;
        try {
            Type type = new TypeToken<BaseR<BrandResult>>() {
            }.getType();
            result = JsonUtil.parseObjecta(reqResultStr, type);
        } catch (Exception e) {
            result = TextHelper.logErrorAndCreateResult(e, "YKk");
            TextHelper.setErrorOnResult(e, new StringBuilder("brands"), result, -2);
        }
        return result;
    }


    /**
     * 获取设备支持的设备类型列表
     *
     * @return 设备类型列表
     */
    public BaseR<DeviceTypeResult> getDeviceType() {
        String url = getPostUrl("types");

        // This is the only call that passes null instead of an argument list; getDid, getPlaceList
        // and getProtocolBrand pass an empty list.
        String reqResultStr = httpUtil.getMethod(url, null, "types");

        BaseR<DeviceTypeResult> result;
        try {
            Type type = new TypeToken<BaseR<DeviceTypeResult>>() {
            }.getType();
            result = JsonUtil.parseObjecta(reqResultStr, type);
        } catch (Exception e) {
            result = TextHelper.logErrorAndCreateResult(e, "YKk");
            TextHelper.setErrorOnResult(e, new StringBuilder("types"), result, -2);
        }
        return result;
    }

    //    获取did
    public BaseR<DidResult> getDid() {
        String url = getPostUrl("did");

        List<String> args = new ArrayList<>();
        String reqResultStr = httpUtil.getMethod(url, args, "did");

        BaseR<DidResult> result;
        try {
            Type type = new TypeToken<BaseR<DidResult>>() {
            }.getType();
            result = JsonUtil.parseObjecta(reqResultStr, type);
        } catch (Exception e) {
            result = TextHelper.logErrorAndCreateResult(e, "YKk");
            TextHelper.setErrorOnResult(e, new StringBuilder("did"), result, -2);
        }
        return result;
    }

    /**
     * 设备品牌匹配,根据ID拿所支持的遥控器
     *
     * @param rcType 信号模型ID
     * @param brand  品牌
     * @return 匹配结果
     */
    public BaseR<MatchingResult> getMatchingResult(int rcType, int brand) {
        // First-stage match by type and brand only; the three-argument overload also sends gid and
        // uses match2.
        String url = getPostUrl("match1");

        List<String> args = new ArrayList<>();
        args.add("tid=" + rcType);
        args.add("bid=" + brand);
        String reqResultStr = httpUtil.getMethod(url, args, "match1");
        BaseR<MatchingResult> result;
        try {
            Type type = new TypeToken<BaseR<MatchingResult>>() {
            }.getType();
            result = JsonUtil.parseObjecta(reqResultStr, type);
        } catch (Exception e) {
            result = TextHelper.logErrorAndCreateResult(e, "YKk");
            TextHelper.setErrorOnResult(e, new StringBuilder("match1"), result, -2);
        }
        return result;
    }

    public BaseR<List<RfModels>> getModels(int tid, int bid) {
        String url = getPostUrl("rfModels");
        List<String> args = new ArrayList<>();
        args.add("bid=" + bid);
        args.add("tid=" + tid);
        String reqResultStr = httpUtil.getMethod(url, args, "rfModels");

        BaseR<List<RfModels>> result;
        try {
            // The data field is a bare JSON array, so the token names List<RfModels> directly
            // rather than a wrapper result class.
            Type t = new TypeToken<BaseR<List<RfModels>>>() {
            }.getType();
            result = JsonUtil.parseObjecta(reqResultStr,t);
        } catch (Exception e) {
            result = TextHelper.logErrorAndCreateResult(e, "YKk");
            TextHelper.setErrorOnResult(e, new StringBuilder("rfModels"), result, -2);
        }
        return result;
    }

    /**
     * 获取房间列表
     *
     * @return 房间列表
     */
    public BaseR<List<Room>> getPlaceList() {
        // Shares the placeList endpoint with getPlaceList(String); without voiceModel the body is
        // parsed as a list of Room instead of AliPList.
        String url = getPostUrl("placeList");
        List<String> args = new ArrayList<>();
        String reqResultStr = httpUtil.getMethod(url, args, "placeList");

        BaseR<List<Room>> result;
        try {
            Type t = new TypeToken<BaseR<List<Room>>>() {
            }.getType();
            result = JsonUtil.parseObjecta(reqResultStr,t);
        } catch (Exception e) {
            result = TextHelper.logErrorAndCreateResult(e, "YKk");
            TextHelper.setErrorOnResult(e, new StringBuilder("placeList"), result, -2);
        }
        return result;
    }

    //     获取品牌列表
    public BaseR<List<ReceiveModeResult.ResultBean>> getProtocolBrand() {
        BaseR<List<ReceiveModeResult.ResultBean>> result;
        String url = getPostUrl("rfProtocolBrand");
        List<String> args = new ArrayList<>();
        String reqResultStr = httpUtil.getMethod(url, args, "rfProtocolBrand");
        // The raw response is stored in Hawk under "rf_pro" and logged before parsing, so a body
        // that later fails to parse is still stored.
        Hawk.put("rf_pro", reqResultStr);
        Logger.e(reqResultStr);

        try {
            Type type = new TypeToken<BaseR<List<ReceiveModeResult.ResultBean>>>() {
            }.getType();
            result = JsonUtil.parseObjecta(reqResultStr, type);
        } catch (Exception e) {
            result = TextHelper.logErrorAndCreateResult(e, "YKk");
            TextHelper.setErrorOnResult(e, new StringBuilder("rfProtocolBrand"), result, -2);
        }
        return result;
    }

    //rfOsm 产生mac
    public BaseR<CreateGfskResult> rfOsmV2(String mac, int tid, int bid, int num, String deviceId) {
        // Uses POST, unlike the lookup calls, and sends each argument as given, so a null mac or
        // deviceId goes out as the text "null".
        String url = getPostUrl("rfosmV2");

        List<String> args = new ArrayList<>();
        args.add("mac=" + mac);
        args.add("tid=" + tid);
        args.add("bid=" + bid);
        args.add("num=" + num);
        args.add("deviceId=" + deviceId);
        String reqResultStr = httpUtil.postMethod(url, args, "rfosmV2");

        BaseR<CreateGfskResult> result;
        try {
            Type type = new TypeToken<BaseR<CreateGfskResult>>() {
            }.getType();
            result = JsonUtil.parseObjecta(reqResultStr,type);
        } catch (Exception e) {
            result = TextHelper.logErrorAndCreateResult(e, "YKk");
            TextHelper.setErrorOnResult(e, new StringBuilder("rfosmV2"), result, -2);
        }
        return result;
    }

    //上传学习
   public BaseR<StudyResult> uploadLearnRemote(String macAddress,RemoteCtrl remoteCtrl,String infraredCode,String btnValue){
        BaseR<StudyResult> result;
        // Rejects a missing remote or an empty studyId before any network call, returning a fresh
        // BaseR with code -2 and a message naming which one was missing.
        if (remoteCtrl==null || TextUtils.isEmpty(remoteCtrl.getStudyId())){
            result=new BaseR<>();
            result.setMessage(remoteCtrl==null?"遥控器为空":"studyID为空");
            result.setErrorCode(-2);
            return result;
        }
        String studyId=remoteCtrl.getStudyId();
        String api_url;
        // studyId "0" selects uploadLearnRemote with the full field set below; any other value
        // selects editLearnRemote, which sends only the command, the id and the key value.
        if ("0".equals(studyId)){
            api_url="uploadLearnRemote";
        }else {
            api_url="editLearnRemote";
        }

        String url = getPostUrl(api_url);
        List<String> args = new ArrayList<>();
           if ("0".equals(remoteCtrl.getStudyId())) {  ///studyId为0时上传完整信息
               args.add(new StringBuilder("bid=").append(remoteCtrl.getBid()).toString());
               // This branch is entered only when studyId is "0", so id is always sent as "0".
               args.add(new StringBuilder("id=").append(TextUtils.isEmpty(remoteCtrl.getStudyId())?"0":remoteCtrl.getStudyId()).toString());
               // The remote's own mac takes precedence; macAddress is used only when that is
               // empty.
               args.add(new StringBuilder("mac=").append(TextUtils.isEmpty(remoteCtrl.getMac())?macAddress:remoteCtrl.getMac()).toString());
               args.add("model=" + remoteCtrl.getBe_rmodel());
               args.add("rc_command=" + infraredCode);
               args.add("rid=" + remoteCtrl.getRid());
               args.add("tid=" + remoteCtrl.getBe_rc_type());
               args.add("fun_code=" + btnValue);
               args.add("ui=0");
           }else {
               args.add("rc_command=" + infraredCode);
               // In the edit branch the studyId, not the remote's getRid(), is sent under the key
               // rid.
               args.add("rid=" + remoteCtrl.getStudyId());
               args.add("fun_code=" + btnValue);
           }
        // api_url is both the endpoint name given to postMethod and the label in the error result,
        // so a failed edit is reported as editLearnRemote.
        String reqResultStr = httpUtil.postMethod(url, args, api_url);
        try {
            Type type = new TypeToken<BaseR<StudyResult>>() {
            }.getType();
            result = JsonUtil.parseObjecta(reqResultStr,type);
        } catch (Exception e) {
            result = TextHelper.logErrorAndCreateResult(e, "YKk");
            TextHelper.setErrorOnResult(e, new StringBuilder(api_url), result, -2);
        }
        return result;
    }

    /**
     * Lists remotes for a type and brand; the three-argument getMatchingResult calls this for
     * rcType 7 and converts its RcMatch entries.
     */
    public BaseR<RcMatchResult> getRemoteMatched(int tid, int bid) {
        String url = getPostUrl("remotes");
        List<String> args = new ArrayList<>();
        args.add("bid=" + bid);
        args.add("tid=" + tid);
        String reqResultStr = httpUtil.getMethod(url, args, "remotes");
        BaseR<RcMatchResult> result;
        try {
            Type type = new TypeToken<BaseR<RcMatchResult>>() {
            }.getType();
            result = JsonUtil.parseObjecta(reqResultStr,type);
        } catch (Exception e) {
            result = TextHelper.logErrorAndCreateResult(e, "YKk");
            TextHelper.setErrorOnResult(e, new StringBuilder("remotes"), result, -2);
        }
        return result;
    }

    //rfMatch 匹配遥控
    /**
     * @return 遥控指令
     */
    public BaseR<RemoteCtrl> getRemoteMatched(String mac, int tid, int bid, String deviceId) {
        String url = getPostUrl("rfMatch");
        List<String> args = new ArrayList<>();
        args.add("mac=" + mac);
        args.add("bid=" + bid);
        args.add("tid=" + tid);
        args.add("deviceId=" + deviceId);
        String reqResultStr = httpUtil.getMethod(url, args, "rfMatch");
        BaseR<RemoteCtrl> result;
        try {
            Type type = new TypeToken<BaseR<RemoteCtrl>>() {
            }.getType();
            // The body is parsed twice: Gson gives a RemoteCtrl, a JSONObject gives the raw tree,
            // and both go to RemoteCtrl.parseJs to produce the remote that is returned.
            result = JsonUtil.parseObjecta(reqResultStr,type);
            JSONObject js=null;
            try {
                js=new JSONObject(reqResultStr);
            } catch (JSONException e) {
                Logger.e("json error:"+e.getMessage());
            }
            RemoteCtrl ctrl=RemoteCtrl.parseJs(result.getData(),js);
            // Request values are stamped onto the parsed remote: rf becomes "1", and tid, deviceId
            // and bid are copied in. A null ctrl is still stored as data.
            if (ctrl!=null){
                ctrl.setRf("1");
                ctrl.setBe_rc_type(tid);
                ctrl.setDevice_id(deviceId);
                ctrl.setBid(bid);
            }
            result.setData(ctrl);
        } catch (Exception e) {
            result = TextHelper.logErrorAndCreateResult(e, "YKk");
            TextHelper.setErrorOnResult(e, new StringBuilder("rfMatch"), result, -2);
        }
        return result;
    }

    //根据遥控器rid查询指令
    /**
     *
     * @param rid 遥控器的rid
     * @param type  tid
     * @return 指令
     */
    public BaseR<RemoteCtrl> remoteInfo(String rid, int type) {
        String url = getPostUrl("remoteCmds");
        List<String> args = new ArrayList<>();
        args.add("rid=" + rid);
        args.add("tid=" + type);
        String reqResultStr = httpUtil.getMethod(url, args, "remoteCmds");
        BaseR<RemoteCtrl> result;
        try {
            Type t = new TypeToken<BaseR<RemoteCtrl>>() {
            }.getType();
            result = JsonUtil.parseObjecta(reqResultStr,t);
            JSONObject js=null;
            try {
                js=new JSONObject(reqResultStr);
            } catch (JSONException e) {
                Logger.e("json error:"+e.getMessage());
            }
            // Uses the same two-pass parse as the four-argument getRemoteMatched, but stores the
            // parseJs result as is, without adding any request values.
            result.setData(RemoteCtrl.parseJs(result.getData(),js));
        } catch (Exception e) {
            result = TextHelper.logErrorAndCreateResult(e, "YKk");
            TextHelper.setErrorOnResult(e, new StringBuilder("remoteCmds"), result, -2);
        }
        return result;
    }

    //aliasList (获取控制词列表)
    public BaseR<AliasListResult> aliasListV2(int type, String voiceModel) {
        // The only call on the v3 prefix; getAliceList uses the same aliasList path under v1.
        String url = getPostUrl("aliasList",3);//v3接口
        List<String> args = new ArrayList<>();
        args.add("tid=" + type);
        args.add("voiceModel=" + voiceModel);
        String reqResultStr = httpUtil.getMethod(url, args, "aliasList");

        BaseR<AliasListResult> result;
        try {
            Type t = new TypeToken<BaseR<AliasListResult>>() {
            }.getType();
            result = JsonUtil.parseObjecta(reqResultStr,t);
        } catch (Exception e) {
            result = TextHelper.logErrorAndCreateResult(e, "YKk");
            TextHelper.setErrorOnResult(e, new StringBuilder("aliasList"), result, -2);
        }
        return result;
    }

    //语音场景接口
    public BaseR<List<AliPList>> getPlaceList(String voiceModel) {
        String url = getPostUrl("placeList");
        List<String> args = new ArrayList<>();
        args.add("voiceModel=" + voiceModel);
        String reqResultStr = httpUtil.getMethod(url, args, "placeList");

        BaseR<List<AliPList>> result;
        try {
            Type t = new TypeToken<BaseR<List<AliPList>>>() {
            }.getType();
            result = JsonUtil.parseObjecta(reqResultStr,t);
        } catch (Exception e) {
            result = TextHelper.logErrorAndCreateResult(e, "YKk");
            TextHelper.setErrorOnResult(e, new StringBuilder("placeList"), result, -2);
        }
        return result;
    }

    //语音指令列表
    public BaseR<List<String>> getVoiceOrderList(String type, String voiceModel) {
        String url = getPostUrl("voiceCommands");
        List<String> args = new ArrayList<>();
        // type is a String here, so tid is sent exactly as the caller formats it.
        args.add("tid=" + type);
        args.add("voiceModel=" + voiceModel);
        String reqResultStr = httpUtil.getMethod(url, args, "voiceCommands");

        BaseR<List<String>> result;
        try {
            Type t = new TypeToken<BaseR<List<String>>>() {
            }.getType();
            result = JsonUtil.parseObjecta(reqResultStr,t);
        } catch (Exception e) {
            result = TextHelper.logErrorAndCreateResult(e, "YKk");
            TextHelper.setErrorOnResult(e, new StringBuilder("voiceCommands"), result, -2);
        }
        return result;
    }

    public BaseR<HashMap<String,KeyValue>> getAliceList(int type) {
        String url = getPostUrl("aliasList");
        List<String> args = new ArrayList<>();
        args.add("tid=" + type);
        // Calls aliasList on v1 with only tid, and parses data as a map from string keys to
        // KeyValue entries.
        String reqResultStr = httpUtil.getMethod(url, args, "aliasList");
        BaseR<HashMap<String,KeyValue>> result;
        try {
            Type t = new TypeToken<BaseR<HashMap<String,KeyValue>>>() {
            }.getType();
            result = JsonUtil.parseObjecta(reqResultStr, t);
        } catch (Exception e) {
            result = TextHelper.logErrorAndCreateResult(e, "YKk");
            TextHelper.setErrorOnResult(e, new StringBuilder("aliasList"), result, -2);
        }
        return result;
    }

    public BaseR<MatchingResult> getMatchingResult(int rcType, int brand, int model) {
        BaseR<MatchingResult> ret;
        try {
            // This type skips match2: it reuses getRemoteMatched(tid, bid), rebuilds that list as
            // a MatchingResult and ignores model.
            if (rcType == 7) {
                BaseR<RcMatchResult> retTmp = getRemoteMatched(rcType, brand);
                // Returns null rather than an error result when the lookup gives no response, no
                // data or a total of zero or less, so callers must check for null as well as the
                // error code.
                if (retTmp != null) {
                    if (retTmp.getData() != null) {
                        if (retTmp.getData().getTotal() > 0) {
                            ret = new BaseR<>();
                            MatchingResult matchTmp = new MatchingResult();
                            matchTmp.setTotal(retTmp.getData().getTotal());

                            // The array is sized from total and filled in the order of getResult.
                            // For example, total 3 with three RcMatch entries gives three
                            // MatchingData, each with rid from rc_id and orderNo from order_no.
                            // Unfilled slots stay null, while more entries than total throw inside
                            // the try and end in the catch.
                            MatchingData[] resultTmp = new MatchingData[matchTmp.getTotal()];

                            RcMatch[] entry = retTmp.getData().getResult();
                            int idx = 0;
                            for (RcMatch info : entry) {
                                MatchingData one = new MatchingData();
                                one.setRid(info.getRc_id());
                                one.setOrderNo(info.getOrder_no());
                                resultTmp[idx++] = one;
                            }
                            matchTmp.setResult(resultTmp);
                            // Only data is set on ret; no message or error code is copied from the
                            // remotes response.
                            ret.setData(matchTmp);
                        } else return null;
                    } else return null;
                } else return null;
            } else {
                // Other types go to match2 with tid, bid and gid; here the HTTP call is inside the
                // try, so its exceptions also become a -2 result.
                String url = getPostUrl("match2");
                List<String> args = new ArrayList<>();
                args.add("tid=" + rcType);
                args.add("bid=" + brand);
                args.add("gid=" + model);
                String responseStr= httpUtil.getMethod(url, args, "match2");
                Type type = new TypeToken<BaseR<MatchingResult>>() {
                }.getType();
                ret = JsonUtil.parseObjecta(responseStr,type);
            }
        } catch (Exception e) {
            // Both branches report failures under the label getMatchingResult, not under an
            // endpoint name.
            ret = TextHelper.logErrorAndCreateResult(e, "YKk");
            TextHelper.setErrorOnResult(e, new StringBuilder("getMatchingResult"), ret, -2);
        }
        return ret;
    }

    //空调电量查询
    public BaseR<List<AirPowerResult>> powerQuery(String did, String rf_model, long timeBegin, long timeEnd) {
        String url = getPostUrl("powerQuery");
        List<String> args = new ArrayList<>();
        args.add("did=" + did);
        // rf_model is sent under the key unit; timeBegin and timeEnd go out as plain decimal
        // longs, with no unit conversion.
        args.add("unit=" + rf_model);
        args.add("timeBegin=" + timeBegin);
        args.add("timeEnd=" + timeEnd);
        String reqResultStr = httpUtil.getMethod(url, args, "powerQuery");

        BaseR<List<AirPowerResult>> result;
        try {
            Type t = new TypeToken<BaseR<List<AirPowerResult>>>() {
            }.getType();
            result = JsonUtil.parseObjecta(reqResultStr,t);
        } catch (Exception e) {
            result = TextHelper.logErrorAndCreateResult(e, "YKk");
            TextHelper.setErrorOnResult(e, new StringBuilder("powerQuery"), result, -2);
        }
        return result;
    }

    public BaseR<GfskMacResult> getProduceMac(String lat, int num, int count) {
        String url = getPostUrl("produceMac");
        List<String> args = new ArrayList<>();
        // Arguments are renamed on the wire: lat is sent as mac, num as tid and count as num, the
        // same keys rfOsmV2 uses.
        args.add("mac=" + lat);
        args.add("tid=" + num);
        args.add("num=" + count);
        String reqResultStr = httpUtil.getMethod(url, args,"produceMac");

        BaseR<GfskMacResult> result;
        try {
            Type t = new TypeToken<BaseR<GfskMacResult>>() {
            }.getType();
            result = JsonUtil.parseObjecta(reqResultStr,t);
        } catch (Exception e) {
            result = TextHelper.logErrorAndCreateResult(e, "YKk");
            TextHelper.setErrorOnResult(e, new StringBuilder("produceMac"), result, -2);
        }
        return result;
    }
}
