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
import java.util.List;
import java.util.Objects;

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
        PackageDownloadMapper packageDownloadMapper = this.mapper;
        Pair pair = this.pair;
        String folderName = this.fileName;
        Object[] logContents = new Object[1];
        // The main-thread check only feeds the log line. It does not change the flow.
        Looper looper = Looper.getMainLooper();
        boolean isMainThread = false;
        if (Looper.myLooper() == looper) {
            isMainThread = true;
        }
        logContents[0] = new StringBuilder("downloadAndUnzip :: ").append(isMainThread).toString();
        a.f.a.b.k_2.f(3, "ReactNativeManager", logContents);
        // An empty url means no download: a bundle already on disk is emitted and completes,
        // otherwise the stream fails with "url empty".
        if (TextUtils.isEmpty((String) pair.second)) {
            if (!TextUtils.isEmpty(((ReactNativeManager.PackageInfo) pair.first).jsBundlePath)) {
                emitter.onNext((ReactNativeManager.PackageInfo) pair.first);
                emitter.onComplete();
                return;
            }
            emitter.onError(new Throwable("url empty"));
            return;
        }
        String taskKey = packageDownloadMapper.manager.getTaskKey((ReactNativeManager.PackageInfo) pair.first);
        // The archive is named after the task key, so key "abc" is saved as "abc.zip" and reuses
        // that name on every download of the same product.
        String zipFileName = taskKey + ".zip";
        a.f.a.b.k_2.f(7, "ReactNativeManager", "target fileName :: " + zipFileName);
        File file = new File(packageDownloadMapper.manager.application.getFilesDir(), folderName);
        a.f.a.b.f_2.a(file);
        OkDownloadHelper companion = OkDownloadHelper.Companion;
        OkDownloadHelper.instanceLazy.getValue().initDownloader();
        a.q.a.c_2 downloadRequest = new a.q.a.c_2(
                (String) pair.second, Uri.fromFile(file), 0, 4096, 16384, 65536, 2000, true, 30, null, zipFileName, false, false, null, 1, null);
        downloadRequest.r = taskKey;
        // Registered under the task key before the run, so the timeout cleaner and completion
        // consumers can find and cancel it by that key.
        packageDownloadMapper.manager.downloadTasks.put(taskKey, downloadRequest);
        downloadRequest.q = new PackageDownloadListener(packageDownloadMapper, pair, taskKey, emitter);
        a.q.a.f.g.b_2 dispatcher = a.q.a.e_2.a().b;
        Objects.requireNonNull(dispatcher);
        String executeMessage = "execute: " + downloadRequest;
        a.q.a.f.b_2 call;
        // Skip tasks that are already completed or conflict with a running one
        synchronized (dispatcher) {
            // These early returns emit nothing, so the subscriber gets neither a value nor an
            // error from this call.
            if (dispatcher.e(downloadRequest)) {
                return;
            }
            if (dispatcher.f(downloadRequest)) {
                return;
            }
            call = new a.q.a.f.h.e_2(downloadRequest, false, dispatcher.i);
            ((List) dispatcher.d).add(call);
        }
        // Runs synchronously on the subscribing thread, after the lock is released, so the
        // download does not hold the dispatcher lock.
        call.run();
    }
}
