/*
 * Callback for push registration that only writes a debug log on success or failure. The returned
 * value, error code and message are discarded, and so is the application passed to the
 * constructor.
 */
package app;

import ai.solvovex.app.britetro.MainApplication;

import android.util.Log;

import app.mvvm.result.SimpleResultCallback;

public class PushRegisterCallback implements SimpleResultCallback<String> {

    public PushRegisterCallback(MainApplication mainApplication) {
    }

    @Override
    public void onSuccess(String s) {
        Log.d("push register", "success");
    }

    @Override
    public void onFailure(int i, String s) {
        Log.d("push register", "fail");
    }
}
