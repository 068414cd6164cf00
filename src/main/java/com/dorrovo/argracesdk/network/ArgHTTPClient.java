/*
 * Builds and caches the Retrofit clients that carry calls to the user service. buildArgHTTPClient
 * reads the session's system settings and assembles an OkHttp client: timeouts, DNS, signing, an
 * optional host rewrite, optional token refresh, the proxy choice and a certificate pin. It then
 * wraps that client in a Retrofit CommonService. userServiceClient (30 s timeouts) and
 * userRhythmClient (3 s) each keep one instance in a static field and rebuild it when the
 * settings' base URL changes. getCommonService may wrap the raw service in a dynamic proxy, and
 * the remaining methods report or watch network state.
 */
package com.dorrovo.argracesdk.network;

import app.text.TextHelper;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.ArgSystemSettings;
import com.dorrovo.argracesdk.network.callback.NetworkReachabilityStatusCallback;
import com.dorrovo.argracesdk.network.interceptor.ArgCustomRespInterceptor;
import com.dorrovo.argracesdk.network.interceptor.SecureSignInterceptor;
import com.dorrovo.argracesdk.network.retrofit.ApiProxyHandler;
import com.dorrovo.argracesdk.network.service.CommonService;
import com.dorrovo.argracesdk.utils.ArgSystemUtils;

