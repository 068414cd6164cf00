package app.britetro.ota.batch.rx;

import ai.solvovex.app.britetro.main.ui.home.ota.BatchOtaViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;

/**
 * Bridges download callbacks into the emitter as bare 0 ticks.
 */
public class DownloadEmitterListener extends a.q.a.f.k.a_2 {
    public final h.a.h_2 emitter;

    public DownloadEmitterListener(BatchOtaViewModel viewModel, h.a.h_2 emitter) {
        this.emitter = emitter;
    }

    @Override
    public void f(@NonNull a.q.a.c_2 task, int index, long offset, long length) {
    }

    @Override
    public void g(@NonNull a.q.a.c_2 task, @NonNull EndCause cause, @Nullable Exception exception, @NonNull a.q.a.f.k.b.a_2.b_2 model) {
        // The cause and exception are not forwarded; every end completes the stream normally.
        this.emitter.onNext(0);
        this.emitter.onComplete();
    }

    @Override
    public void i(@NonNull a.q.a.c_2 task, long offset, long length) {
    }

    @Override
    public void m(@NonNull a.q.a.c_2 task, @NonNull ResumeFailedCause cause) {
    }

    @Override
    public void o(@NonNull a.q.a.c_2 task, @NonNull a.q.a.f.k.b.a_2.b_2 model) {
        // Emits a tick without completing, so the stream stays open.
        this.emitter.onNext(0);
    }
}
