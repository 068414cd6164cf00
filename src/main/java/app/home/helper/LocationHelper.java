/*
 * Wraps an AMap location client set up for one fix that includes address fields. The constructor
 * registers a listener that copies each AMapLocation into a LocationResult. It records the success
 * flag under "location_result" in HOME_CONFIG, then passes the result to callback. The client is
 * configured here but not started, so a fix arrives only after someone starts it while callback is
 * set.
 */
package app.home.helper;


import app.storage.prefs.PreferenceStore;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class LocationHelper {

    public static LocationHelper INSTANCE;
    public AMapLocationClient locationClient;
    public AMapLocationClientOption locationOption;

    /**
     * 高德定位 回调
     */
    public LocationCallback callback;

    public interface LocationCallback {
        void onComplete(LocationResult result);
    }

    /**
     * One location fix: whether it succeeded, its coordinates and its place names.
     */
    public static class LocationResult {
        /**
         * True only when AMap reports error code 0. The other fields are copied even on failure,
         * so they must not be trusted when this is false.
         */
        public boolean isSuccess;
        public double lng;
        public double lat;
        public String provinceName;
        public String cityName;
        public String addressName;
    }

    /**
     * Listener is registered before the options are set. Results arrive only while callback is
     * non-null; otherwise they are dropped without logging. "location_result" in HOME_CONFIG
     * records whether the last fix succeeded.
     */
    public LocationHelper(Context context) {
        locationClient = new AMapLocationClient(context);
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                if (LocationHelper.this.callback == null) {
                    return;
                }
                // The whole AMapLocation is serialized to JSON on every fix, failed ones included.
                LogUtils.a("获取到定位为信息 === " + GsonUtils.toJson(amapLocation));
                LocationResult result = new LocationResult();
                result.isSuccess = amapLocation.getErrorCode() == 0;
                result.lng = amapLocation.getLongitude();
                result.lat = amapLocation.getLatitude();
                result.provinceName = amapLocation.getProvince();
                result.cityName = amapLocation.getCity();
                // addressName holds the district, not a street address.
                result.addressName = amapLocation.getDistrict();
                // A new PreferenceStore is opened on each fix. commit is called before onComplete,
                // so the flag is written before the callback runs.
                PreferenceStore resultConfig = new PreferenceStore(context, "HOME_CONFIG");
                resultConfig.editor.putBoolean("location_result", result.isSuccess);
                resultConfig.editor.commit();
                LocationHelper.this.callback.onComplete(result);
            }
        });

        locationOption = new AMapLocationClientOption();
        //设置是否只定位一次
        locationOption.setOnceLocation(true);
        locationOption.setOnceLocationLatest(true);

        //设置定位参数
        locationOption.setNeedAddress(true);  //设置是否返回逆地址信息
        // A cached location may be returned in place of a fresh one.
        locationOption.setLocationCacheEnable(true); //设置是否使用缓存定位
        locationClient.setLocationOption(locationOption);
    }
}
