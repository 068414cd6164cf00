/*
 * Bridges an OkDownload task to an RxJava ObservableEmitter. Task start emits 0. A completed end
 * emits 0 again and then completes the stream, while any other end cause errors the stream. The
 * connection, retry and progress callbacks do nothing, so subscribers get no byte-level progress
 * from this listener.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceUpdateViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;

public class DownloadProgressListener extends com.liulishuo.okdownload.core.listener.DownloadListener1 {

	public final io.reactivex.ObservableEmitter emitter;

	public DownloadProgressListener(Britetro_DeviceUpdateViewModel viewModel, io.reactivex.ObservableEmitter emitter) {
		this.emitter = emitter;
	}

	@Override
	public void taskEnd(@NonNull com.liulishuo.okdownload.DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull com.liulishuo.okdownload.core.listener.assist.Listener1Assist.Listener1Model model) {
		// Any end cause other than COMPLETED becomes an error; realCause is used when present,
		// otherwise a RuntimeException names the cause.
		if (cause != EndCause.COMPLETED) {
			// Skipped once the subscriber has disposed, because in RxJava onError on a disposed
			// emitter is routed to the global error handler.
			if (!emitter.isDisposed()) {
				emitter.onError(realCause != null ? realCause : new RuntimeException("Download ended: " + cause));
			}
			return;
		}
		// The emitted value carries no percentage; completion is what signals a finished download.
		emitter.onNext(0);
		emitter.onComplete();
	}

	@Override
	public void taskStart(@NonNull com.liulishuo.okdownload.DownloadTask task, @NonNull com.liulishuo.okdownload.core.listener.assist.Listener1Assist.Listener1Model info) {
		emitter.onNext(0);
	}

	@Override
	public void connected(@NonNull com.liulishuo.okdownload.DownloadTask task, int blockIndex, long currentOffset, long totalLength) {

	}

	@Override
	public void retry(@NonNull com.liulishuo.okdownload.DownloadTask task, @NonNull ResumeFailedCause model) {

	}

	@Override
	public void progress(@NonNull com.liulishuo.okdownload.DownloadTask task, long currentOffset, long totalLength) {

	}
}
