/*
 * Stores remote controls, devices, key toggle states, command lookups and air-power readings with
 * LitePal, and converts lists to and from JSON with Gson. List imports clear the table, then
 * upsert each entry: remote controls are matched by rid and devices by mac, so an existing row is
 * updated and an unmatched one is saved new. Readers return every row of a table as model objects
 * or as JSON. It also reads text assets and turns strings into gzipped Base64.
 */
package com.dorlavex.yaokansdk.utils;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.dorlavex.litepal.LitePal;
import com.dorlavex.yaokansdk.model.AirPower;
import com.dorlavex.yaokansdk.model.KeyStatus;
import com.dorlavex.yaokansdk.model.RcCmd;
import com.dorlavex.yaokansdk.model.RemoteCtrl;
import com.dorlavex.yaokansdk.model.YkDevice;
import com.dorlavex.yaokansdk.model.YkRemoteControl;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPOutputStream;

public class DBUtils {
    /**
     * Shared across calls; parseObject enables serializeNulls on it each time before building a
     * Gson.
     */
    private static GsonBuilder gsonBuilder = new GsonBuilder();
    /**
     * Deletes every row of the model's table and returns the count LitePal reports.
     */
    private static int deleteData(Class clazz) {
        int res = LitePal.deleteAll(clazz);
        return res;
    }
    /**
     * Flips a stored open flag per rid and key and picks the key name from it: the first call
     * saves "1" and returns key as is, the next finds "1", stores "0" and returns key plus "_r",
     * and the third returns key plain again.
     */
    public static String getLastKey(String rid, String key) {
        KeyStatus keyStatus = LitePal.where("rid = ? and key = ?", rid, key).findFirst(KeyStatus.class);
        if (keyStatus == null) {
            keyStatus = new KeyStatus();
            keyStatus.setRid(rid);
            keyStatus.setKey(key);
            keyStatus.setOpen("1");
            keyStatus.save();
        } else {
            if ("1".equals(keyStatus.getOpen())) {
                key += "_r";
                keyStatus.setOpen("0");
            } else {
                keyStatus.setOpen("1");
            }
            // Writes the flipped flag back to the same row by its id.
            keyStatus.update(keyStatus.getId());
        }
        return key;
    }

    public static boolean isContainR(String uuid, String value) {
        // True when at least one RcCmd row has this uuid and this exact value.
        List<RcCmd> rcCmds = LitePal.where("uuid = ? and value = ?", uuid, value).find(RcCmd.class);
        return rcCmds.size()>0;
    }

    public static boolean isContainRByRid(String rid, String value) {
        List<RcCmd> rcCmds = LitePal.where("rid = ? and value = ?", rid, value).find(RcCmd.class);
        return rcCmds.size()>0;
    }

    public static void deleteReverseKey(String uuid, String value) {
        // Removes only the first row whose value is the given value with "_r" appended.
        RcCmd findFirst = LitePal.where("uuid = ? and value = ?", uuid, value + "_r").findFirst(RcCmd.class);
        if (findFirst != null) {
            findFirst.delete();
        }
    }

    public static void updateRcRid(String uuid, String studyId) {
        ContentValues values = new ContentValues();
        values.put("studyId", studyId);
        // Sets studyId on every RemoteCtrl row with this uuid; if none match, nothing changes.
        LitePal.updateAll(RemoteCtrl.class, values, "uuid = ?", uuid);
    }

    public static void saveRemoteControl(YkRemoteControl remoteControl) {
        YkRemoteControl remoteControl1;
        // On an empty table the rid lookup is skipped and the argument is saved directly.
        if (LitePal.count(YkRemoteControl.class) != 0){
            remoteControl1 = LitePal.where("rid = ?", remoteControl.getRid()).findFirst(YkRemoteControl.class);
        } else {
            remoteControl1 = null;
        }
        // The stored row keeps its id and takes only the listed fields from the argument; the
        // argument itself is not saved.
        if (remoteControl1 != null) {
            remoteControl1.setBid(remoteControl.getBid());
            remoteControl1.setBrand(remoteControl.getBrand());
            remoteControl1.setBeRmodel(remoteControl.getBeRmodel());
            remoteControl1.setDid(remoteControl.getDid());
            remoteControl1.setMac(remoteControl.getMac());
            remoteControl1.setTid(remoteControl.getTid());
            remoteControl1.setName(remoteControl.getName());
            remoteControl1.setRmodel(remoteControl.getRmodel());
            remoteControl1.setType(remoteControl.getType());
            remoteControl1.update(remoteControl1.getId());
        } else {
            remoteControl.save();
        }
    }

    public static void saveRemoteControlListString(String remoteControlListString) {
        // Rows are deleted before the JSON is parsed, so if parsing throws JsonSyntaxException the
        // table is left empty.
        deleteData(YkRemoteControl.class);
        ArrayList<YkRemoteControl> remoteControls = parseObject(remoteControlListString, new com.google.gson.reflect.TypeToken<List<YkRemoteControl>>() {
        }.getType());
        saveRemoteControlList(remoteControls);
    }

