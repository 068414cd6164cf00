/*
 * Converts an error from the country search stream into a failure Result2 after logging it.
 */
package app.account.country;

import android.util.Log;

import app.mvvm.result.Result2;

import io.reactivex.functions.Function;

public final class LoadErrorHandler implements Function {
    public static final LoadErrorHandler INSTANCE = new LoadErrorHandler();

    @Override
    public final Object apply(Object obj) {
        Throwable error = (Throwable) obj;
        Log.d("TAG-Country", "apply: " + error.getMessage());
        error.printStackTrace();
        // Every error maps to code 0 with one fixed message, so subscribers always receive a
        // result instead of an error signal.
        return Result2.failure(0, "数据错误");
    }
}
