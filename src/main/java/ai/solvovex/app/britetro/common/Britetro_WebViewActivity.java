/*
 * Shows a web page in a WebView created at runtime. The toolbar title comes from the launch extras
 * first, then from each loaded page's title or from the helper's titleLiveData. initData injects
 * the route extras, builds the helper and the WebView, tunes its settings and starts loading.
 * initView then wires the toolbar, full-screen custom views and the progress bar, so it relies on
 * initData having run first. Back navigation steps through web history until the page is back at
 * the starting address, and onDestroy detaches and destroys the WebView.
 */
package ai.solvovex.app.britetro.common;

import app.log.AppLogger;

import ai.solvovex.app.britetro.databinding.ActivityCommonWebviewBinding;
import ai.solvovex.app.britetro.helper.Britetro_WebViewHelper;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.solvovex.app.akeetabone.mvvm.BoneViewModel;
import ai.solvovex.app.akeetabone.widget.SafeWebView;
import ai.star.oem.R;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.britetro.callbacks.WebViewUrlObserver;

import app.util.ActivityStack;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/hybrid/h5")
public class Britetro_WebViewActivity extends BoneImmersiveMvvmActivity<BoneViewModel, ActivityCommonWebviewBinding> implements Britetro_WebViewHelper.TitleCallback {
    public static final int NONE = 0;
    /**
     * Filled by the ARouter inject call in initData from the "title", "url" and "bundle" extras.
     */
    @Autowired(
            name = "title"
    )
    public String pageTitle;
    @Autowired(
            name = "url"
    )
    public String pageUrl;
    @Autowired(
            name = "bundle"
    )
    public Bundle extras;
    /**
     * Created in initData with extras; it sets up the bridge on the WebView, delivers title
     * updates and handles the load-finished hook.
     */
    public Britetro_WebViewHelper webViewHelper;
    /**
     * Added to wvContent in initData and set to null in onDestroy; the null checks in
     * onBackPressed and onSaveInstanceState rely on that.
     */
    public SafeWebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_webview;
    }

    @Override
    public void initView() {
        this.setupToolbar(this.binding.tbToolbar, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Britetro_WebViewActivity.this.onBackPressed();
            }
        });
        this.webView.setOnPageListener(new SafeWebView.OnPageListener() {
        });
        this.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // Enters full screen for a page's custom view, such as a video. It hides the
                // WebView and places the view in wvCustomView, centred at three quarters of the
                // screen height: a 2000 px screen gives 6000 / 4 = 1500 px.
                Britetro_WebViewActivity.this.setStatusBarColor(true, Britetro_WebViewActivity.this.getColorCompat(android.R.color.black));
                WindowManager.LayoutParams params = Britetro_WebViewActivity.this.getWindow().getAttributes();
                params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                Britetro_WebViewActivity.this.getWindow().setAttributes(params);
                Britetro_WebViewActivity.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                Britetro_WebViewActivity.this.webView.setVisibility(View.GONE);
                Britetro_WebViewActivity.this.binding.wvCustomView.setVisibility(View.VISIBLE);
                int height = ActivityStack.getScreenHeight() * 3;
                height /= 4;
                FrameLayout.LayoutParams fp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
                fp.gravity = Gravity.CENTER;
                Britetro_WebViewActivity.this.binding.wvCustomView.addView(view, fp);
                super.onShowCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                // Undoes each step of onShowCustomView and removes the custom view, so the next
                // one starts in an empty container.
                Britetro_WebViewActivity.this.setStatusBarColor(true, Britetro_WebViewActivity.this.getColorCompat(android.R.color.white));
                WindowManager.LayoutParams params = Britetro_WebViewActivity.this.getWindow().getAttributes();
                params.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                Britetro_WebViewActivity.this.getWindow().setAttributes(params);
                Britetro_WebViewActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                Britetro_WebViewActivity.this.webView.setVisibility(View.VISIBLE);
                Britetro_WebViewActivity.this.binding.wvCustomView.setVisibility(View.GONE);
                Britetro_WebViewActivity.this.binding.wvCustomView.removeAllViews();
                super.onHideCustomView();
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                Britetro_WebViewActivity.this.binding.progressBar.setProgress(newProgress);
                // The bar hides once progress reaches 100, but the helper's finish hook runs on
                // every update from 95 up, so it can run several times for one page.
                Britetro_WebViewActivity.this.binding.progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                if (newProgress >= 95) {
                    Britetro_WebViewActivity.this.webViewHelper.onLoadingFinished(Britetro_WebViewActivity.this.webView, Britetro_WebViewActivity.this.binding.tbToolbar);
                }

            }
        });
        this.webViewHelper.titleLiveData.observe(this, new WebViewUrlObserver(this));
    }

    @Override
    public void showTitle(String title) {
        this.binding.tbToolbar.setTitle(title);
    }

    @Override
    public void onBackPressed() {
        if (this.webView == null) {
            super.onBackPressed();
        } else {
            String currentUrl = this.webView.getUrl();
            if (currentUrl == null || this.pageUrl == null) {
                // no page loaded, nothing to go back to
                super.onBackPressed();
                return;
            }
            // Compares addresses without their query strings. With pageUrl "page?x=1" and the
            // WebView at "page/", the base "page" plus "/" matches, so back leaves the screen
            // instead of going back in history.
            String baseUrl = this.pageUrl.contains("?") ? this.pageUrl.substring(0, this.pageUrl.indexOf("?")) : this.pageUrl;
            currentUrl = currentUrl.contains("?") ? currentUrl.substring(0, currentUrl.indexOf("?")) : currentUrl;
            boolean firstEnter = TextUtils.equals(baseUrl, currentUrl) || TextUtils.equals(baseUrl + "/", currentUrl);
            if (!firstEnter && this.webView.canGoBack()) {
                this.webView.goBack();
            } else {
                super.onBackPressed();
            }
        }

    }

    @Override
    public void onDestroy() {
        if (this.webView != null) {
            // Detaches the WebView from its container before stopping and destroying it, then
            // drops the reference.
            this.binding.wvContent.removeAllViews();
            this.webView.stopLoading();
            this.webView.destroy();
            this.webView = null;
        }

        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (this.webView != null) {
            this.webView.saveState(outState);
        }

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        this.setStatusBarColor(true, this.getColorCompat(android.R.color.white));
        AppLogger.info("open new h5 activity", this.pageUrl);
        this.webViewHelper = new Britetro_WebViewHelper(this.extras, this);
        // Built with the application context rather than the activity.
        this.webView = new SafeWebView(this.getApplicationContext());
        this.binding.wvContent.addView(this.webView);
        this.binding.tbToolbar.setTitle(this.pageTitle);
        this.binding.tbToolbar.hideRightOption();
        WebSettings settings = this.webView.getSettings();
        // Appends "version=" and the app version to the default user agent.
        StringBuilder agent = new StringBuilder().append(settings.getUserAgentString()).append("version=");
        settings.setUserAgentString(agent.append(ActivityStack.getVersion()).toString());
        settings.setUseWideViewPort(true);
        settings.setCacheMode(2);
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String title = view.getTitle();
                // Titles containing a slash, such as a bare address, are skipped, and the toolbar
                // keeps its current title.
                if (!TextUtils.isEmpty(title) && !title.contains("/")) {
                    Britetro_WebViewActivity.this.binding.tbToolbar.setTitle(title);
                }

            }
        });
        this.webViewHelper.setupBridge(this.webView);
        // Nothing is loaded when pageUrl is empty. Any pageUrl containing ".pdf" gets pinch zoom,
        // hidden on-screen zoom buttons and a fixed initial scale.
        if (!TextUtils.isEmpty(this.pageUrl)) {
            if (this.pageUrl.contains(".pdf")) {
                settings.setSupportZoom(true);
                settings.setBuiltInZoomControls(true);
                settings.setDisplayZoomControls(false);
                this.webView.setInitialScale(25);
            }

            this.webView.loadUrl(this.pageUrl);
        }

    }
}
