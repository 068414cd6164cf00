/*
 * Error handler for the provisioning stream: a SourceError goes to the session's result listener
 * as its code and message, while any other Throwable is dropped without a report.
 */
package app.mesh.provision;

import ai.solvovex.app.britetro.mvvm.SourceError;

import io.reactivex.functions.Consumer;

/**
 * 错误处理
 */
public final class SourceErrorConsumer implements Consumer {

    public final ProvisionSession context;

    public SourceErrorConsumer(ProvisionSession context) {
        this.context = context;
    }

    @Override
    public final void accept(Object t) {
        Throwable throwable = (Throwable) t;
        if (throwable instanceof SourceError) {
            SourceError e = (SourceError) throwable;
            context.resultListener.onFailed(e.getCode(), e.getMessage());
        }
    }

}
