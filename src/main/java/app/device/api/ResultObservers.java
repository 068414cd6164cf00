package app.device.api;

import app.mvvm.result.SimpleResultCallback;

/**
 * Observers that turn a repository call's result into what its listener expects.
 */
public final class ResultObservers {

    private ResultObservers() {
    }

    /**
     * Passes failures on to listener unchanged; each subclass converts the success value. A null
     * listener drops the result.
     */
    public abstract static class ListenerObserver<T> implements SimpleResultCallback<T> {
        public final SimpleResultCallback listener;

        public ListenerObserver(SimpleResultCallback listener) {
            this.listener = listener;
        }

        @Override
        public void onFailure(int code, String msg) {
            if (listener != null) {
                listener.onFailure(code, msg);
            }
        }
    }
}
