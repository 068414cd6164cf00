package app.home.helper;

import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeV1Fragment;
import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeViewModel;

import app.storage.prefs.PreferenceStore;
import app.mvvm.result.Result2;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;

import android.content.Context;
import android.util.Log;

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
    }

    /**
     * Listener is registered before the options are set. Results arrive only while callback is
     * non-null; otherwise they are dropped without logging.
     */
    public LocationHelper(Context context) {
        locationClient = new AMapLocationClient(context);
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // AMap reports success with error code 0 only.
                boolean isSuccess = amapLocation.getErrorCode() == 0 ? true : false;
                if (LocationHelper.this.callback != null) {
                    LogUtils.a("获取到定位为信息 === " + GsonUtils.toJson(amapLocation));
                    // callback must be an Britetro_HomeV1Fragment.HomeLocationCallback. Any other
                    // LocationCallback implementation throws ClassCastException here.
                    Britetro_HomeV1Fragment.HomeLocationCallback homeCallback =
                            (Britetro_HomeV1Fragment.HomeLocationCallback) LocationHelper.this.callback;
                    if (isSuccess) {
                        double longitude = amapLocation.getLongitude();
                        double latitude = amapLocation.getLatitude();
                        String province = amapLocation.getProvince();
                        String city = amapLocation.getCity();
                        String district = amapLocation.getDistrict();
                        Britetro_HomeV1Fragment fragment = homeCallback.this$0;
                        String TAG = Britetro_HomeV1Fragment.TAG;
                        PreferenceStore resultConfig = fragment.getHomeConfig();
                        // location_result true marks a successful fix. Each key below is put and
                        // committed on its own, and coordinates are stored as strings via
                        // String.valueOf.
                        resultConfig.editor.putBoolean("location_result", true);
                        resultConfig.editor.commit();

                        PreferenceStore lngConfig = homeCallback.this$0.getHomeConfig();
                        lngConfig.editor.putString("WEATHER_LOCATION_LNG", String.valueOf(longitude)); //经度
                        lngConfig.editor.commit();
                        PreferenceStore latConfig = homeCallback.this$0.getHomeConfig();
                        latConfig.editor.putString("WEATHER_LOCATION_LAT", String.valueOf(latitude)); //纬度
                        latConfig.editor.commit();
                        PreferenceStore provinceConfig = homeCallback.this$0.getHomeConfig();
                        provinceConfig.editor.putString("WEATHER_LOCATION_PROVINCE", province); //省
                        provinceConfig.editor.commit();
                        PreferenceStore cityConfig = homeCallback.this$0.getHomeConfig();
                        cityConfig.editor.putString("WEATHER_LOCATION_CITY", city); //市
                        cityConfig.editor.commit();
                        PreferenceStore districtConfig = homeCallback.this$0.getHomeConfig();
                        districtConfig.editor.putString("WEATHER_LOCATION_DISTRICT", district); //区
                        districtConfig.editor.commit();
                        // 获取位置成功, 查询天气
                        ((Britetro_HomeViewModel) homeCallback.this$0.viewModel).queryWeather(
                                longitude,
                                latitude,
                                province,
                                city,
                                district
                        );
                    } else {
                        // On failure only location_result is set to false. The stored coordinates
                        // and region are left as they were, and the weather LiveData receives a
                        // failure carrying AMap's code and message.
                        int errorCode = amapLocation.getErrorCode();
                        String errorMsg = amapLocation.getErrorInfo();

                        String TAG = Britetro_HomeV1Fragment.TAG;
                        Log.d(TAG, "LocationUtil onFailed errorCode=" + errorCode + ", errorMsg=" + errorMsg);
                        PreferenceStore resultConfig = homeCallback.this$0.getHomeConfig();
                        resultConfig.editor.putBoolean("location_result", false);
                        resultConfig.editor.commit();
                        ((Britetro_HomeViewModel) homeCallback.this$0.viewModel).weatherLiveData
                                .postValue(Result2.failure(errorCode, errorMsg));
                    }
                }
            }
        });

        locationOption = new AMapLocationClientOption();
        //设置是否只定位一次
        locationOption.setOnceLocation(true);
        locationOption.setOnceLocationLatest(true);

        //设置定位参数
        locationOption.setNeedAddress(true);  //设置是否返回逆地址信息
        locationOption.setLocationCacheEnable(true); //设置是否使用缓存定位
        locationClient.setLocationOption(locationOption);
    }
}
