/*
 * Provisions a device onto Wi-Fi and waits for its reply. The SSID, password, auth mode and two
 * random bytes are encrypted and then carried in the lengths of UDP broadcast datagrams and in the
 * addresses and lengths of multicast datagrams, while a second thread listens for the device's
 * JSON reply. startSend opens the shared static sockets, computes a token from the password and
 * the random bytes, and starts both threads. The sender loops until sendFlag clears or two minutes
 * pass, and the receiver loops while running is true. Both paths end in stop(), which clears
 * sendFlag and closes and nulls both sockets; onDestroy does the same from outside.
 */
package app.smartconfig.broadcast;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;

import ai.solvovex.app.britetro.networksdk.protocol.bean.DeviceInfo;
import ai.solvovex.app.britetro.networksdk.protocol.bean.DeviceResultModel;

import android.text.TextUtils;
import android.util.Log;

import app.britetro.callbacks.AppUtils;
import app.mesh.callback.ProvisionResultListener;
import app.text.TextHelper;

import com.dorrovo.argracesdk.device.entity.ArgCreateDevice;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Random;

/**
 * 通过UDP组播和广播发送SmartConfig配网数据
 */
public class SmartConfigBroadcaster implements SmartConfigSender {

    //组播udp报文端口
    public static MulticastSocket multicastSocket;
    //广播upd报文端口
    public static DatagramSocket broadcastSocket;
    //发包控制标记位
    public static volatile boolean sendFlag = true;
    /**
     * Plain password from startSend; the sender thread packs its bytes into both encrypted
     * payloads.
     */
    public String password;
    public String ssid;

    //生成的随机数1
    public int randomNum1 = -1;
    //生成的随机数2
    public int randomNum2 = -1;
    /**
     * Uppercase MD5 hex of the password followed by both random numbers formatted by
     * AppUtils.toPaddedHex to width 2; returned by startSend and placed in the success result.
     */
    public String token;
    public volatile boolean running = true; //循环接收init为true，receive方法收到数据后设为false
    /**
     * Gets log lines, the timeout failure and the success result; deriveKey also logs through it,
     * so it must be set before deriveKey runs.
     */
    public ProvisionResultListener callback;
    /**
     * Auth mode cut to one byte; it is written into both plaintexts right after the marker byte 3.
     */
    public byte authMode = 0;
    /**
     * Set when startSend begins and used only for the elapsed seconds reported on success; the
     * sender thread times out against its own local start time.
     */
    public long startTime;
    /**
     * Set when a matching device reply arrives.
     */
    public long endTime;

