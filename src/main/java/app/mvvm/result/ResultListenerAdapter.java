/*
 * Gives empty bodies to the optional callbacks, so subclasses must implement only onSuccess and
 * onFailure.
 */
package app.mvvm.result;

public abstract class ResultListenerAdapter<T> implements ResultListener<T> {

    @Override
    public void onError(Throwable t) {
        // do nothing
    }

    @Override
    public void onStart() {
        // do nothing
    }

    @Override
    public void onComplete() {
        // do nothing
    }

    @Override
    public void onProgress(int progress, long total, long network) {
        // do nothing
    }
}
