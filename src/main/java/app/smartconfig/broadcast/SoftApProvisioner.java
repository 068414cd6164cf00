/*
 * Runs SoftAP provisioning over UDP broadcast, handing a device the router's SSID, password and
 * BSSID in three encrypted request and reply rounds. startSend stores the credentials, opens one
 * socket bound to port 38899, and starts a send thread and a receive thread. The two threads share
 * the waitingRandom, waitingDeviceInfo and waitingCallback flags as a small state machine. The
 * send thread rebroadcasts the current round's request to port 38880 every two seconds. The
 * receive thread checks, decrypts and MD5-verifies replies and moves the flags forward, so the
 * next request goes out. A reply code of "0" in the last round stops both threads and reports the
 * collected DeviceResultModel.
 */
package app.smartconfig.broadcast;

import lib.json.core.util.JsonUtils;

import ai.solvovex.app.britetro.networksdk.protocol.bean.DevCallBack;
import ai.solvovex.app.britetro.networksdk.protocol.bean.DeviceInfo;
import ai.solvovex.app.britetro.networksdk.protocol.bean.DeviceInfoGetCmd;
import ai.solvovex.app.britetro.networksdk.protocol.bean.DeviceResultModel;
import ai.solvovex.app.britetro.networksdk.protocol.bean.RandomClass;
import ai.solvovex.app.britetro.networksdk.protocol.bean.SendDataToDevice;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.text.format.Formatter;
import android.util.Log;

import app.home.helper.NetworkUtils2;

import app.britetro.callbacks.AppUtils;
import app.mesh.callback.ProvisionResultListener;

import com.dorrovo.argracesdk.device.entity.ArgCreateDevice;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * SoftAP配网
 */
public class SoftApProvisioner implements SmartConfigSender {

    /**
     * Used only for Wi-Fi lookups; getLocalIp returns null when it is null.
     */
    public Context context = null;
    /**
     * Shared by both threads. startSend creates it only when it is null and binds it to SEND_PORT,
     * and stop closes it and sets it back to null.
     */
    public DatagramSocket socket = null;
    public ProvisionResultListener listener;
    /**
     * The send and receive loops run while these are true; they are volatile so that a stop() from
     * another thread ends both loops.
     */
    public volatile boolean sending = true;
    public volatile boolean receiving = true;

    public String ssid = null ;
    /**
     * The device's hex string from the round-one reply, which is the source of the AES key and IV
     * for rounds two and three; it stays null until that reply is parsed.
     */
    public String randomNumber = null ; //随机数标识
    public String password = null ;
    /**
     * Held without colons, e.g. "aa:bb:cc:dd:ee:ff" is stored as "aabbccddeeff".
     */
    public String bssid = null ;

    /**
     * The SSID of the Wi-Fi the phone is on when startSend runs; it seeds the round-one key
     * through getSecretKey.
     */
    public String mDevSsid = null ;

    //云类型默认 0
    public String cloudType = "0";
    /**
     * Collects the device id, product key, code, cloud field, protocol type and the callback
     * random, and is handed to onSuccess.
     */
    public DeviceResultModel deviceResult = new DeviceResultModel();

    // 等待随机数
    public boolean waitingRandom = true;
    /**
     * During a run exactly one waiting flag is true. The receive thread moves the run from Random
     * to DeviceInfo to Callback, and the send thread reads the flags to choose which request to
     * broadcast.
     */
    public boolean waitingDeviceInfo = false;
    public boolean waitingCallback = false;

    private  final int SEND_PERIOD = 2000;
    /**
     * A receive that waits this long throws, and ReceiveThread's catch then restarts the loop
     * until USE_TIMEOUT runs out.
     */
    private  final int RECEIVE_TIMEOUT = 3000;
    private  final int SEND_PORT = 38899;
    /**
     * Packets go out to this port while the socket itself is bound to SEND_PORT, and replies
     * arrive on SEND_PORT.
     */
    private  final int RECEIVE_PORT = 38880;
    private  final long USE_TIMEOUT = 120 * 1000;  // 配网超时时间：120秒