    public static void saveRemoteControlList(List<YkRemoteControl> remoteControls) {
        // Each entry is upserted by rid, so entries sharing a rid end up as one row holding the
        // values of the last one.
        for (YkRemoteControl remoteControl : remoteControls) {
            saveRemoteControl(remoteControl);
        }
    }

    public static void saveDevice(YkDevice device) {
        YkDevice device1;
        if (LitePal.count(YkDevice.class) != 0){
            // Devices are matched by mac, and only did, model and name are copied onto a stored
            // row.
            device1 = LitePal.where("mac = ?", device.getMac()).findFirst(YkDevice.class);
        } else {
            device1 = null;
        }
        if (device1 != null) {
            device1.setDid(device.getDid());
            device1.setModel(device.getModel());
            device1.setName(device.getName());
            device1.update(device1.getId());
        } else {
            device.save();
        }
    }

    public static void saveDeviceListString(String deviceListString) {
        deleteData(YkDevice.class);
        ArrayList<YkDevice> devices = parseObject(deviceListString, new com.google.gson.reflect.TypeToken<List<YkDevice>>() {
        }.getType());
        saveDeviceList(devices);
    }

    public static void saveDeviceList(List<YkDevice> ykDevices) {
        // Entries sharing a mac end up as one row, the later entry overwriting the earlier.
        for (YkDevice device : ykDevices) {
            saveDevice(device);
        }
    }

    private static <T> List<T> getList(Class<T> clazz) {
        // Loads every row of the model's table.
        List<T> list = LitePal.findAll(clazz);
        return list;
    }

    public static List getRemoteControlList() {
        List list = getList(YkRemoteControl.class);
        return list;
    }

    public static String getRemoteControlListString() {
        return getListString(YkRemoteControl.class);
    }

    private static String getListString(Class clazz) {
        List list = getList(clazz);
        // A plain Gson without serializeNulls is used here, so null fields are left out of the
        // JSON.
        String json = new Gson().toJson(list);
        return json;
    }

    /**
     * The result type comes from the caller's assignment and is not checked against the token.
     */
    private static <T> T parseObject(String json, Type clazz) throws JsonSyntaxException {
        gsonBuilder.serializeNulls();
        return gsonBuilder.create().fromJson(json, clazz);
    }

    public static List getDeviceList() {
        return getList(YkDevice.class);
    }

    public static String getDeviceListString() {
        return getListString(YkDevice.class);
    }

    public static String getAssetString(Context content, String strJsonFileName) {
        String strJson = "";
        try {
            // Lines are joined with no separator, so line breaks are lost; on any failure the
            // error is printed and an empty string is returned.
            InputStreamReader inputStreamReader = new InputStreamReader(content.getAssets().open(strJsonFileName));
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            StringBuffer sb = new StringBuffer();
            String line = "";
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
            inputStreamReader.close();
            bufferedReader.close();
            strJson = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strJson;
    }

    public static void saveCrashLog(String appKey, String uniqueKey) {
        // Only writes appKey and uniqueKey to the error log; nothing is stored.
        Log.e("Yaokan", appKey + " " + uniqueKey);
    }

    public static void saveAirPower(AirPower airPower) {
        // A null record or one without a mac is ignored.
        if (airPower != null && !TextUtils.isEmpty(airPower.getMac())) {
            AirPower dbAirPower = getAirPower(airPower.getMac());
            // getAirPower never returns null, so an empty mac on the result is taken to mean no
            // stored row, and a new row is filled and saved.
            if (!TextUtils.isEmpty(dbAirPower.getMac())) {
                dbAirPower.setPower(airPower.getPower());
                dbAirPower.setPowerCon(airPower.getPowerCon());
                dbAirPower.update(dbAirPower.getId());
            } else {
                dbAirPower.setMac(airPower.getMac());
                dbAirPower.setPower(airPower.getPower());
                dbAirPower.setPowerCon(airPower.getPowerCon());
                dbAirPower.save();
            }
        }
    }

    public static YkDevice getYkDevice(String mac) {
        // Returns null when no device has this mac.
        YkDevice first = LitePal
                .where("mac = ?", mac)
                .findFirst(YkDevice.class);
        return first;
    }

    public static AirPower getAirPower(String mac) {
        AirPower keyStatus = null;
        // An empty mac skips the query; then, and when nothing matches, a new unsaved AirPower is
        // returned instead of null, and only the first match is used.
        if (!TextUtils.isEmpty(mac)) {
            List<AirPower> datas = LitePal.where("mac = ?", mac).find(AirPower.class);
            if (datas != null && datas.size() > 0) {
                keyStatus = datas.get(0);
            }
        }
        if (keyStatus == null) {
            keyStatus = new AirPower();
        }
        return keyStatus;
    }

    public static String compress(String str) {
        // Null and empty strings come back unchanged, without compression.
        if (str == null || str.length() == 0) {
            return str;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzip = null;
        try {
            gzip = new GZIPOutputStream(out);
            // The string is encoded with the platform default charset.
            gzip.write(str.getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (gzip != null) {
                try {
                    // Closing finishes the gzip stream and writes its trailer into out, so out is
                    // read only after this.
                    gzip.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Base64.DEFAULT wraps the output in lines, so the result contains newline characters.
        return new String(Base64.encode(out.toByteArray(), Base64.DEFAULT));
    }
}
