/*
 * Starts a firmware download when subscribed. If the emitter is already disposed it only
 * completes. Otherwise it builds an okdownload DownloadTask that saves the url into the given file
 * under fileName, and enqueues it with DownloadEmitterListener relaying events to the emitter.
 */
package app.britetro.ota.batch.rx;

import ai.solvovex.app.britetro.main.ui.home.ota.BatchOtaViewModel;

import android.net.Uri;

import com.liulishuo.okdownload.DownloadTask;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;

public final class FirmwareDownloadSubscriber implements ObservableOnSubscribe {
    public final BatchOtaViewModel viewModel;
    public final String url;
    public final File file;
    public final String fileName;

    public FirmwareDownloadSubscriber(BatchOtaViewModel viewModel, String url, File file, String fileName) {
        this.viewModel = viewModel;
        this.url = url;
        this.file = file;
        this.fileName = fileName;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        if (emitter.isDisposed()) {
            emitter.onComplete();
        } else {
            // The task is stored in viewModel.otaSubscription as it is created, so the view model
            // holds a handle on the running download.
            Uri uri = Uri.fromFile(file);
            (viewModel.otaSubscription = new DownloadTask(url, uri, 0, 4096, 16384, 65536, 2000, true, 500, null,
                    fileName, true, false, null, null, null)).enqueue(new DownloadEmitterListener(viewModel, emitter));
        }
    }
}