    /**
     * Set in startSend; ReceiveThread measures the 120-second budget from this moment, not from
     * the last packet.
     */
    public long startTime;
    public long lastErrorTime;


    public SoftApProvisioner(Context context) {
        this.context = context;
    }

    @Override
    public String startSend(String ssid, String password, int zero, ProvisionResultListener listener) {

        String bssidTemp = NetworkUtils2.getWifiBssid(this.context);

        this.listener = listener;
        this.ssid = ssid;
        this.password = password;
        this.bssid = (bssidTemp.contains(":")) ? bssidTemp.replaceAll(":", "") : bssidTemp;
        // The cast binds before the mask, so only the low 8 bits of zero are kept as an unsigned
        // value, e.g. 300 (0x12C) becomes "44" and -1 becomes "255".
        this.cloudType = String.valueOf((byte) zero & 0xff);
        Log.d("SoftApUtil", "cloudType1 " + cloudType);
        this.startTime = System.currentTimeMillis();

        mDevSsid = NetworkUtils2.getWifiSsid(this.context);

        // "unknown id" is treated like an empty SSID, since no round-one key can be built from it.
        if (mDevSsid == null || mDevSsid.isEmpty() || "unknown id".equals(mDevSsid)) {
            listener.onLog("mDevSsid is invalid");

            return null ;
        }

        Log.d("SoftApUtil", "路由器Wi-Fi：ssid = " + this.ssid + "; " + "pwd = ***" + "; " + "bssid = " + this.bssid);
        Log.d("SoftApUtil", "设备Wi-Fi：DevSsid = " + mDevSsid);

        try {

            // Computed only to check that a broadcast address exists; SendThread looks it up again
            // for its own use.
            String broadCastIP = getLocalIp(true);

            Log.d("SoftApUtil", "broadCastIP=" + broadCastIP);

            if (broadCastIP == null) {
                Log.d("SoftApUtil", "ip地址为空") ;

                if(this.listener != null){
                    this.listener.onFailed(500, "ip地址为空");
                }

                return null ;
            }

            // An existing socket is reused, so calling startSend again after stop() gets a fresh
            // one, but without stop() it keeps the old one.
            if (socket == null) {
                listener.onLog("初始化Socket");
                socket = new DatagramSocket(SEND_PORT);
                socket.setSoTimeout(RECEIVE_TIMEOUT);
                listener.onLog("初始化Socket OK");
            }

            // Resets the flags so that a repeated call starts again at round one.
            waitingRandom = true;
            waitingDeviceInfo = false;
            waitingCallback = false;
            sending = true;
            receiving = true;
            new SendThread().start();
            new ReceiveThread().start();

        } catch (Exception e) {

            listener.onLog("Exception when init: " + e.getLocalizedMessage());
            e.printStackTrace();

            if(this.listener != null){
                this.listener.onFailed(-1, e.getMessage());
            }
        }

        return null;
    }

