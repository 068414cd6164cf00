/*
 * Bridges an SDK result callback to an RxJava emitter. Success emits the model and then completes
 * the stream, while failure passes the code, message and emitter to TextHelper.emitSourceError.
 */
package ai.solvovex.app.britetro.main.ui.home.data;

import app.text.TextHelper;

import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.family.entity.ArgUpdateModel;

import io.reactivex.ObservableEmitter;

public class UpdateInfoCallback implements SimpleResultCallback<ArgUpdateModel> {
    public final Britetro_UpdateDataSource dataSource;
    public final ObservableEmitter emitter;

    public UpdateInfoCallback(Britetro_UpdateDataSource dataSource, ObservableEmitter emitter) {
        this.dataSource = dataSource;
        this.emitter = emitter;
    }

    @Override
    public void onFailure(int i, String str) {
        TextHelper.emitSourceError(i, str, emitter);
    }

    @Override
    public void onSuccess(ArgUpdateModel argUpdateModel) {
        // onNext must come before onComplete, because an emitter ignores items sent after
        // completion.
        emitter.onNext(argUpdateModel);
        emitter.onComplete();
    }
}
