/*
 * Centralises HTTP callback handling for the SDK. The static flags and
 * showNetworkUnavailableDialog gate one network-error toast that is shared by all requests.
 * BaseCallback turns an SDK failure into either a return to the splash or login screen (invalid
 * token) or that toast (network unavailable), and then passes the code and message to the
 * SimpleResultCallback listener. ListenerCallback adds the success path by handing the result
 * straight to the listener. Both flags are static, so every callback in the process shares them;
 * in this file isShowNetworkUnavailableDialog is only written through its setter.
 */
package app.device.api;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.account.data.Britetro_LoginRepository;
import ai.solvovex.app.britetro.main.Britetro_SplashActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.mvvm.result.SimpleResultCallback;
import app.mvvm.result.ViewModelBase;

import app.util.ActivityStack;

import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;

public abstract class ApiCallbacks extends ViewModelBase {
    /**
     * 是否在异常时屏蔽网络不可用的提示
     */
    private static boolean forbidShowNetworkUnavailableDialog = false;
    /**
     * 当前是否已经显示了网络失败提示
     */
    private static boolean isShowNetworkUnavailableDialog = false;

    /**
     * Process-wide switch: while it is true, showNetworkUnavailableDialog returns at once for
     * every callback.
     */
    public static void setForbidShowNetworkUnavailableDialog(boolean forbidShowNetworkUnavailableDialog) {
        ApiCallbacks.forbidShowNetworkUnavailableDialog = forbidShowNetworkUnavailableDialog;
    }

    /**
     * Marks whether the network-failure notice is already up. While it is true, further
     * showNetworkUnavailableDialog calls do nothing, so repeated failures do not stack notices.
     */
    public static void setIsShowNetworkUnavailableDialog(boolean isShowNetworkUnavailableDialog) {
        ApiCallbacks.isShowNetworkUnavailableDialog = isShowNetworkUnavailableDialog;
    }

    /**
     * Synchronized on the class so that concurrent failures check the two flags under one lock. It
     * posts the shared NetworkErrorToast.instance to the top activity's UI thread, and does
     * nothing when no activity is on the stack.
     */
    public static synchronized void showNetworkUnavailableDialog() {
        if (forbidShowNetworkUnavailableDialog || isShowNetworkUnavailableDialog) {
            return;
        }
        Activity activity = ActivityStack.getTopActivity();
        if (activity != null) {
            activity.runOnUiThread(NetworkErrorToast.instance);
        }
    }

    public abstract static class BaseCallback<T> implements ArgHttpCallback<T> {
        private static final boolean DEFAULT_SHOW_NET_WORK_DIALOG = true;
        /**
         * Per-callback opt-out. When false, this callback does not raise the network notice, but
         * TOKEN_INVALID handling and forwarding to the listener still happen.
         */
        private boolean showNetWorkDialog = DEFAULT_SHOW_NET_WORK_DIALOG;

        /**
         * 执行后续操作
         */
        public SimpleResultCallback<T> listener;

        public BaseCallback(SimpleResultCallback<T> listener) {
            this.listener = listener;
        }

        public BaseCallback(boolean showNetWorkDialog, SimpleResultCallback<T> listener) {
            this.listener = listener;
            this.showNetWorkDialog = showNetWorkDialog;
        }

        /**
         * With no stored authorization, the app restarts at the splash screen in a new, cleared
         * task. Otherwise a token exists but was rejected, so the login repository sends the user
         * to the login page.
         */
        private void doRefreshToken() {
            if (ArgSessionManager.sharedInstance().getAuthorization() == null) {
                //返回到闪屏页面，重新加载token
                Intent intent = new Intent(MainApplication.instance, Britetro_SplashActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                Context activity;
                // In the foreground the top activity launches the splash screen; in the
                // background, or when the stack is empty, the application context is used instead.
                if (com.blankj.utilcode.util.AppUtils.isAppForeground()) {
                    activity = ActivityStack.getTopActivity();
                    if (activity == null) {
                        activity = ActivityStack.getAppContext();
                    }
                } else {
                    activity = ActivityStack.getAppContext();
                }
                // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK,
                // which is added here for the application-context case.
                if (!(activity instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                activity.startActivity(intent);
            } else {
                Britetro_LoginRepository.getInstance().gotoLoginPage();
            }
        }

        @Override
        public void argHttpFailureCallbak(ArgHTTPError error) {
            // A null error is tolerated: no special handling runs, and the listener receives code
            // -1 with a null message.
            boolean valid = error != null;

            // Token handling takes priority over the network notice and ignores showNetWorkDialog.
            // In both branches the listener below is still told of the failure.
            if (valid && error.getErrorCode() == ArgHTTPError.ErrorType.TOKEN_INVALID.getErrorCode()) {
                doRefreshToken();
            } else if (showNetWorkDialog && valid &&
                    error.getErrorCode() == ArgHTTPError.ErrorType.NETWORK_UNAVAILABLE.getErrorCode()) {
                showNetworkUnavailableDialog();
            }
            if (listener != null) {
                listener.onFailure(valid ? error.getErrorCode() : -1, valid ? error.getErrorMsg() : null);
            }
        }
    }

    public static class ListenerCallback<T> extends BaseCallback<T> {

        public ListenerCallback(boolean showNetworkDialog, SimpleResultCallback<T> listener) {
            super(showNetworkDialog, listener);
        }

        public ListenerCallback(SimpleResultCallback<T> listener) {
            super(listener);
        }

        @Override
        public void argHttpSuccessCallback(T result) {
            if (listener != null) {
                listener.onSuccess(result);
            }
        }
    }

}