    /**
     * 获取本机Ip地址，isBroadCastIP为true时返回广播地址
     */
    public String getLocalIp(boolean isBroadCastIP) {

        String ipAddress = null ;
        if (context != null) {

            WifiManager wifiManager =
                    (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiinfo = wifiManager.getConnectionInfo();
            DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();

            int ip = wifiinfo.getIpAddress();
            if (isBroadCastIP) {
                int broadCastIP = ip | (~dhcpInfo.netmask);
                ipAddress = Formatter.formatIpAddress(broadCastIP);
            } else {
                ipAddress = Formatter.formatIpAddress(ip);
            }
        }
        return ipAddress;
    }

    /**
     * Closing the socket makes a blocked receive() throw; the receive thread then sees receiving
     * == false and returns quietly. A second call does nothing to the socket because it is already
     * null.
     */
    public void stop() {
        Log.d("SoftApUtil", "正在停止UDP receiveFlag=" + receiving);
        receiving = false;
        sending = false;
        if (socket != null) {
            socket.disconnect();
            socket.close();
            socket = null;
        }
    }

    @Override
    public void onDestroy() {
        stop();
    }

    //------------------发送消息线------------------
    public class SendThread extends Thread {
        @Override
        public void run() {

            if (socket == null)
                return;

            try {
                String ip = getLocalIp(true);
                InetAddress broadcast = InetAddress.getByName(ip);

                //发送随机数
                listener.onLog("开始发送随机数");
                // An int from 0 to 9999 is hashed into an uppercase MD5 hex string. It is sent in
                // the Apconfig request and copied into deviceResult, so the caller receives the
                // same value the device was given.
                String randomCallBackDev1 = String.valueOf(new Random().nextInt(10000));
                String randomCallBackDev = Md5Utils.md5Upper(randomCallBackDev1);

                listener.onLog("randomCallBackDev=" + randomCallBackDev);
                Log.d("SoftApUtil", "randomCallBackDev=" + randomCallBackDev);

                // Each pass tests all three flags in order, so a flag that changes during one
                // sleep is handled within the same pass.
                while (sending) {

                    if (waitingRandom) {
                        byte[] key = getSecretKey(mDevSsid);
                        Log.d("SoftApUtil", " key = " + key);
                        // Command 1 uses the SSID-derived 16-byte MD5 as both the AES key and the
                        // IV.
                        sendPacket(broadcast, (byte) 1, "{\"Command\":\"Random\"}", key, key);
                        Thread.sleep(SEND_PERIOD);
                    }

                    // The randomNumber check keeps deriveKeyOrIv from being called before the
                    // round-one reply has been parsed.
                    if (waitingDeviceInfo && randomNumber != null) {

                        //设备内加密方式通过 key+ iv 的方式来加密数据
                        //Key = 随机数 取后32个十六进制字符,
                        // iv  = 随机数 取前32个十六进制字符
                        //需要等待设备返回过来的随机数
                        byte[] keyOTA = deriveKeyOrIv("KEY", randomNumber);
                        byte[] iv = deriveKeyOrIv("IV", randomNumber);
                        Log.d("SoftApUtil", " key = " + keyOTA);
                        Log.d("SoftApUtil", " iv = " + iv);
                        DeviceInfoGetCmd deviceInfoGetCmd= new DeviceInfoGetCmd() ;
                        deviceInfoGetCmd.setCommand("Get");
                        deviceInfoGetCmd.setCloudType(cloudType);
                        Log.d("SoftApUtil", "getInfo = " + JsonUtils.toJson(deviceInfoGetCmd));
                        String jsonDeviceInfo = JsonUtils.toJson(deviceInfoGetCmd);
                        // Command 2 asks for the device information and carries cloudType.
                        sendPacket(broadcast, (byte) 2, jsonDeviceInfo, keyOTA, iv);
                        Thread.sleep(SEND_PERIOD);
                    }

                    if (waitingCallback) {
                        byte[] keyOTA = deriveKeyOrIv("KEY", randomNumber);
                        byte[] iv = deriveKeyOrIv("IV", randomNumber);
                        SendDataToDevice sendDataToDevice = new SendDataToDevice() ;
                        sendDataToDevice.setCommand("Apconfig");
                        sendDataToDevice.setSsid(ssid);
                        sendDataToDevice.setPassword(password);
                        sendDataToDevice.setBssid(bssid);
                        sendDataToDevice.setSsidGBK("GBK") ;
                        sendDataToDevice.setRandom(randomCallBackDev);
                        sendDataToDevice.setChannel("0");
                        deviceResult.setRandom(randomCallBackDev);
                        String sendJsonData = JsonUtils.toJson(sendDataToDevice);
                        // Command 3 carries the router credentials and is repeated every
                        // SEND_PERIOD until the device answers with code "0".
                        sendPacket(broadcast, (byte) 3, sendJsonData, keyOTA, iv);
                        Thread.sleep(SEND_PERIOD);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //------------------接收消息线------------------
    public class ReceiveThread extends Thread {
        @Override
        public void run() {
            if (socket == null)
                return;

            try {
                while (receiving) {

                    // getData() returns this whole 1024-byte buffer, not just the received length,
                    // so the checks further down see 1024 bytes with the unused tail left as
                    // zeros.
                    byte[] vbuffer = new byte[1024];
                    final DatagramPacket packet = new DatagramPacket(vbuffer,
                            vbuffer.length);
                    // Blocks for at most RECEIVE_TIMEOUT, and a SocketTimeoutException goes to the
                    // catch below.
                    socket.receive(packet);

                    String content;
                    if (waitingRandom) {
                        if (checkHeader((byte) 1, packet.getData())) {
                            byte[] key = getSecretKey(mDevSsid);
                            // 注意：此处采用mDevSsid作为密钥
                            content = decodeResponse(packet.getData(), key, key);
                            Log.d("SoftApUtil", "返回的随机数内容=" + content);
                            if (content == null) {
                                // A reply that fails decryption or the MD5 check leaves the round
                                // open, so the send thread keeps retrying it.
                                continue;
                            }
                            //解析
                            RandomClass randomClass = JsonUtils.fromJson(content, RandomClass.class);
                            randomNumber = randomClass.getRandom();

                            // 需要等待设备返回过来的随机数
                            // 设备内加密方式通过 key+ iv 的方式来加密数据，
                            // Key = 随机数 取后32个十六进制字符,
                            // iv  = 随机数 取前32个十六进制字符
                            byte[] keyOTA = deriveKeyOrIv("KEY", randomNumber);
                            byte[] iv = deriveKeyOrIv("IV", randomNumber);
                            Log.d("SoftApUtil", "content = " + randomNumber);
                            listener.onLog("收到随机数=" + randomNumber + "\n iv = " + AppUtils.bytesToHexString(iv) + "\n key" + AppUtils.bytesToHexString(keyOTA) + "\n并继续发送获取设备信息");
                            // Moves the run to round two; the next pass of the send thread
                            // broadcasts the Get command.
                            waitingRandom = false;
                            waitingDeviceInfo = true;
                        }
                    }

                    // The same packet is tested here as well, but its byte 3 still holds command
                    // 1, so checkHeader rejects it for round two.
                    if (waitingDeviceInfo) {

                        if (checkHeader((byte) 2, packet.getData())) {

//需要等待设备返回过来的随机数，设备内加密方式通过 key+ iv 的方式来加密数据，
//Key = 随机数 取后32个十六进制字符,
//iv  = 随机数 取前32个十六进制字符
                            byte[] key2 = deriveKeyOrIv("KEY", randomNumber);
                            byte[] iv2 = deriveKeyOrIv("IV", randomNumber);
                            // 此处采用的是随机数派生的key和iv
                            content = decodeResponse(packet.getData(), key2, iv2);
                            Log.d("SoftApUtil", "返回的设备内容=" + content);

                            if (content == null) {
                                continue;
                            }

                            //解析
                            DeviceInfo deviceInfo = JsonUtils.fromJson(content, DeviceInfo.class);
                            String deviceId = deviceInfo.getDeviceId();
                            String productKey = deviceInfo.getProductKey();

                            deviceResult.setDeviceId(deviceId);
                            deviceResult.setProductKey(productKey);
                            deviceResult.setCode(deviceInfo.getCode());
                            deviceResult.setWifiCloud(deviceInfo.getWifiCloud());
                            // The protocol type is fixed to WiFi because every result here comes
                            // from this Wi-Fi flow.
                            deviceResult.setProtocolType(ArgCreateDevice.ProtocolType.WiFi);

                            listener.onLog("收到设备信息;\n deviceId = " + deviceId + "\n productKey = " + productKey + "\n 并继续发送数据");
                            waitingRandom = false;
                            waitingDeviceInfo = false;
                            waitingCallback = true;

                        }
                    }

                    if (waitingCallback) {

                        if (checkHeader((byte) 3, packet.getData())) {
//需要等待设备返回过来的随机数，设备内加密方式通过 key+ iv 的方式来加密数据，
//Key = 随机数 取后32个十六进制字符,
//iv  = 随机数 取前32个十六进制字符
                            byte[] key2 = deriveKeyOrIv("KEY", randomNumber);
                            byte[] iv2 = deriveKeyOrIv("IV", randomNumber);

                            // 获取解密后的内容
                            content = decodeResponse(packet.getData(), key2, iv2);
                            Log.d("SoftApUtil", "返回的设备内容=" + content);
                            if (content == null) {
                                continue;
                            }

                            DevCallBack devCallBack = JsonUtils.fromJson(content, DevCallBack.class);
                            listener.onLog("收到设备信息;\n code = " + devCallBack.getCode());
                            // Any other code leaves waitingCallback set, so Apconfig keeps being
                            // rebroadcast.
                            if ("0".equals(devCallBack.getCode())) {

                                waitingCallback = false;

                                // 此处关闭UDP
                                SoftApProvisioner.this.stop();
                                listener.onSuccess(deviceResult);

                            }

                        }

                    }

                }

            } catch (Exception e) {
                Log.w("SoftApUtil", "Exception receiveFlag=" + receiving + ", error:" + e.getLocalizedMessage());
                e.printStackTrace();

                // An exception caused by stop() closing the socket ends the thread without any
                // callback.
                if (!receiving) {
                    return;
                }

                lastErrorTime = System.currentTimeMillis();
                // Each timeout takes about 3.1 s (3000 ms plus the 100 ms sleep), so roughly 38
                // restarts fit into 120 s. Each restart is a nested run() call on the same thread.
                if (lastErrorTime - startTime < USE_TIMEOUT) {
                    SystemClock.sleep(100);
                    run();
                } else {
                    SoftApProvisioner.this.stop();
                    listener.onFailed(-1, e.getMessage()); // 设置超时异常回调
                }
            }
        }
    }

    /**
     * 获取密钥：设备wifi ssid + "nm123##&" 的md5
     */
    public static byte[] getSecretKey(String deviceSsid) {
        if (deviceSsid == null) {
            return null;
        }
        byte[] md5_first = Md5Utils.md5Bytes(deviceSsid + "nm123##&");
        return md5_first;
    }

    /**
     * 获取Key 或者 IV
     *
     * @param type           key或者iv
     * @param randomNumber   设备返回的随机数（十六进制字符串）
     */
    public static byte[] deriveKeyOrIv(String type, String randomNumber) {

        if(type == "KEY"){
            // A random string shorter than 32 characters gives a null key, while the IV branch
            // below has no such check.
            if(randomNumber.length() >= 32){
                String md5 = randomNumber.substring(randomNumber.length() - 32,randomNumber.length());
                byte[] key2 = AppUtils.hexStringToBytes(md5);
                return key2;

            }

        } else if(type == "IV"){
            //把字符串转成byte数组
            String md5 = randomNumber.substring(0,32);
            byte[] iv2 = AppUtils.hexStringToBytes(md5);
            return iv2 ;

        }

        return null ;
    }

    /**
     * 发送数据
     */
    public void sendPacket(InetAddress broadcast, byte command, String json, byte[] driveKey, byte[] iv) {

        final byte[] sendData = encrytInJson( json, driveKey, iv, command);

        Log.d("SoftApUtil", "加密后zong的数据（16进制）=" + AppUtils.bytesToHexString(sendData));
        Log.d("SoftApUtil", "发送数据="+ Arrays.toString(sendData) + ";sendPort=" + RECEIVE_PORT+"; 字节长度=" + sendData.length);
        DatagramPacket packet = new DatagramPacket(sendData, sendData.length,
                broadcast, RECEIVE_PORT);

        if (socket != null) {
            try {
                socket.send(packet);
                Log.d("SoftApUtil", "发送数据完成 receiveFlag =" + receiving);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 包头协议判断
     *
     * @param headerReceived 期望的命令字
     * @param packetData     收到的数据
     * @return 整个数据都校验通过时为true
     */
    public static boolean checkHeader(byte headerReceived, byte[] packetData) {
        boolean flag = false;
        // The loop stops checking where the array ends, so an array shorter than five bytes passes
        // if the bytes it does have match.
        for (int i = 0; i < packetData.length; i++) {
            if (i < 2 && packetData[i] != 0x5A) {
                flag = false;
                break;
            }
            if (i == 3 && packetData[i] != headerReceived) {
                flag = false;
                break;
            }
            if (i == 4 && packetData[i] != (byte) 0x80) {
                flag = false;
                break;
            }
            flag = true;
        }
        Log.d("SoftApUtil", "flag = " + (flag ? "验证通过" : "验证不通过"));
        return flag;
    }

    /**
     * 解码回复内容:
     * ######################
     * # 名字     起始位 长度
     * # 帧头      0     2
     * # 命令字    3     1
     * # 数据长度  7     2
     * # 加密数据  9     n
     * # md5      9+n   16
     * ######################
     */
    public static String decodeResponse(byte[] data, byte[] key, byte[] iv) {
        if (data == null || data.length < 1) {
            return null;
        }
        if (data.length <= 8) {
            Log.d("SoftApUtil", "字节数据长度小于7, 不满足要求");
            return null;
        }

        // 返回消息的数据部分，里面数据都已进行了加密，解密过程与发送过程反过来
        int len = data[7] & 0xff;

        if (len < 1) {
            len = data[8] & 0xff;
        }

        Log.d("SoftApUtil", "返回的数据内容长度(加密的)=" + len);
        // Ciphertext is read from offset 9, and the 16 digest bytes follow it at 9 + len.
        if (len + 8 < data.length && len > 0) {
            // 解密后的数据
            String content = null;
            //拿到加密后的数据
            int i = 0;
            byte[] encData = new byte[len];
            System.arraycopy(data, 9, encData, 0, len);
            Log.d("SoftApUtil", "数据内容=" + AppUtils.bytesToHexString(encData) );
            // With a 48-byte payload, data must hold at least 72 bytes here; a 1024-byte receive
            // buffer always passes.
            if (data.length < 16 + len + 8) {
                Log.d("SoftApUtil", "字节数据长度小于" + (16 + len + 8) + ", 不满足要求");
                return null;
            }
            byte[] md5С = new byte[16];
            System.arraycopy(data, 9 + len, md5С, 0, 16);
            Log.d("SoftApUtil", "Md5内容=" + AppUtils.bytesToHexString(md5С) );
            // AES/CBC/PKCS5Padding 解密
            String result = null;

            try {
                // With a missing or wrong-size key, result stays null and is still passed to the
                // MD5 comparison below.
                if (key == null) {
                    Log.e("AesCbcPkcUtils", "Key为空null");
                } else if (key.length != 16) {
                    Log.e("AesCbcPkcUtils", "Key长度不是16位");
                } else {
                    SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
                    IvParameterSpec ivSpec = new IvParameterSpec(iv);
                    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                    cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
                    byte[] resultBytes = cipher.doFinal(encData);
                    Log.e("AesCbcPkcUtils", "解密后的字节流转16进制字符串 = " + AppUtils.bytesToHexString(resultBytes));
                    result = new String(resultBytes, 0, resultBytes.length, "UTF-8");
                }
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (InvalidKeyException e) {
                e.printStackTrace();
            } catch (InvalidAlgorithmParameterException e) {
                e.printStackTrace();
            } catch (NoSuchPaddingException e) {
                e.printStackTrace();
            } catch (BadPaddingException e) {
                e.printStackTrace();
            } catch (IllegalBlockSizeException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            Log.d("SoftApUtil", "数据内容一致,解密后的数据内容是=" + result);

            StringBuffer sbMd5 = new StringBuffer(); //md5
            // Each digest byte becomes two hex digits with a zero added in front where needed,
            // e.g. 0x0A becomes "0A", giving 32 characters that are uppercased before the
            // comparison.
            for (i = 0; i < 16; ++i) {
                int C = md5С[i] & 0xFF;
                if (C < 16) {
                    sbMd5.append("0");
                }
                sbMd5.append(Integer.toHexString(C));
            }
            String currental = sbMd5.toString().toUpperCase();
            if (!currental.equals(Md5Utils.md5Upper(result))) {
                content = null;
            } else {
                Log.d("SoftApUtil","MD5校验合法");
                content = result;
            }
            return content;
        }else {
            Log.d("SoftApUtil", "字节数据长度小于" + (len + 8) + ", 不满足要求");
            return null;
        }
    }

    /**
     * 组装发送数据帧
     *
     * @param json    要发送的json
     * @param key     加密key
     * @param iv      加密iv
     * @param command 命令字
     * @return 数据帧，加密结果为空时为null
     */
    private static byte[] encrytInJson( String json, byte[] key, byte[] iv, byte command) {
        // json加密之后封装成新的byte[]，末尾附加json的md5校验值

        byte[] data = AppUtils.encryptAes(json,key,iv) ;

        // data holds the ciphertext from AppUtils.encryptAes, and an empty result makes the method
        // return null instead of a frame.
        Log.d("SoftApUtil", "加密数据内容（16进制）=" + AppUtils.bytesToHexString(data));
        Log.d("SoftApUtil", "加密字节数组长度=" + data.length);

        if (data.length == 0) {
            Log.d("SoftApUtil", "异常: 数据内容为null");
            return null;
        }

        final int dataLen = data.length;

        // The 16-byte MD5 is taken over the plaintext JSON, matching what decodeResponse checks on
        // replies.
        byte[] md5 = Md5Utils.md5Bytes(json);
        Log.d("SoftApUtil", "data = " + AppUtils.bytesToHexString(data));
        Log.d("SoftApUtil", "md5 = " + AppUtils.bytesToHexString(md5));

        // Frame size is the 9-byte header plus the ciphertext plus the 16-byte MD5, e.g. a 32-byte
        // ciphertext gives a 57-byte frame.
        byte[] sendData = new byte[dataLen + 9 + 16]; // 最后拼接md5校验
        int j;
            // 包头
        sendData[0] = 0x5A;
        sendData[1] = 0x5A;
        sendData[2] = 0x01;
        sendData[3] = command;
        // Byte 4 is 0x00 on outgoing frames, while checkHeader expects 0x80 on replies.
        sendData[4] = 0x00;
        sendData[5] = 0x01;
        sendData[6] = 0x00;
        // The ciphertext length is written little-endian over two bytes, e.g. 32 becomes 0x20,
        // 0x00 and 300 becomes 0x2C, 0x01.
        sendData[7] = (byte) (dataLen & 0xff);
        sendData[8] = (byte) ((dataLen >> 8) & 0xff);

        for (j = 9; j < 9 + dataLen; ++j){
            sendData[j] = data[j - 9];
        }
        for (j = 9 + dataLen; j < 9 + dataLen + 16; ++j){
            sendData[j] = md5[j - (9 + dataLen)];
        }
        return sendData;

        }
}
