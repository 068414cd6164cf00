/*
 * Uploads local files to object storage. Callers store credentials per endpoint with
 * configWithOss, can check them with isConfigAvailable, and then call uploadFile. uploadFile sends
 * a blocking HTTP PUT to the storage base URL taken from the session settings, adding the stored
 * security token as a header. It reports the object key or an ArgHTTPError to the listener.
 */
package com.dorrovo.argracesdk;

import android.text.TextUtils;

import com.dorrovo.argracesdk.login.ArgOSSConfig;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.callback.AuthProviderListener;
import com.dorrovo.argracesdk.utils.ArgSystemUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 对象存储上传：按 endpoint 保存临时凭证，用凭证把本地文件上传到 bucket，成功后回调对象 key
 */
public class ArgAliOSSManager {
    /**
     * Created lazily in sharedInstance; the synchronized method keeps concurrent first calls to
     * one instance.
     */
    private static ArgAliOSSManager instance;
    /**
     * Keyed by endpoint; this is a plain HashMap, so calls from several threads are not
     * coordinated by this class.
     */
    private final Map<String, ArgOSSConfig> configs = new HashMap<>();
    private final OkHttpClient client = new OkHttpClient();

    public static synchronized ArgAliOSSManager sharedInstance() {
        if (instance == null) {
            instance = new ArgAliOSSManager();
        }
        return instance;
    }

    /**
     * True only when a config is stored for this endpoint and its security token is non-empty.
     */
    public boolean isConfigAvailable(String endpoint) {
        ArgOSSConfig config = configs.get(endpoint);
        return config != null && !TextUtils.isEmpty(config.getSecurityToken());
    }

    public void configWithOss(ArgOSSConfig config, String endpoint) {
        configs.put(endpoint, config);
    }

    /**
     * Runs on the calling thread. The object key is the folder (may be empty) plus the key.
     */
    public void uploadFile(String bucket, String folder, String objectKey, String localPath,
                           AuthProviderListener<String> listener) {
        // Folder "img" with key "a.png" gives "img/a.png"; a null or empty folder gives "a.png".
        String key = TextUtils.isEmpty(folder) ? objectKey : folder + "/" + objectKey;
        // Takes whichever stored config the map yields first, whatever the bucket; with several
        // endpoints stored, HashMap iteration order decides which one.
        ArgOSSConfig config = configs.values().isEmpty() ? null : configs.values().iterator().next();
        try {
            // The bucket follows the base URL directly, so the base URL must already end with a
            // separator.
            String url = ArgSystemUtils.oSSServiceBaseUrl(ArgSessionManager.sharedInstance().systemSettings)
                    + bucket + "/" + key;
            // The file is streamed as the PUT body; a missing file surfaces as an exception when
            // the call executes.
            Request.Builder builder = new Request.Builder().url(url)
                    .put(RequestBody.create(MediaType.parse("application/octet-stream"), new File(localPath)));
            // Without a token the request goes out without the header.
            if (config != null && config.getSecurityToken() != null) {
                builder.header("x-oss-security-token", config.getSecurityToken());
            }
            // try-with-resources closes the response on both outcomes.
            try (Response response = client.newCall(builder.build()).execute()) {
                if (response.isSuccessful()) {
                    listener.argHttpSuccessCallback(key);
                } else {
                    // Any non-2xx answer carries the HTTP status code and reason phrase.
                    listener.argHttpFailureCallbak(new ArgHTTPError(response.code(), response.message()));
                }
            }
        } catch (Exception e) {
            // Exceptions such as I/O errors or a missing file are reported with code -1 and the
            // exception's message.
            listener.argHttpFailureCallbak(new ArgHTTPError(-1, e.getMessage()));
        }
    }
}
