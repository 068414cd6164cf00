/*
 * Relays an APK download task into an Rx emitter. Percentage progress becomes onNext values, and
 * an end that is not COMPLETED, or has no file, becomes onError. A completed end calls onComplete
 * and then starts the system package installer for the downloaded file. Repeated percentages are
 * filtered through the view model's currentState field, which other handlers reset to -1.
 */
package app.main;

import ai.solvovex.app.britetro.main.MainViewModal;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import app.util.ActivityStack;

import com.blankj.utilcode.util.StringUtils;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;

import io.reactivex.ObservableEmitter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class ApkDownloadCallback extends MainViewModal.DownloadListener {


    public final MainViewModal viewModel;
    public final ObservableEmitter emitter;

    public ApkDownloadCallback(MainViewModal viewModel, ObservableEmitter emitter) {
        this.viewModel = viewModel;
        this.emitter = emitter;
    }

    @Override
    public void taskEnd(
        @NonNull DownloadTask requset,
        @NonNull EndCause cause,
        @Nullable Exception realCause,
        @NonNull Listener1Assist.Listener1Model model
    ) {
        // An end cause other than COMPLETED, such as cancellation or error, or a task without a
        // file, ends the stream with an error and skips installation.
        if (cause != EndCause.COMPLETED || requset.getFile() == null) {
            emitter.onError(new Throwable("downLoad apk failed"));
            return;
        }
        if (cause != EndCause.COMPLETED) return;
        // The stream is completed before the install intent is built, so subscribers finish even
        // when no installer is started.
        emitter.onComplete();
        File file = requset.getFile();

        Intent intent = null;
        if (file.exists()) {
            int SDK_VERSION = Build.VERSION.SDK_INT;
            // existence check that falls back to a content-uri lookup on API 29+
            boolean isFileExists;
            if (file.exists()) {
                isFileExists = true;
            } else {
                String path = file.getAbsolutePath();
                // The file is rebuilt from its absolute path only when the path is not blank. A
                // blank path counts as not existing.
                File f = StringUtils.isSpace(path) ? null : new File(path);
                if (f == null) {
                    isFileExists = false;
                } else if (f.exists()) {
                    isFileExists = true;
                } else if (SDK_VERSION >= 29) {
                    // On API 29 and above, the path is also tried as a content URI. Opening a
                    // readable descriptor proves the file exists, and the descriptor is closed at
                    // once so no handle stays open.
                    try {
                        Uri uri = Uri.parse(path);
                        AssetFileDescriptor afd = ActivityStack
                            .getApp()
                            .getContentResolver()
                            .openAssetFileDescriptor(uri, "r");
                        if (afd != null) {
                            try {
                                afd.close();
                            } catch (IOException ignore) { }
                            isFileExists = true;
                        } else {
                            isFileExists = false;
                        }
                    } catch (FileNotFoundException e) {
                        isFileExists = false;
                    }
                } else {
                    isFileExists = false;
                }
            }
            if (isFileExists) {
                Uri uri;
                // Below API 24 a plain file URI is used. From API 24 on, the file is shared
                // through FileProvider under the package name plus ".utilcode.fileprovider".
                // getUriForFile throws if no provider with that authority is declared.
                if (SDK_VERSION < 24) {
                    uri = Uri.fromFile(file);
                } else {
                    String authority = ActivityStack.getApp().getPackageName() + ".utilcode.fileprovider";
                    uri = FileProvider.getUriForFile(ActivityStack.getApp(), authority, file);
                }
                if (uri != null) {
                    Intent installIntent = new Intent("android.intent.action.VIEW");
                    installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
                    if (SDK_VERSION >= 24) {
                        // A content URI needs a read grant so the installer can open the file.
                        // setFlags replaces any earlier flags, and NEW_TASK is added on top of it
                        // afterwards.
                        installIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    // NEW_TASK is required because the intent is started from the application
                    // context rather than from an activity.
                    intent = installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
            }

            if (intent != null) {
                ActivityStack.getApp().startActivity(intent);
            }
        }
    }

    @Override
    public void progress(
        @NonNull DownloadTask requset,
        long currentOffset,
        long totalLength
    ) {
        // Progress is a whole percentage truncated by integer division; for example, 512 of 2048
        // bytes gives 25. A value is emitted only when it differs from the last stored one, so
        // several callbacks within the same percent emit once.
        int progress = (int) (currentOffset * 100 / totalLength);
        if (progress != viewModel.currentState) {
            viewModel.currentState = progress;
            emitter.onNext(progress);
        }

    }
}
