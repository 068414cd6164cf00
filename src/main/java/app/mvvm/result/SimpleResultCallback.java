/*
 * Two-outcome callback: a value on success, or an error code and message.
 */
package app.mvvm.result;

public interface SimpleResultCallback<T> {

    void onSuccess(T t);

    void onFailure(int code, String msg);
}
