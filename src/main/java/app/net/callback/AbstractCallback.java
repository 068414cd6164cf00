/*
 * Gives empty bodies for the start, complete, error and progress hooks of ResultListener, so a
 * subclass overrides only the ones it needs. Errors are ignored unless a subclass overrides
 * onError.
 */
package app.net.callback;

import app.mvvm.result.ResultListener;

public abstract class AbstractCallback<T> implements ResultListener<T> {

    @Override
    public void onStart() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void onProgress(int i, long l, long l1) {

    }

}
