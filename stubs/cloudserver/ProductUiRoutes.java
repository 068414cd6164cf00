package cloudserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Part of the cloud stand-in: the React Native panel packages of products. The version check
 * answers with the product's current panel version and a download URL on this server; the package
 * there is a zip holding a small JS bundle (index.android.bundle) and module.json (name, module,
 * multiBundle, version), made for the product when it is first asked for. A product listed in
 * multiBundle gets a package that runs in the shared React host beside the other panels.
 */
public class ProductUiRoutes {
    /** Product key to the version of its panel package. */
    public final Map<String, String> versions = new ConcurrentHashMap<>();
    /** Product keys whose panel package is a multi-bundle one. */
    public final Set<String> multiBundle = ConcurrentHashMap.newKeySet();
    private final CloudServer cloud;

    public ProductUiRoutes(CloudServer cloud) {
        this.cloud = cloud;
        cloud.route("/api/oem_app/product/template/app_panel_ui", false, call -> {
            String productKey = call.require("productKey");
            String os = call.require("os");
            String version = versions.computeIfAbsent(productKey, key -> "1.0.0");
            String path = "/files/rn/" + productKey + "_" + version + ".zip";
            cloud.files.put(path, panelPackage(productKey, version, multiBundle.contains(productKey)));
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("productKey", productKey);
            info.put("version", version);
            info.put("mobileOS", os);
            info.put("downloadUrl", cloud.url() + path.substring(1));
            return info;
        });
    }

    static byte[] panelPackage(String productKey, String version, boolean multi) {
        String module = "Panel_" + productKey;
        String bundle = "var AppRegistry = require('AppRegistry');\n"
                + "AppRegistry.registerComponent('" + module + "', function () { return function () { return null; }; });\n";
        String moduleJson = "{\"name\":\"" + module + "\",\"module\":\"" + productKey
                + "\",\"multiBundle\":" + multi + ",\"version\":\"" + version + "\"}";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("index.android.bundle"));
            zip.write(bundle.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
            zip.putNextEntry(new ZipEntry("module.json"));
            zip.write(moduleJson.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
