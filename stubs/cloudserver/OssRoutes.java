package cloudserver;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in cloud, object storage part: the temporary upload credential (answered without the
 * envelope, as ArgOSSConfig is read at the top level) and uploads to a bucket with it, kept in
 * memory by "bucket/key".
 */
public class OssRoutes {
    public final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final Set<String> securityTokens = ConcurrentHashMap.newKeySet();

    OssRoutes(CloudServer cloud) {
        cloud.route("/api/v1/oss/get_oss_token", true, call -> {
            String token = Long.toHexString(Double.doubleToLongBits(Math.random()));
            securityTokens.add(token);
            Map<String, Object> config = new HashMap<>();
            config.put("AccessKeyId", "stand-in");
            config.put("AccessKeySecret", "stand-in");
            config.put("Expiration", "2099-01-01T00:00:00Z");
            config.put("SecurityToken", token);
            config.put("StatusCode", 200);
            return new CloudServer.RawJson(config);
        });
        cloud.routePrefix("/britetro-avatar/", false, call -> {
            if (!"PUT".equals(call.method) || !securityTokens.contains(call.headers.get("x-oss-security-token"))) {
                call.status = 403;
                throw new CloudServer.CloudError(403, "upload refused");
            }
            objects.put(call.path.substring(1), call.body);
            return null;
        });
    }
}
