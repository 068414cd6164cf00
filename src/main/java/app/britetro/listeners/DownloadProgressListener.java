package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceUpdateViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;

/**
 * Maps download events onto the emitter. Only 0 is ever emitted, never a real progress figure.
 */
public class DownloadProgressListener extends a.q.a.f.k.a_2 {

	public final h.a.h_2 emitter;

	public DownloadProgressListener(Britetro_DeviceUpdateViewModel viewModel, h.a.h_2 emitter) {
		this.emitter = emitter;
	}

	@Override
	public void g(@NonNull a.q.a.c_2 task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull a.q.a.f.k.b.a_2.b_2 model) {
		emitter.onNext(0);
		emitter.onComplete();
	}

	@Override
	public void o(@NonNull a.q.a.c_2 task, @NonNull a.q.a.f.k.b.a_2.b_2 info) {
		emitter.onNext(0);
	}

	@Override
	public void f(@NonNull a.q.a.c_2 task, int blockIndex, long currentOffset, long totalLength) {

	}

	@Override
	public void m(@NonNull a.q.a.c_2 task, @NonNull ResumeFailedCause model) {

	}

	@Override
	public void i(@NonNull a.q.a.c_2 task, long currentOffset, long totalLength) {

	}
}
