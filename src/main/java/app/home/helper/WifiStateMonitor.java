/*
 * Tracks the device's Wi-Fi connection and publishes LiveWifiInfo snapshots through liveWifi.
 * register subscribes a receiver to connectivity broadcasts and posts a first snapshot. Each
 * broadcast queues message 0 on a main-looper handler, whose handling calls publishWifiInfo; that
 * method builds the snapshot with queryWifiInfo and posts it. unregister removes the receiver and
 * any queued message.
 */
package app.home.helper;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.britetro.callbacks.AppUtils;
import app.log.AppLogger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

// 路由器监听器
public class WifiStateMonitor {

    public Handler handler;
    public Application app;
    public ConnectivityReceiver receiver;
    public MutableLiveData<LiveWifiInfo> liveWifi;
    /**
     * When true, a network whose name fails AppUtils.isVendorPrefixed is published as a blank
     * snapshot.
     */
    public boolean requireSupportedWifi = false;

    public WifiStateMonitor(Application app) {
        liveWifi = new MutableLiveData<>();
        // Broadcast-triggered refreshes run on the main thread, while register's first refresh
        // runs on the caller's thread.
        handler = new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(@NonNull Message msg) {
                publishWifiInfo();

            }
        };
        this.app = app;
    }

    /**
     * synchronized stops two callers on this monitor from building and posting at once; postValue
     * hands the value to observers on the main thread.
     */
    public synchronized void publishWifiInfo(){
        LiveWifiInfo info = queryWifiInfo();
        if(requireSupportedWifi){
            if(AppUtils.isVendorPrefixed(info.wifiName)){
                liveWifi.postValue(info);
            }else{
                // The replacement has an empty name, connected false and null bytes and bssid, so
                // observers see no usable network.
                info = new LiveWifiInfo();
                info.wifiName = "";
                liveWifi.postValue(info);
            }
        }else{
            liveWifi.postValue(info);
        }
    }

    public final LiveWifiInfo queryWifiInfo(){
        LiveWifiInfo object = new LiveWifiInfo();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // connected is set before the null check below, so it survives the early return.
        NetworkInfo networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        boolean isWifiConnect = networkInfo != null && networkInfo.isConnected();
        object.connected = isWifiConnect;

        WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager.getConnectionInfo();
        if(info == null)return object;

        int freq = info.getFrequency();
        // Only 2401–2499 MHz counts as 2.4 GHz; any other reported frequency sets is5G.
        if(freq > 2400 && freq < 2500){
            object.is5G = false;
        }else{
            object.is5G = true;
        }
        object.wifiName = (NetworkUtils2.getWifiSsid(app));
        object.bssid = (info.getBSSID());

        // raw SSID octets via reflection, falling back to the bytes of the SSID string
        if(null != info.getSSID()){
            byte[] bytes = info.getSSID().getBytes();
            byte[] utfSsid;
            try{
                Method method = info.getClass().getMethod("getWifiSsid");
                method.setAccessible(true);
                Object bean = method.invoke(info);

                if(bean!=null){
                    method = bean.getClass().getMethod("getOctets");
                    method.setAccessible(true);
                     utfSsid = (byte[]) method.invoke(bean);
                }else{
                    utfSsid = null;
                }

            }catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException | NullPointerException e){
                utfSsid = null;
                e.printStackTrace();
            }
            // Without octets, ssidBytes holds the SSID string's bytes in the default charset,
            // surrounding quotes included when getSSID returns a quoted name.
            object.ssidBytes = utfSsid != null ? utfSsid : bytes;
        }

        // if wifi signal is 5G, double check with scanned 2.4G device
        if(null != wifiManager.getScanResults() && object.is5G){
            for(ScanResult res: wifiManager.getScanResults()){
                AppLogger.log(res.SSID + " <> " + info.getSSID() + " <> " + res.frequency);

                // getSSID quotes names that decode as UTF-8, so the scan SSID is wrapped before
                // comparing. A match in the 2.4 GHz band clears is5G and replaces wifiName with
                // the unquoted scan name.
                if(TextUtils.equals("\"" + res.SSID + "\"", info.getSSID())){
                    if(res.frequency > 2400 && res.frequency < 2500){
                        object.is5G = false;
                        object.wifiName = res.SSID;
                        break;
                    }
                }
            }
        }

        return object;
    }

    public void openWifiSettings() {
        // FLAG_ACTIVITY_NEW_TASK is required because the activity starts from the application
        // context, not from an activity.
        app.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }



    /**
     * toString prints connected as isAvailable and leaves out ssidBytes and bssid.
     */
    public static class LiveWifiInfo{
        public String wifiName;
        public boolean connected;
        public boolean is5G=false;
        public byte[] ssidBytes;
        public String bssid;

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("LiveWifiInfo{");
            sb.append("is5G=").append(is5G);
            sb.append(", wifiName='").append(wifiName).append('\'');
            sb.append(", isAvailable=").append(connected);
            sb.append('}');
            return sb.toString();
        }
    }

    public void register(){
        IntentFilter connectFilter = new IntentFilter();
        connectFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        receiver = new ConnectivityReceiver();
        app.registerReceiver(receiver, connectFilter);

        publishWifiInfo();
    }

    public void unregister() {
        if (receiver != null) {
            app.unregisterReceiver(receiver);
            receiver = null;
        }

        // Drops a queued refresh so no snapshot is posted after unregistering.
        handler.removeCallbacksAndMessages(null);
    }

    public class ConnectivityReceiver extends BroadcastReceiver {
        public ConnectivityReceiver(){
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent == null )return;

            AppLogger.log(intent.getAction());
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())
            || "android.net.wifi.STATE_CHANGE".equals(intent.getAction())) {
                // Replacing a message that is still queued collapses a burst of broadcasts
                // received before the handler runs into one refresh.
                if(handler.hasMessages(0)){
                    handler.removeMessages(0);
                }
                handler.sendEmptyMessage(0);
            }
        }
    }
}
