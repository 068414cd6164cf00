/*
 * Bridges an OkDownload task into an RxJava emitter. A 0 is emitted when the task starts and
 * another when it completes, after which the stream ends. Connection, progress and retry callbacks
 * emit nothing.
 */
package app.britetro.ota.batch.rx;

import ai.solvovex.app.britetro.main.ui.home.ota.BatchOtaViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;

public class DownloadEmitterListener extends com.liulishuo.okdownload.core.listener.DownloadListener1 {
    public final io.reactivex.ObservableEmitter emitter;

    public DownloadEmitterListener(BatchOtaViewModel viewModel, io.reactivex.ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void connected(@NonNull com.liulishuo.okdownload.DownloadTask task, int index, long offset, long length) {
    }

    @Override
    public void taskEnd(@NonNull com.liulishuo.okdownload.DownloadTask task, @NonNull EndCause cause, @Nullable Exception exception, @NonNull com.liulishuo.okdownload.core.listener.assist.Listener1Assist.Listener1Model model) {
        // Only a completed download ticks and completes the stream; any other end is reported as an error.
        if (cause != EndCause.COMPLETED) {
            this.emitter.onError(exception != null ? exception : new Exception(cause.name()));
            return;
        }
        this.emitter.onNext(0);
        this.emitter.onComplete();
    }

    @Override
    public void progress(@NonNull com.liulishuo.okdownload.DownloadTask task, long offset, long length) {
    }

    @Override
    public void retry(@NonNull com.liulishuo.okdownload.DownloadTask task, @NonNull ResumeFailedCause cause) {
    }

    @Override
    public void taskStart(@NonNull com.liulishuo.okdownload.DownloadTask task, @NonNull com.liulishuo.okdownload.core.listener.assist.Listener1Assist.Listener1Model model) {
        // Start and completion both send 0, so a subscriber sees two items for a successful
        // download.
        this.emitter.onNext(0);
    }
}
