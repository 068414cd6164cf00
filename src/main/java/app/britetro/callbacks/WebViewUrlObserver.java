/*
 * Loads each URL emitted to it into the web view activity's WebView, and skips the load while the
 * activity's webView field is null.
 */
package app.britetro.callbacks;

import ai.solvovex.app.britetro.common.Britetro_WebViewActivity;

import android.webkit.WebView;

import androidx.lifecycle.Observer;

public final class WebViewUrlObserver implements Observer {

    public final Britetro_WebViewActivity activity;

    public WebViewUrlObserver(Britetro_WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        String url = (String) o;
        WebView webView = activity.webView;
        if (webView != null) {
            webView.loadUrl(url);
        }
    }
}
