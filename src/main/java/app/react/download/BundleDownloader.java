/*
 * Installs a React Native bundle for a PackageInfo from a pair of that package and an asset name,
 * and emits the package when it is ready. subscribe first decides, from the existing bundle path,
 * the force-update flag and whether an asset name is present, whether to emit the current package
 * at once. Otherwise it copies the named asset zip into files/rn_files and unzips it into a
 * directory named from the task key and version. It then reads index.android.bundle and
 * module.json into the PackageInfo, caches a JSON copy under the task key, and emits the package
 * marked complete. copyAssetFile does the byte copy and posts handler messages while it runs.
 */
package app.react.download;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;

import ai.solvovex.app.britetro.react.ReactNativeManager;
import ai.solvovex.app.britetro.react.ReactNativeManager.PackageInfo;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.util.Pair;

import app.text.TextHelper;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ZipUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.json.JSONObject;

public class BundleDownloader implements ObservableOnSubscribe<PackageInfo> {
    /**
     * Only its manager is used: for the task key, the application, the handler and the config
     * cache.
     */
    public final PackageFetchFunction helper;
    /**
     * Raw pair: first is the PackageInfo, which is changed in place and emitted; second is read as
     * a String asset name, and an empty value means there is nothing to install.
     */
    public final Pair pair;

    public BundleDownloader(PackageFetchFunction packageFetchFunction, Pair pair) {
        this.helper = packageFetchFunction;
        this.pair = pair;
    }

