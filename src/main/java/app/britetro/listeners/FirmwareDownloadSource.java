/*
 * Observable source that downloads a firmware file with OkDownload into the given local file. If a
 * mesh OTA is already running, it completes at once without emitting anything. Otherwise the task
 * is stored in the view model's disposable field and enqueued, and DownloadProgressListener
 * receives the emitter to report progress and outcome.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceUpdateViewModel;

import android.net.Uri;

import com.liulishuo.okdownload.DownloadTask;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;

public final class FirmwareDownloadSource implements ObservableOnSubscribe {
    public final Britetro_DeviceUpdateViewModel viewModel;
    public final String uploadUrl;
    public final File file;
    public final String uploadKey;

    public FirmwareDownloadSource(Britetro_DeviceUpdateViewModel viewModel, String url, File file, String uploadKey) {
        this.viewModel = viewModel;
        this.uploadUrl = url;
        this.file = file;
        this.uploadKey = uploadKey;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        if (viewModel.meshOtaHelper.isOtaRunning()) {
            emitter.onComplete();
        } else {
            // enqueue runs the task asynchronously, so subscribe returns before the download ends;
            // the URL, file URI and key come from the constructor.
            Uri outputUri = Uri.fromFile(file);
            (viewModel.disposable = new DownloadTask(uploadUrl, outputUri, 0, 4096, 16384, 65536, 2000, true, 500,
                    null, uploadKey, true, false, null, null, null))
                    .enqueue(new DownloadProgressListener(viewModel, emitter));
        }
    }
}
