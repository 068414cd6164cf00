/*
 * Runs one package download as an RxJava source. The pair holds the package info first and the
 * archive url second. With no url, it either re-emits the info when a bundle path is already set
 * or fails. Otherwise it builds an OkDownload task into a subdirectory of the app's files dir and
 * registers it in the manager's downloadTasks under the task key. It then executes the task with a
 * PackageDownloadListener that holds the emitter.
 */
package app.react.download;

import ai.solvovex.app.britetro.helper.OkDownloadHelper;
import ai.solvovex.app.britetro.react.ReactNativeManager;

import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.util.Pair;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;

/**
 * Downloads the package archive for the pair's url, or emits the already available bundle when no url is given.
 */
public final class DownloadAndUnzipSource implements ObservableOnSubscribe {
    public final PackageDownloadMapper mapper;
    public final Pair pair;
    public final String fileName;

    public DownloadAndUnzipSource(PackageDownloadMapper packageDownloadMapper, Pair pair, String str) {
        this.mapper = packageDownloadMapper;
        this.pair = pair;
        this.fileName = str;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        Object[] logContents = new Object[1];
        Looper looper = Looper.getMainLooper();
        boolean isMainThread = false;
        if (Looper.myLooper() == looper) {
            isMainThread = true;
        }
        logContents[0] = new StringBuilder("downloadAndUnzip :: ").append(isMainThread).toString();
        com.blankj.utilcode.util.LogUtils.log(3, "ReactNativeManager", logContents);
        // With an empty url, an info that already carries a jsBundlePath is emitted and completed
        // as is; without one the subscriber gets a "url empty" error.
        if (TextUtils.isEmpty((String) pair.second)) {
            if (!TextUtils.isEmpty(((ReactNativeManager.PackageInfo) pair.first).jsBundlePath)) {
                emitter.onNext((ReactNativeManager.PackageInfo) pair.first);
                emitter.onComplete();
                return;
            }
            emitter.onError(new Throwable("url empty"));
            return;
        }
        String taskKey = mapper.manager.getTaskKey((ReactNativeManager.PackageInfo) pair.first);
        // For a task key "abc" the archive is saved as "abc.zip".
        String zipFileName = taskKey + ".zip";
        com.blankj.utilcode.util.LogUtils.log(7, "ReactNativeManager", "target fileName :: " + zipFileName);
        // fileName names the subdirectory, not the archive; the directory is created if absent
        // before the download starts.
        File file = new File(mapper.manager.application.getFilesDir(), fileName);
        com.blankj.utilcode.util.FileUtils.createOrExistsDir(file);
        OkDownloadHelper.Companion.getInstance().initDownloader();
        com.liulishuo.okdownload.DownloadTask downloadRequest = new com.liulishuo.okdownload.DownloadTask(
                (String) pair.second, Uri.fromFile(file), 0, 4096, 16384, 65536, 2000, true, 30, null, zipFileName, false, false, null, 1, null);
        downloadRequest.setTag(taskKey);
        // Registering before execute lets the timeout cleaner and the completion consumers find,
        // cancel or drop this task by the same key.
        mapper.manager.downloadTasks.put(taskKey, downloadRequest);
        // Runs synchronously on the subscribing thread. A task that conflicts with a running one
        // is skipped and emits nothing, so the subscriber gets neither a value nor an error.
        downloadRequest.execute(new PackageDownloadListener(mapper, pair, taskKey, emitter));
    }
}