import java.lang.reflect.Constructor;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.CertificatePinner;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class ArgHTTPClient {
    private String TAG = getClass().getSimpleName() + "===";
    public CommonService sServerInstance;
    private ArgNetConnectivity netconnectivity;
    public String baseUrl;

    public static  ArgHTTPClient _argHTTPClient;
    public static  ArgHTTPClient _argRhythmHTTPClient;
    /**
     * t is applied in seconds to both the connect and the read timeout. Settings are read only
     * here, so a later settings change reaches requests only once a cached client is rebuilt.
     */
    private static ArgHTTPClient buildArgHTTPClient(long t) {

        ArgSystemSettings argSystemSettings = ArgSessionManager.sharedInstance().systemSettings;
        ArgHTTPClient _argHTTPClient = new ArgHTTPClient();
        //接入环境
        _argHTTPClient.netconnectivity = new ArgNetConnectivity(argSystemSettings.context);
        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder()
                .connectTimeout(t, TimeUnit.SECONDS)
                .readTimeout(t, TimeUnit.SECONDS)
                .dns(new ApiDns());
        // OkHttp runs interceptors in the order they are added, so signing sees each request
        // before the cloud host rewrite and before the token-refresh interceptor.
        okBuilder.addInterceptor(new SecureSignInterceptor());
        // With the cloud URL setting, calls that name an address of their own (the weather
        // service) go to the same server as the rest.
        String cloudUrl = System.getProperty(ArgSystemUtils.CLOUD_URL_PROPERTY);
        // HttpUrl.get throws IllegalArgumentException for a value that is not an http or https
        // URL, and that aborts the whole build. The parsed URL is captured once, and each request
        // has only its scheme, host and port replaced, so its path and query are kept.
        if (cloudUrl != null && !cloudUrl.isEmpty()) {
            HttpUrl cloud = HttpUrl.get(cloudUrl);
            okBuilder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .url(chain.request().url().newBuilder().scheme(cloud.scheme()).host(cloud.host()).port(cloud.port()).build())
                    .build()));
        }
        if (argSystemSettings.isAutoRefreshToken)
            okBuilder.addInterceptor(new ArgCustomRespInterceptor());

        // For the Field service type, every request bypasses any system proxy setting.
        if (argSystemSettings.serviceType.equals(ArgSystemSettings.ServiceType.Field)) {
            okBuilder.proxy(Proxy.NO_PROXY);
        }

        // Connections to hosts matching the pattern must present a certificate chain that holds
        // the pinned public-key hash, or the handshake fails; other hosts are not pinned.
        okBuilder.certificatePinner(new CertificatePinner.Builder()
                .add("*.iot-cloud.example", "sha256/ZAAPqGY53j05I0ysM99fz1EZ0vgdtIqED0KvObShTEI=")
                .build());
        OkHttpClient okClient = okBuilder.build();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // Retrofit rejects a base URL whose path does not end in a slash, so the settings value
        // must end in one.
        retrofitBuilder.baseUrl(ArgSystemUtils.userServiceBaseUrl(argSystemSettings));
        retrofitBuilder.client(okClient);
        Gson gson = new Gson();
        GsonConverterFactory factory = GsonConverterFactory.create(gson);
        retrofitBuilder.addConverterFactory(factory);
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        Retrofit retrofit = retrofitBuilder.build();
        _argHTTPClient.sServerInstance = retrofit.create(CommonService.class);
        // Stored in Retrofit's canonical form; both client getters compare it with the current
        // settings value to decide whether to reuse the cached client.
        _argHTTPClient.baseUrl = retrofit.baseUrl().toString();
        return _argHTTPClient;
    }

    /**
     * Same build as userServiceClient but with 3-second timeouts and a cached instance of its own;
     * the two caches are checked and replaced independently.
     */
    public static ArgHTTPClient userRhythmClient() {
        ArgSystemSettings argSystemSettings = ArgSessionManager.sharedInstance().systemSettings;
        if (_argRhythmHTTPClient != null &&
                TextUtils.equals(_argRhythmHTTPClient.baseUrl, ArgSystemUtils.userServiceBaseUrl(argSystemSettings))) {
            return _argRhythmHTTPClient;
        }
       return  _argRhythmHTTPClient = buildArgHTTPClient(3);
    }

    public static ArgHTTPClient userServiceClient() {
        ArgSystemSettings argSystemSettings = ArgSessionManager.sharedInstance().systemSettings;
        // Reuse needs an exact string match with the settings URL. Any difference builds and
        // caches a new client with 30-second timeouts, and the new client replaces the previous
        // one in the field.
        if (_argHTTPClient != null &&
                TextUtils.equals(_argHTTPClient.baseUrl, ArgSystemUtils.userServiceBaseUrl(argSystemSettings))) {
         return _argHTTPClient;
        }
        return _argHTTPClient = buildArgHTTPClient(30);
    }

    public CommonService getCommonService() {
        CommonService mCommonService = sServerInstance;
        ArgSessionManager instance = ArgSessionManager.sharedInstance();

        // When an ApiProxyHandler class is registered, each call builds a new handler around the
        // raw service and returns a dynamic proxy implementing CommonService, so every service
        // method goes through that handler. The class needs a constructor taking a CommonService,
        // and setAccessible allows that constructor to be non-public.
        Class<? extends ApiProxyHandler> proxy = instance.getApiProxyHandler();
        if (null != proxy) {
            try {
                Constructor<? extends ApiProxyHandler> constructor = proxy.getDeclaredConstructor(CommonService.class);
                constructor.setAccessible(true);
                ApiProxyHandler argHybridSession = constructor.newInstance(sServerInstance);

                mCommonService = (CommonService) java.lang.reflect.Proxy.newProxyInstance(CommonService.class.getClassLoader(),
                        new Class[]{CommonService.class},
                        argHybridSession
                );
            } catch (Exception e) {
                // Any reflection or construction failure is only logged, and the unwrapped
                // Retrofit service is returned.
                TextHelper.logExceptionMessage(e, TextHelper.newBuilderWithString("getCommonService error:"), TAG);
            }
        }

        return mCommonService;
    }


    public ArgNetConnectivity getConnectivity() {
        return netconnectivity;
    }

    /**
     * 当前网络是否可用
     *
     * @return true/false
     */
    public boolean getNetworkReachabilityStatus() {
        //得到当前网络状态
        ConnectivityManager cm = (ConnectivityManager) ArgSessionManager.sharedInstance().systemSettings.context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // True only when there is an active network and it is connected.
        // NetworkUtil.isNetworkAvailable checks isAvailable instead, so the two checks can
        // disagree.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Monitoring goes through the ArgNetConnectivity created when this client was built, using the
     * context passed here.
     */
    public void startMonitorNetwork(Context context, NetworkReachabilityStatusCallback handler) {
        //开始监控网络变化
        netconnectivity.startMonitoring(context);
    }
}
