package ai.solvovex.app.britetro.main.ui.home.data;

import app.text.TextHelper;

import app.mvvm.result.SimpleResultCallback;

import com.dorrovo.argracesdk.family.entity.ArgUpdateModel;

import h.a.h_2;

public class Britetro_UpdateDataSource$1 implements SimpleResultCallback<ArgUpdateModel> {
    public final Britetro_UpdateDataSource dataSource;
    public final h_2 emitter;

    public Britetro_UpdateDataSource$1(Britetro_UpdateDataSource dataSource, h_2 emitter) {
        this.dataSource = dataSource;
        this.emitter = emitter;
    }

    /**
     * The failure code and message are handed on together with the emitter.
     */
    @Override
    public void onFailure(int i, String str) {
        TextHelper.postError(i, str, emitter);
    }

    /**
     * A success delivers exactly one value and then completes the stream.
     */
    @Override
    public void onSuccess(ArgUpdateModel argUpdateModel) {
        emitter.onNext(argUpdateModel);
        emitter.onComplete();
    }
}
