/*
 * Finishes one React Native package download. On completion it unzips the archive next to the
 * downloaded file, copies the bundle path and module metadata into the PackageInfo, caches a JSON
 * copy under cacheKey, and emits the PackageInfo to the waiting Observable before completing it.
 * Download errors go to the emitter unless it is already disposed. While the download runs,
 * progress for the device currently shown becomes a percentage that is stored in the manager's
 * progressMap, sent to the manager's handler, and used to re-arm a 30 second timeout on every
 * change.
 */
package app.react.download;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.liulishuo.okdownload.DownloadTask;

import ai.solvovex.app.britetro.react.ReactNativeManager;
import ai.solvovex.app.britetro.react.ReactNativeManager.PackageInfo;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.liulishuo.okdownload.core.cause.EndCause;

import app.util.ActivityStack;

import io.reactivex.ObservableEmitter;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class PackageDownloadListener extends ReactNativeManager.DownloadProgressListener {
    /**
     * Supplies the ReactNativeManager whose cache, handler, progress map and task keys are used
     * below.
     */
    public final PackageDownloadMapper owner;
    public final Pair<PackageInfo, String> packagePair;
    public final String cacheKey;
    public final ObservableEmitter emitter;

    public PackageDownloadListener(PackageDownloadMapper owner, Pair<PackageInfo, String> packagePair, String cacheKey, ObservableEmitter emitter) {
        this.owner = owner;
        this.packagePair = packagePair;
        this.cacheKey = cacheKey;
        this.emitter = emitter;
    }

    @Override
    public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause,
            @NonNull com.liulishuo.okdownload.core.listener.assist.Listener1Assist.Listener1Model model) {
        if (cause == EndCause.COMPLETED) {
            // With no file the unzip step is skipped and the stream still succeeds with the fields
            // as they were.
            if (task.getFile() != null) {
                try {
                    File file = task.getFile();
                    // The folder name is the task key, an underscore and the formatted version, so
                    // each version unzips into its own directory beside the archive.
                    String outDir = owner.manager.getTaskKey(packagePair.first)
                            + "_" + ActivityStack.formatVersion(packagePair.first.version);
                    File decompressTo = new File(file.getParent(), outDir);
                    LogUtils.log(Log.DEBUG, "ReactNativeManager", "解压到::" + decompressTo.getPath());
                    ActivityStack.unzip(file, decompressTo);
                    LogUtils.log(Log.DEBUG, "ReactNativeManager", "解压到::" + decompressTo.getPath() + ", 完成");
                    // A missing folder, bundle or module.json is not an error; the matching fields
                    // keep their previous values.
                    if (decompressTo.exists() && decompressTo.isDirectory()) {
                        File f1 = new File(decompressTo, "index.android.bundle");
                        if (f1.exists() && f1.isFile()) {
                            packagePair.first.jsBundlePath = f1.getPath();
                            LogUtils.log(Log.DEBUG, "ReactNativeManager", "找到 jsBundle::" + packagePair.first.jsBundlePath);
                        }
                        File f2 = new File(decompressTo, "module.json");
                        if (f2.exists() && f2.isFile()) {
                            String fileContent = ConvertUtils.inputStream2String(new FileInputStream(f2), "utf-8");
                            JSONObject jb = new JSONObject(fileContent);
                            // name, module and version must be present, since getString throws
                            // JSONException, which ends the stream through onError; multiBundle
                            // defaults to false when absent.
                            packagePair.first.moduleName = jb.getString("name");
                            packagePair.first.module = jb.getString("module");
                            packagePair.first.multiBundle = jb.optBoolean("multiBundle");
                            packagePair.first.pluginVersion = jb.getString("version");
                        }
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    LogUtils.log(Log.ERROR, "ReactNativeManager", e.getMessage());
                    emitter.onError(e);
                    return;
                } finally {
                    // The archive is deleted on success and on failure, including after the early
                    // return; the unzipped folder is kept.
                    task.getFile().delete();
                }
            }
            LogUtils.log(Log.DEBUG, "ReactNativeManager", "taskEnd:: path ");

            // The copy written to the cache holds the listed fields; downloadComplete is set
            // afterwards and only on the emitted object.
            PackageInfo jsInfo = new PackageInfo(packagePair.first.productId, packagePair.first.deviceId);
            jsInfo.jsBundlePath = packagePair.first.jsBundlePath;
            jsInfo.moduleName = packagePair.first.moduleName;
            jsInfo.module = packagePair.first.module;
            jsInfo.multiBundle = packagePair.first.multiBundle;
            jsInfo.version = packagePair.first.version;
            jsInfo.pluginVersion = packagePair.first.pluginVersion;
            jsInfo.mac = packagePair.first.mac;
            jsInfo.devicekey = packagePair.first.devicekey;
            jsInfo.sceneId = packagePair.first.sceneId;
            jsInfo.sceneType = packagePair.first.sceneType;
            jsInfo.roomId = packagePair.first.roomId;
            jsInfo.roomControlType = packagePair.first.roomControlType;
            jsInfo.groupId = packagePair.first.groupId;
            jsInfo.groupAddress = packagePair.first.groupAddress;
            jsInfo.groupType = packagePair.first.groupType;
            jsInfo.groupName = packagePair.first.groupName;
            jsInfo.isFirstTime = packagePair.first.isFirstTime;
            jsInfo.deviceName = packagePair.first.deviceName;
            jsInfo.switchValue = packagePair.first.switchValue;
            jsInfo.params = packagePair.first.params;
            jsInfo.indexPage = packagePair.first.indexPage;
            //写缓存
            ReactNativeManager.getConfigCache(owner.manager).putString(cacheKey, GsonUtils.toJson(jsInfo));

            // The flag tells PackageOpenConsumer and PackageReadyConsumer to clear this task's
            // pending and download entries.
            packagePair.first.downloadComplete = true;
            emitter.onNext(packagePair.first);
            emitter.onComplete();
        } else if (cause == EndCause.ERROR) {
            if (realCause != null) {
                if (!emitter.isDisposed()) {
                    LogUtils.log(Log.ASSERT, "ReactNativeManager", cause, realCause.getMessage());
                    realCause.printStackTrace();
                    // A throw from onError is only printed, so it cannot escape into the download
                    // library's callback.
                    try {
                        emitter.onError(realCause);
                    } catch (Exception ignored) {
                        ignored.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {
        // Progress for packages of any device other than the one currently shown is ignored, so
        // background downloads drive neither the UI nor the timeout.
        if (!TextUtils.equals(packagePair.first.deviceId, owner.manager.currentDeviceId)) {
            return;
        }
        // Percentage of bytes received, rounded down: 512 of 2048 bytes gives 25.
        int progress = (int) (currentOffset * 100L / totalLength);
        Integer currentProgress = owner.manager.progressMap.get(cacheKey);
        // An unchanged percentage is skipped, except that a stored 0 is always re-sent: previous
        // 25 and now 25 is skipped, previous 0 and now 0 is sent again.
        if (currentProgress == null || currentProgress == 0 || currentProgress != progress) {
            ReactNativeManager manager = owner.manager;
            // Removing then re-posting restarts the 30 second wait, so timeoutTask runs only after
            // 30 seconds with no new percentage.
            manager.handler.removeCallbacks(manager.timeoutTask);
            manager.handler.postDelayed(manager.timeoutTask, 30000L);

            owner.manager.progressMap.put(cacheKey, progress);
            Handler handler = owner.manager.handler;
            // Message 2 carries the percentage in arg1 for the manager's handler.
            handler.sendMessage(handler.obtainMessage(2, progress, 0));
        }
    }
}
