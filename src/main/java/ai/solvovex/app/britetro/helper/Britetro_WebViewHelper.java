package ai.solvovex.app.britetro.helper;

import app.log.AppLogger;
import com.blankj.utilcode.util.RegexUtils;

import ai.solvovex.app.akeetabone.widget.SafeWebView;
import ai.solvovex.app.britetro.account.ui.login.Britetro_LoginActivity;
import ai.solvovex.app.britetro.widget.ExToolbar;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import app.device.listener.DeviceListenerManager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class Britetro_WebViewHelper implements LifecycleObserver {

    public Britetro_WebViewHelper(Bundle arguments, FragmentActivity activity) {
        activityWeakReference = new WeakReference<>(activity);
        // Registering here makes onDestroy run by itself when the activity reaches ON_DESTROY; the
        // activity passed in must not be null.
        activity.getLifecycle().addObserver(this);
    }

    /**
     * Held weakly so this helper does not by itself keep the activity reachable; get() returns
     * null once the activity has been collected.
     */
    public WeakReference<FragmentActivity> activityWeakReference;

    public MutableLiveData<String> titleLiveData = new MutableLiveData<>();

    /**
     * Lets the page's script reach {@link JsBridge} as window.android.
     */
    public void setupBridge(SafeWebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        // The page sees the bridge as window.android, and only methods annotated with
        // @JavascriptInterface can be called from script.
        webView.addJavascriptInterface(new JsBridge(activityWeakReference.get()), "android");
    }

    /**
     * Runs when loading is nearly done: a screen opened without a title shows the page's own.
     */
    public void onLoadingFinished(SafeWebView webView, ExToolbar toolbar) {
        // The toolbar is filled only while it has no title, so a title the screen already set is
        // kept; an empty page title changes nothing.
        if (TextUtils.isEmpty(toolbar.getTitle()) && !TextUtils.isEmpty(webView.getTitle())) {
            toolbar.setTitle(webView.getTitle());
        }
    }

    /**
     * Subscriptions added here are disposed together in onDestroy, which disposes them but does
     * not remove them from the list.
     */
    public List<Disposable> disposables = new ArrayList<>();

    public void reportEvent(int code, String msg) {
        AppLogger.logEvent(code, msg);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Entries that are already disposed are skipped, so each subscription is disposed at most
        // once here.
        for (Disposable disposable : disposables) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    public void reset() {
    }

    /**
     * Static, so it holds no hidden reference to the helper; the activity is held weakly because
     * the WebView keeps the bridge object alive.
     */
    public static class JsBridge {
        public WeakReference<Activity> activityRef;

        public JsBridge(@NonNull Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        public final void navigateToUri(String uriStr) {
            Uri uri = Uri.parse(uriStr);
            String path = uri.getPath();
            // A URI without a path has no destination, so the call is dropped.
            if (null == path) return;
            Activity activity = activityRef.get();
            if (null == activity) {
                return;
            }
            // "/login" is handled natively: the device listener is unregistered, the login screen
            // is started with FLAG_ACTIVITY_CLEAR_TASK, and the current activity is finished.
            if (TextUtils.equals(path, "/login")) {
                DeviceListenerManager.getInstance().unregisterDeviceListener();
                Intent intent = Britetro_LoginActivity.createIntent();
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
                return;
            }

            StringBuilder builder = new StringBuilder(path);
            //A page where the starting path is the same as the parent path
            //e.g /executor  => /executor/executor
            if (RegexUtils.isMatch("^\\/\\w+$", path)) {
                // The pattern matches only a single segment of word characters, so a path such as
                // "/a/b" or "/a-b" is routed unchanged.
                builder.append("/").append(path.replace("/", ""));
            }
            Postcard postcard = ARouter.getInstance().build(builder.toString());
            Set<String> names = uri.getQueryParameterNames();
            // getQueryParameter returns the first value for a name, so a repeated parameter passes
            // only its first value.
            if (null != names) {
                for (String name : names) {
                    String value = uri.getQueryParameter(name);
                    postcard.withString(name, value);
                }
            }
            postcard.navigation();
        }

        @JavascriptInterface
        public void closePage() {
            // If the activity has already been collected, the call does nothing.
            Activity activity = activityRef.get();
            if (null != activity) {
                activity.finish();
            }
        }

        /**
         * @param jsonStr type: openPage
         *                data:{
         *                title://page title
         *                url://page path
         *                }
         */
        @JavascriptInterface
        public void sendAction(String jsonStr) {
            AppLogger.log(jsonStr);
            try {
                // Malformed JSON, or an openPage message without "title" or "url", throws
                // JSONException; the exception is only printed, and the page gets no error back.
                JSONObject jsonObject = new JSONObject(jsonStr);
                if (!jsonObject.has("type")) return;
                if (TextUtils.equals(jsonObject.getString("type"), "openPage")) {
                    if (jsonObject.has("data")) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        String title = data.getString("title");
                        String url = data.getString("url");
                        // The "http" prefix also matches https; URLs with any other prefix are
                        // ignored.
                        if (url.startsWith("http")) {
                            ARouter.getInstance()
                                    .build("/hybrid/h5")
                                    .withString("title", title)
                                    .withString("url", url)
                                    .navigation();
                        } else if (url.startsWith("britetro://")) {
                            navigateToUri(url);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Sets the toolbar title when the activity implements {@link TitleCallback}.
         */
        @JavascriptInterface
        public void setToolBarOptions(String options) {
            // Only the "title" key is read, and only an activity that implements TitleCallback
            // receives it; all other options are ignored.
            Activity activity = activityRef.get();
            if (null == activity) return;
            try {
                JSONObject object = new JSONObject(options);
                if (object.has("title")) {
                    if (activity instanceof TitleCallback) {
                        String title = object.getString("title");
                        ((TitleCallback) activity).showTitle(title);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * JavaScript interface calls arrive on a WebView bridge thread, so showTitle is called from
     * that thread, not from the main thread.
     */
    public interface TitleCallback {
        void showTitle(String title);
    }
}
