/*
 * Receives each state of a result; dispatch calls onComplete after success, failure or error.
 */
package app.mvvm.result;

public interface ResultListener<T> {

    void onError(Throwable t);

    void onSuccess(T t);

    void onFailure(int code, String msg);

    void onStart();

    void onProgress(int progress, long total, long network);

    void onComplete();
}