    @Override // io.reactivex.ObservableOnSubscribe
    public void subscribe(ObservableEmitter<PackageInfo> it) throws Exception {
        // When a bundle already exists, downloadComplete is true only if there is no asset to
        // install. For example, an existing bundle that is not forced, with an asset name present,
        // emits the old package (not complete) now and then goes on to install and emit again. A
        // forced package is held back until the install finishes.
        if (!TextUtils.isEmpty(((PackageInfo) this.pair.first).jsBundlePath)) {
            ((PackageInfo) pair.first).downloadComplete = TextUtils.isEmpty((CharSequence) pair.second);
            Object obj = this.pair.first;
            if (!((PackageInfo) obj).isForceUpdate || ((PackageInfo) obj).downloadComplete) {
                it.onNext((PackageInfo) obj);
                if (((PackageInfo) this.pair.first).downloadComplete) {
                    it.onComplete();
                    return;
                }
            }
        }
        String str = (String) this.pair.second;
        // This point is reached with an empty asset name only when there was no bundle path, so
        // the package is emitted unchanged.
        if (TextUtils.isEmpty(str)) {
            it.onNext((PackageInfo) this.pair.first);
            it.onComplete();
            return;
        }
        String taskKey = this.helper.manager.getTaskKey((PackageInfo) this.pair.first);
        // The zip is named after the task key, e.g. "abc" gives "abc.zip".
        String concatTwoStrings = TextHelper.concatTwoStrings(taskKey, ".zip");
        LogUtils.log(7, "ReactNativeManager", TextHelper.concatTwoStrings("target fileName :: ", concatTwoStrings));
        File dir = new File(this.helper.manager.application.getFilesDir(), "rn_files");
        FileUtils.createOrExistsDir(dir);
        final File file = new File(dir, concatTwoStrings);
        // The asset name is opened from the APK assets, not fetched; copyAssetFile closes this
        // stream.
        InputStream inputStream = this.helper.manager.application.getAssets().open(str);
        inputStream.available();
        boolean copyAssetFile2 = copyAssetFile(inputStream, file);
        if (!copyAssetFile2) {
            try {
                // onError is wrapped so that an exception thrown by the emitter is printed instead
                // of escaping subscribe.
                it.onError(new IllegalArgumentException("copy failed!"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        try {
            // The extraction directory is a sibling of the zip, e.g. task key "abc" with version
            // "1.2.0" gives "abc_1.2.0"; a null version gives "abc_".
            String str2 = this.helper.manager.getTaskKey((PackageInfo) this.pair.first) + "_" + StringUtils.null2Length0(((PackageInfo) this.pair.first).version);
            File file2 = new File(file.getParent(), str2);
            LogUtils.log(3, "ReactNativeManager", "解压到::" + file2.getPath());
            ZipUtils.unzipFile(file, file2);
            LogUtils.log(3, "ReactNativeManager", "解压到::" + file2.getPath() + ", 完成");
            // jsBundlePath changes only if index.android.bundle is found, otherwise it keeps its
            // previous value.
            if (file2.exists() && file2.isDirectory()) {
                File file3 = new File(file2, "index.android.bundle");
                if (file3.exists() && file3.isFile()) {
                    ((PackageInfo) this.pair.first).jsBundlePath = file3.getPath();
                    LogUtils.log(3, "ReactNativeManager", "找到 jsBundle::" + ((PackageInfo) this.pair.first).jsBundlePath);
                }
                File file4 = new File(file2, "module.json");
                if (file4.exists() && file4.isFile()) {
                    // name, module and version are required (getString throws JSONException, which
                    // this catch does not handle), while multiBundle defaults to false.
                    JSONObject jSONObject = new JSONObject(ConvertUtils.inputStream2String(new FileInputStream(file4), "utf-8"));
                    ((PackageInfo) this.pair.first).moduleName = jSONObject.getString("name");
                    ((PackageInfo) this.pair.first).module = jSONObject.getString("module");
                    ((PackageInfo) this.pair.first).multiBundle = jSONObject.optBoolean("multiBundle");
                    ((PackageInfo) this.pair.first).pluginVersion = jSONObject.getString("version");
                }
            }
        } catch (IOException e2) {
            // An IOException from unzipping or reading module.json ends the stream with an error,
            // and nothing is cached.
            e2.printStackTrace();
            LogUtils.log(6, "ReactNativeManager", e2.getMessage());
            it.onError(e2);
            return;
        } finally {
            // The zip is deleted on success and on failure, leaving only the extracted directory.
            FileUtils.delete(file);
        }
        LogUtils.log(3, "ReactNativeManager", "taskEnd:: path ");
        // The cached copy is a fresh instance carrying only productId, deviceId, the bundle path,
        // the module fields and the version.
        PackageInfo packageInfo = new PackageInfo(((PackageInfo) this.pair.first).productId, ((PackageInfo) this.pair.first).deviceId);
        PackageInfo packageInfo2 = (PackageInfo) this.pair.first;
        packageInfo.jsBundlePath = packageInfo2.jsBundlePath;
        packageInfo.moduleName = packageInfo2.moduleName;
        packageInfo.module = packageInfo2.module;
        packageInfo.multiBundle = packageInfo2.multiBundle;
        packageInfo.version = packageInfo2.version;
        // Stored as JSON under the task key, the same key used for the zip name.
        ReactNativeManager.getConfigCache(this.helper.manager).putString(taskKey, GsonUtils.toJson(packageInfo));
        PackageInfo packageInfo3 = (PackageInfo) this.pair.first;
        // The caller's own object is marked complete and emitted, not the cached copy.
        packageInfo3.downloadComplete = true;
        it.onNext(packageInfo3);
        it.onComplete();
    }

    // Copies the asset stream into the target file, posting progress for the current device
    private boolean copyAssetFile(InputStream inputStream, File targetFile) {
        // Returns false without writing when FileUtils.createOrExistsFile reports failure for the target.
        if (!FileUtils.createOrExistsFile(targetFile)) {
            Log.e("FileIOUtils", "create file <" + targetFile + "> failed.");
            return false;
        }
        OutputStream bos = null;
        try {
            // Opened with append false, so an earlier zip of the same name is overwritten.
            FileOutputStream fileOutputStream = new FileOutputStream(targetFile, false);
            bos = new BufferedOutputStream(fileOutputStream, 512 * 1024);
            double totalSize = inputStream.available();
            // Progress messages go out only when this package's device is the manager's current
            // device.
            if (TextUtils.equals(((PackageInfo) this.pair.first).deviceId, this.helper.manager.currentDeviceId)) {
                Handler handler = this.helper.manager.handler;
                handler.sendMessage(handler.obtainMessage(2, Integer.valueOf(0)));
            }
            byte[] data = new byte[512 * 1024];
            int offset = 0;
            int length;
            while ((length = inputStream.read(data)) != -1) {
                bos.write(data, 0, length);
                offset += length;
                // offset is the running count of bytes written, divided by the size read from
                // available() before the loop.
                double progress = offset / totalSize;
                if (TextUtils.equals(((PackageInfo) this.pair.first).deviceId, this.helper.manager.currentDeviceId)) {
                    Handler handler2 = this.helper.manager.handler;
                    handler2.sendMessage(handler2.obtainMessage(2, Integer.valueOf((int) progress)));
                }
            }
            // Returned once read reports end of stream.
            return true;
        } catch (IOException e2) {
            e2.printStackTrace();
            // A false result makes subscribe emit the "copy failed!" error.
            return false;
        } finally {
            try {
                // The input stream is closed whatever the outcome, so callers must not reuse it.
                inputStream.close();
            } catch (IOException e3) {
                e3.printStackTrace();
            }
            if (bos != null) {
                try {
                    // Closing the buffered stream flushes its remaining bytes to the target file.
                    bos.close();
                } catch (IOException e4) {
                    e4.printStackTrace();
                }
            }
        }
    }
}