    /**
     * Sends the array as one datagram to port 8888, where most callers pass zero-filled arrays so
     * only the length carries data. Nothing is sent while sendFlag is false or the socket is null.
     * A SocketException clears sendFlag, which ends the sender loop at its next check; other I/O
     * errors only drop the packet.
     */
    public static void sendBroadcast(byte[] bytes) {
        if (sendFlag) {
            try {

                // setting "smartconfig.broadcast.ip" points the broadcast at one machine instead of the whole LAN
                DatagramPacket packet = new DatagramPacket(bytes, bytes.length,
                        InetAddress.getByName(System.getProperty("smartconfig.broadcast.ip", "255.255.255.255")), 8888);
                // The static field is read once into a local, so stop() nulling it between the
                // check and the send cannot cause a NullPointerException; a closed socket throws
                // SocketException instead.
                DatagramSocket socket = broadcastSocket;
                if (socket != null) {
                    socket.send(packet);
                }
            } catch (SocketException e) {
                //Socket异常,停止发送
                sendFlag = false;
                e.printStackTrace();
            } catch (UnknownHostException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 通过广播包长度发送密文第n个字节的序号和内容
     */
    public static void sendPayloadChunk(int n, byte[] byteArrayForUint66) {
        // Five zero-filled 3-byte datagrams come before each chunk; this loop stops early once
        // sendFlag clears.
        for (int i = 0; i < 5 && sendFlag; i++) {
            byte[] tmpArr = new byte[3];
            Log.d(TAG, i + " tmpArr.len = " + tmpArr.length);
            sendBroadcast(tmpArr);
            sleepMillis(20);
        }
        // The byte index is sent as the datagram length n + 7; for example n = 2 gives 9-byte
        // datagrams.
        int msglen = n + 7;
        byte[] messageArray = new byte[msglen];
        for (int i2 = 0; i2 < 2; i2++) {
            Log.d(TAG, "tmpArr.len = " + messageArray.length);
            sendBroadcast(messageArray);
            sleepMillis(20);
        }
        // The byte value, masked to 0..255 so negative bytes become positive, is sent as length
        // value + 100, giving 100..355; for example 0xC8 (200) gives 300-byte datagrams.
        byte[] contentArray = new byte[((byteArrayForUint66[n]) & 255) + 100];
        for (int i3 = 0; i3 < 2; i3++) {
            Log.d(TAG, "tmpArr.len = " + contentArray.length);
            sendBroadcast(contentArray);
            sleepMillis(20);
        }
    }

    /**
     * 发送动作
     */
    public static void sendMulticast(int a, int b, int c) {
        // The three values become the last three octets of a 228.x.y.z address.
        String curIp = TextHelper.newBuilderMixed("228.", a, ".", b, ".").append(c).toString();
        StringBuilder buffer = TextHelper.newBuilderThreeStrings("发送组播的ip=", curIp, "; 长度len = ");

        int childlen = ((a + b + c) % 256) + 1;
        Log.d(TAG, buffer.append(childlen).toString());
        // Each call sends five identical packets and skips the rest once sendFlag clears, then
        // pauses 20 ms after the batch.
        for (int i = 0; i < 5; i++) {
            if (!sendFlag) {
                continue;
            }

            try {
                InetAddress byName = InetAddress.getByName(curIp);
                byte[] bArr = new byte[childlen];
                DatagramPacket packet = new DatagramPacket(bArr, childlen, byName, 8888);
                MulticastSocket socket = multicastSocket;
                if (socket != null) {
                    socket.send(packet);
                }
            } catch (UnknownHostException e) {
                e.printStackTrace();
                LogUtils.log(Log.ERROR, TAG, e.getMessage());
            } catch (IOException e2) {
                e2.printStackTrace();
                LogUtils.log(Log.ERROR, TAG, e2.getMessage());

            }
        }
        try {
            Thread.sleep(20);
        } catch (InterruptedException e3) {
            e3.printStackTrace();
        }
    }

    /**
     * An interrupt is printed and swallowed, so interrupting the sender does not end it; only
     * sendFlag does.
     */
    public static void sleepMillis(int millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    //结束广播,
    public static synchronized void stop() {
        // Only the call that finds sendFlag true closes the sockets, and synchronized keeps the
        // sender thread, the receiver thread and onDestroy from racing here.
        if (sendFlag) {
            sendFlag = false;
            if (multicastSocket != null) {
                multicastSocket.close();
                multicastSocket.disconnect();
                multicastSocket = null;
            }
            // Closing the broadcast socket makes the receiver's blocked receive() throw, which
            // lets its loop end once running is false.
            if (broadcastSocket != null) {
                broadcastSocket.close();
                broadcastSocket.disconnect();
                broadcastSocket = null;
            }
            LogUtils.log(Log.ERROR, TAG, TextHelper.newBuilderWithString("stopSend................").append(sendFlag).toString());
        }
    }

    private static final String TAG = "SmartConfigUtil2V";

    //发送广播
    @Override
    public String startSend(final String ssid, final String pwd, final int authMode, final ProvisionResultListener listener) {
        // The sockets are static and shared by all instances, so they are created only when null.
        // The broadcast socket is bound to local port 38890, where the device's reply is read. The
        // method returns at once while the two threads keep working.
        callback = listener;
        this.authMode = (byte) authMode;

        password = pwd;
        this.ssid = ssid;

        listener.onLog(TextHelper.newBuilderWithString(" pwd = ").append("******").toString());
        startTime = System.currentTimeMillis();
        // If creation fails the field stays null, and sendMulticast then sends nothing.
        if (multicastSocket == null) {
            try {
                this.multicastSocket = new MulticastSocket();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (broadcastSocket == null) {
            try {
                // If binding fails the field stays null, so broadcasts are skipped and the
                // receiver thread exits at once.
                this.broadcastSocket = new DatagramSocket(38890);
            } catch (SocketException e) {
                e.printStackTrace();
                LogUtils.log(Log.ERROR, TAG, TextHelper.newBuilderWithString("braodSocket error::").append(e.getMessage()).toString());

            }
        }

        // Both flags are reset so a run started after stop() can send and receive again.
        sendFlag = true;
        running = true;
        Random r1 = new Random();
        // nextInt(255) yields 0..254, so each value fits in one unsigned byte.
        int i0 = r1.nextInt(255);
        int i1 = r1.nextInt(255);
        randomNum1 = i0;
        randomNum2 = i1;
        token = Md5Utils.md5Upper(TextHelper.newBuilderWithString(password).append(AppUtils.toPaddedHex(i0, 2)).append(AppUtils.toPaddedHex(i1, 2)).toString());

        Log.d(TAG, TextHelper.newBuilderWithString("产生的随机数 randomNum1=").append(i0).append("; randomNum2=").append(i1).append(", token = ").append(token).toString());
        //发送组播线程
        new Thread(new Runnable() {
            @Override
            public void run() {


                // This local start time shadows the field and measures the two-minute timeout
                // below.
                long startTime = System.currentTimeMillis();
                // Both encryptions use deriveKey output as both key and IV.
                byte[] key = deriveKey();
                byte[] pwdbyte = password.getBytes();


                Log.d(TAG, TextHelper.newBuilderWithString("mPwd.length = ").append(password.length()).append("; pwdBytes.len = ").append(pwdbyte.length).toString());
                // Plaintext layout is [pwdLen][pwd bytes][3][authMode][r1][r2][checksum], so its
                // length is pwdLen + 6; for example an 8-byte password gives 14 bytes.
                byte[] plainTextByte = new byte[TextHelper.sumInts(pwdbyte.length, 1, 4, 1)];
                // The length byte keeps only the low 8 bits, so lengths above 255 wrap.
                plainTextByte[0] = (byte) (pwdbyte.length & 0xff);
                // copy pwdbyte to  plainTextByte
                for (int i = 1; i < pwdbyte.length + 1; i++) {
                    plainTextByte[i] = pwdbyte[i - 1];
                }
                int index = pwdbyte.length + 1;
                plainTextByte[index] = 3;
                plainTextByte[index + 1] = SmartConfigBroadcaster.this.authMode;
                plainTextByte[index + 2] = (byte) (randomNum1 & 0xff);
                plainTextByte[index + 3] = (byte) (randomNum2 & 0xff);
                // The checksum is the byte sum of every preceding byte, wrapping modulo 256.
                byte check = 0;
                for (int i = 0; i < index + 4; i++) {
                    check += plainTextByte[i];
                }

                plainTextByte[index + 4] = check;
                Log.d(TAG, TextHelper.newBuilderWithString("checksum = ").append((int) check & 0xff).toString());
                Log.d(TAG, "plainTextByte.len = " + plainTextByte.length);
                callback.onLog(TextHelper.newBuilderWithStringIntString("广播加密前的字节len=", plainTextByte.length,
                        "").toString()
                );
                //加密方式为  aes-128-cfb
                byte[] encryptPwdArray = AppUtils.encryptAesWithTransform(plainTextByte, key, key, "AES/CFB/nopadding");
                Log.d(TAG, encryptPwdArray.length + " 加密后的密码数据=" + AppUtils.bytesToHexString(encryptPwdArray));
                callback.onLog(TextHelper.newBuilderWithString("广播加密后字节len=").append(encryptPwdArray.length)
                        .append(" 加密后的密码数据=").append(AppUtils.bytesToHexString(encryptPwdArray))
                        .toString());
                // A second call to deriveKey returns the same digest; it is logged and used as
                // both key and IV for the multicast body.
                byte[] iv = deriveKey();
                callback.onLog(TextHelper.newBuilderWithString("组播加密字符串内容是key=")
                        .append(AppUtils.bytesToHexString(iv))
                        .append(" \n 字符串内容是iv=").append(AppUtils.bytesToHexString(iv))
                        .toString()
                );
                byte[] ssidBytes = SmartConfigBroadcaster.this.ssid.getBytes();
                // Body layout is [ssidLen][ssid][pwdLen][pwd][3][authMode][r1][r2][checksum], so
                // its length is ssidLen + pwdLen + 7.
                byte[] bodyBytes = new byte[TextHelper.sumInts(ssidBytes.length + 1 + 1, pwdbyte.length, 4, 1)];
                bodyBytes[0] = (byte) (ssidBytes.length & 0xff);
                // copy ssidBytes to bodyBytes;
                for (int i = 1; i < ssidBytes.length + 1; i++) {
                    bodyBytes[i] = ssidBytes[i - 1];
                }
                int index2 = ssidBytes.length + 1;
                bodyBytes[index2] = (byte) (pwdbyte.length & 0xff);
                // copy pwdbyte to bodyBytes;
                for (int i = index2 + 1; i < index2 + 1 + pwdbyte.length; i++) {
                    bodyBytes[i] = pwdbyte[i - (index2 + 1)];
                }
                int index3 = index2 + 1 + pwdbyte.length;
                bodyBytes[index3] = 3;
                bodyBytes[index3 + 1] = SmartConfigBroadcaster.this.authMode;
                bodyBytes[index3 + 2] = (byte) (randomNum1 & 0xff);
                bodyBytes[index3 + 3] = (byte) (randomNum2 & 0xff);
                byte check2 = 0;

                // Body checksum is the wrapped byte sum of every byte before the checksum slot.
                for (int i = 0; i < index3 + 4; i++) {
                    check2 += bodyBytes[i];
                }

                bodyBytes[index3 + 4] = check2;


                Log.d(TAG, "checksum = " + check2);
                Log.d(TAG, "组播加密前,内容字节长度=" + bodyBytes.length);
                callback.onLog(TextHelper.newBuilderWithStringIntString("组播加密前的字节len=", bodyBytes.length,
                        "").toString()
                );
                byte[] encryptedBody = AppUtils.encryptAesWithTransform(bodyBytes, iv, iv, "AES/CFB/nopadding");
                callback.onLog(TextHelper.newBuilderWithString("组播加密后字节len=").append(encryptedBody.length)
                        .append(" 加密后的密码数据=").append(AppUtils.bytesToHexString(encryptedBody))
                        .toString()
                );



                //开始发送广播包，包括组播和广播
                while (sendFlag) {
                    Log.d(TAG, TextHelper.newBuilderWithString("sendFlag:").append(sendFlag).toString());
                    // After two minutes code 300 is reported; break still reaches running = false
                    // and stop().
                    if (System.currentTimeMillis() - startTime > 1000 * 60 * 2) {
                        callback.onFailed(300, "time out");
                        break;
                    }
                    Log.w("###", "组播,广播一起发送###");

                    // If encryption produced an empty array, eight bytes of value 1 are sent
                    // instead, so the loops below still have data.
                    if (encryptedBody.length == 0) {
                        encryptedBody = new byte[8];
                        for (int i = 0; i < 8; i++) {
                            encryptedBody[i] = 1;
                        }
                    }

                    if (encryptPwdArray.length == 0) {
                        encryptPwdArray = new byte[8];
                        for (int i = 0; i < 8; i++) {
                            encryptPwdArray[i] = 1;
                        }
                    }

                    sendMulticast(32, encryptedBody.length, encryptedBody.length);
                    Log.d(TAG, "组播密文长度2len = " + (encryptedBody.length + 32 + encryptedBody.length + 1));
                    int length = (encryptPwdArray.length);
                    TextHelper.logDebugValue("密文长度=", length, TAG);
                    byte[] tmpArr;
                    // Three 1-byte broadcasts open each round's broadcast sequence.
                    for (int j = 0; j < 3; j++) {
                        if (!sendFlag) {
                            continue;
                        }
                        tmpArr = new byte[1];
                        Log.d(TAG, "tmpArr.len = " + tmpArr.length);
                        sendBroadcast(tmpArr);
                        sleepMillis(20);
                    }
                    // The body goes out two bytes per address: pair n is sent to 228.(n+64).b1.b2
                    // through two sendMulticast calls, ten packets in all. Pair 0 is followed by
                    // the password ciphertext length, and pair n > 0 by the chunk for password
                    // byte n - 1.
                    for (int i2 = 0; i2 < encryptedBody.length / 2; i2++) {
                        if (!sendFlag) {
                            continue;
                        }
                        int i3 = i2 + 64;
                        int i4 = i2 * 2;
                        int i5 = (encryptedBody[i4]) & 255;//第一个有内容的多个包的发的组播的ip的前半段
                        int i6 = (encryptedBody[i4 + 1]) & 255;//第一个有内容的多个包的发的组播的ip的后半段
                        TextHelper.logDebugValue("n = ", i2, TAG);
                        //两次组播发送相同的包ip=228.?.?.?都是发送第x个字节
                        for (int i = 0; i < 2; i++) {
                            sendMulticast(i3, i5, i6);
                        }
                        if (i2 == 0) {
                            byte[] encryptPwdArray2;
                            // Zero-filled datagrams whose length equals the password ciphertext
                            // length announce that length.
                            encryptPwdArray2 = new byte[encryptPwdArray.length];
                            for (int i = 0; i < 2; i++) {
                                if (!sendFlag) {
                                    continue;
                                }
                                Log.d(TAG, "tmpArr.len = " + encryptPwdArray2.length);
                                sendBroadcast(encryptPwdArray2);
                                sleepMillis(20);
                            }



                        } else {
                            int i8 = i2 - 1;
                            // When body pairs outnumber password bytes, the extra pairs send no
                            // chunk.
                            if (i8 >= encryptPwdArray.length) {
                            } else {
                                if (!sendFlag) {
                                    continue;
                                }
                                sendPayloadChunk(i8, encryptPwdArray);
                            }
                        }
                    }
                    // For an odd body length the last byte is sent alone, repeated in both octets;
                    // for example L = 21 gives 228.74.b.b.
                    if (encryptedBody.length % 2 != 0) {
                        int i9 = (encryptedBody.length / 2) + 64;
                        int i10 = encryptedBody[encryptedBody.length - 1] & 255;
                        int i11 = encryptedBody[encryptedBody.length - 1] & 255;
                        Log.d(TAG, "额外组播内容=" + TextHelper.newBuilderMixed("228.", i9, ".", i10, ".").append(i11).toString());
                        //两次组播发送相同的包ip=228.?.?.?都是发送最后第x个字节
                        for (int i = 0; i < 2; i++) {

                            sendMulticast(i9, i10, i11);
                        }
                    }

                    // The pair loop stopped at chunk L/2 - 2, so this sends chunk L/2 - 1. Chunks
                    // 0 through L/2 - 1 are then covered before the loop at 447 sends the rest.
                    if ((encryptedBody.length / 2) - 1 < encryptPwdArray.length) {
                        int i12 = (encryptedBody.length / 2) - 1;
                        Log.d(TAG, "inde = " + i12);
                        sendPayloadChunk(i12, encryptPwdArray);
                    }

                    //组播发送密文校验和
                    byte checkv3 = 0;
                    for (int i = 0; i < encryptedBody.length; i++) {
                        if (!sendFlag) {
                            continue;
                        }
                        checkv3 += encryptedBody[i];
                    }
                    int i12 = checkv3 & 0xff;
                    for (int i = 0; i < 2; i++) {
                        sendMulticast(1, i12, i12);
                    }

                    // Remaining password chunks from index L/2 to the end; none are sent when the
                    // password ciphertext is no longer than that.
                    for (int i2 = encryptedBody.length / 2; i2 < encryptPwdArray.length; i2++) {
                        sendPayloadChunk(i2, encryptPwdArray);
                    }

                    // Three 5-byte broadcasts separate the chunks from the password checksum.
                    for (int i = 0; i < 3; i++) {
                        if (!sendFlag) {
                            continue;
                        }
                        byte[] tmpArr2 = new byte[5];
                        Log.d(TAG, "tmpArr.len = " + tmpArr2.length);
                        sendBroadcast(tmpArr2);
                        sleepMillis(20);
                    }

                    // The int sum of the signed password ciphertext bytes is masked to its low 8
                    // bits and raised by 100, so the length is 100..355; for example a low byte
                    // 0x2A gives 142-byte datagrams.
                    int checkv2 = 0;

                    for (int i = 0; i < encryptPwdArray.length; i++) {
                        if (!sendFlag) {
                            continue;
                        }
                        checkv2 += encryptPwdArray[i];
                    }
                    int i15 = (checkv2 & 255) + 100;

                    int length1 = i15 == 0 ? 256 : i15;
                    byte[] remainArray = new byte[length1];
                    for (int i7 = 0; i7 < 2; i7++) {
                        if (!sendFlag) {
                            continue;
                        }
                        Log.d(TAG, "tmpArr.len = " + remainArray.length);
                        sendBroadcast(remainArray);
                        sleepMillis(20);
                    }

                    // A 500 ms pause separates full rounds.
                    sleepMillis(500);

                }
                // Clearing running before stop() lets the receiver leave its loop once the closed
                // socket makes receive() throw.
                running = false;
                stop();
            }
        }).start();
        //接收登记广播
        //开始接收是否成功广播返回
        new Thread(new Runnable() {
            // Reads replies on the broadcast socket's port 38890 until running clears.
            @Override
            public void run() {
                LogUtils.log(Log.ERROR, TAG, "=======循环接收数据启动=======");
                // If the socket is null when the thread starts, it logs and exits, and no reply
                // can be seen.
                if (broadcastSocket != null) {
                    while (running) {
                        LogUtils.log(Log.ERROR, TAG, TextHelper.newBuilderWithString("=======循环接收数据======= ").append(running).toString());
                        try {
                            //用来暂时存放接收的数据
                            byte[] buffer = new byte[1024];
                            //将buffer内的数据取出，装入DatagramPacket包中
                            DatagramPacket recePacket = new DatagramPacket(buffer, buffer.length);
                            LogUtils.log(Log.ERROR, TAG, "=======recePacket init======= ");
                            // Blocks until a datagram arrives or the socket is closed.
                            broadcastSocket.receive(recePacket);
                            LogUtils.log(Log.ERROR, TAG, "=======recePacket receive======= ");
                            // Up to 1024 bytes are decoded as UTF-8 JSON; larger datagrams are
                            // truncated, and parse errors are caught so the loop continues.
                            String strReceive = new String(recePacket.getData(), 0, recePacket.getLength(), "UTF-8");
                            LogUtils.log(Log.ERROR, TAG, "接收数据 ：" + strReceive);
                            DeviceInfo deviceInfo = GsonUtils.fromJson(strReceive, DeviceInfo.class);
                            //收到设备返回广播
                            if (deviceInfo != null && TextUtils.equals("SmartGatewaySetUpNet", deviceInfo.getCommand())) {
                                // Clearing running ends this loop, and stop() clears sendFlag so
                                // the sender exits at its next check; the sender's own later
                                // stop() then does nothing.
                                running = false;
                                endTime = System.currentTimeMillis();
                                listener.onLog(((endTime - startTime) / 1000) + "s后, 接收到设备返回广播:" + strReceive);
                                // The result joins the device ID and product key from the reply
                                // with the locally computed token.
                                DeviceResultModel deviceResultModel = new DeviceResultModel(deviceInfo.getDeviceId(), deviceInfo.getProductKey(), token);
                                deviceResultModel.setCode(deviceInfo.getCode());
                                deviceResultModel.setWifiCloud(deviceInfo.getWifiCloud());
                                deviceResultModel.setProtocolType(ArgCreateDevice.ProtocolType.WiFi);
                                listener.onSuccess(deviceResultModel);
                                stop();
                            }
                        } catch (Exception e) {
                            LogUtils.log(Log.ERROR, TAG, e.getMessage());
                        }
                    }
                } else {
                    LogUtils.log(Log.ERROR, TAG, "=======broadSocket为空=======");
                }
            }
        }).start();
        // The result comes later through the listener, not through this return value.
        return token;
    }

    /**
     * 密钥推导规则
     */
    public final byte[] deriveKey() {
        // The input string is fixed, so every call returns the same 16-byte MD5 digest, which
        // matches an AES-128 key. The key is logged through callback, so callback must already be
        // set.
        String key = "ABKFnm123##&";
        byte[] keyBytes = Md5Utils.md5Bytes(key);
        callback.onLog(TextHelper.newBuilderWithString("初始密钥明文=").append(key).append("; 密文=").append(
                AppUtils.bytesToHexString(keyBytes)
        ).toString());
        return keyBytes;

    }

    /**
     * Clearing running lets the receiver exit once stop() closes its socket; stop() does nothing
     * if sending has already ended.
     */
    @Override
    public void onDestroy() {
        LogUtils.log(Log.ERROR, TAG, "==== onDestroy ====");
        running = false;
        stop();
    }
}
