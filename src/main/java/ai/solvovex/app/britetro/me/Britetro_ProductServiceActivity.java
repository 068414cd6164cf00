/*
 * Lists seven question entries. Tapping one opens the matching questionN.html page from the app's
 * assets through the /hybrid/h5 route, with a lang query parameter taken from the saved app
 * locale. Unlike a fresh read per tap, the locale is fetched once from the application instance
 * and kept in a public field, so later taps in the same activity reuse it. initView binds the
 * toolbar close handler and the seven click targets, and initData colours the status bar.
 */
package ai.solvovex.app.britetro.me;

import com.blankj.utilcode.util.LogUtils;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.databinding.ActivityProductServiceBinding;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.star.oem.R;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import app.account.ui.ProductServiceCloseClickListener;
import app.britetro.callbacks.AppUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Locale;

public class Britetro_ProductServiceActivity extends BoneImmersiveMvvmActivity<Britetro_ProductServiceViewModel, ActivityProductServiceBinding> implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Cached locale, null until the first getLanguageCode call fills it. Because the field is
     * public, a value assigned to it beforehand is used instead of the saved locale.
     */
    public Locale locale;

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_service;
    }

    @Override
    public void initView() {
        setupToolbar(binding.tbToolbar, false, new ProductServiceCloseClickListener(this));
        binding.question1.setOnClickListener(this);
        binding.question2.setOnClickListener(this);
        binding.question3.setOnClickListener(this);
        binding.question4.setOnClickListener(this);
        binding.question5.setOnClickListener(this);
        binding.question6.setOnClickListener(this);
        binding.question7.setOnClickListener(this);
    }

    /**
     * Uses the same rule as the service menu. de, en, es, fr and it pass through, zh becomes zh-TW
     * or zh-CN by country, and any other language returns its bare ISO code.
     */
    public final String getLanguageCode() {
        // The saved locale is loaded only while the field is null. A language saved after the
        // first tap is therefore not seen by this activity instance.
        if (locale == null) locale = AppUtils.getSavedLocale(MainApplication.instance);
        String language = locale.getLanguage();
        String country = locale.getCountry();
        // This is the default for languages outside the switch: for ja_JP no case overwrites it,
        // so ja is returned.
        String currentLanguage = language;
        /**
         * 英语， en
         * 德语， de
         * 法语， fr
         * 西班牙语， es
         * 意大利语，it
         * 中国简体，zh-CN
         * 台湾话 zh-TW
         */
        switch (language) {
            case "de":
                currentLanguage = "de";
                break;
            case "en":
                currentLanguage = "en";
                break;
            case "es":
                currentLanguage = "es";
                break;
            case "fr":
                currentLanguage = "fr";
                break;
            case "it":
                currentLanguage = "it";
                break;
            case "zh":
                // Country TW gives zh-TW. Any other country, including an empty one, gives zh-CN,
                // so zh_HK maps to zh-CN.
                currentLanguage = TextUtils.equals(country, "TW") ? "zh-TW" : "zh-CN";
                break;
        }
        // Logs the chosen code at debug level under the tag language, once per question tap.
        LogUtils.log(Log.DEBUG, "language", "current language is " + currentLanguage);
        return currentLanguage;
    }

    @Override
    public void onClick(View v) {
        StringBuilder sb = new StringBuilder();
        if (v == binding.question1) {
            sb.append("file:///android_asset/servePage/question1.html").append("?lang=").append(getLanguageCode());
            // The URL is handed to the /hybrid/h5 route as the url string extra, and the route is
            // opened at once.
            ARouter.getInstance()
                    .build("/hybrid/h5")
                    .withString("url", sb.toString())
                    .navigation();
        } else if (v == binding.question2) {
            sb.append("file:///android_asset/servePage/question2.html").append("?lang=").append(getLanguageCode());
            ARouter.getInstance()
                    .build("/hybrid/h5")
                    .withString("url", sb.toString())
                    .navigation();
        } else if (v == binding.question3) {
            sb.append("file:///android_asset/servePage/question3.html").append("?lang=").append(getLanguageCode());
            ARouter.getInstance()
                    .build("/hybrid/h5")
                    .withString("url", sb.toString())
                    .navigation();
        } else if (v == binding.question4) {
            sb.append("file:///android_asset/servePage/question4.html").append("?lang=").append(getLanguageCode());
            ARouter.getInstance()
                    .build("/hybrid/h5")
                    .withString("url", sb.toString())
                    .navigation();
        } else if (v == binding.question5) {
            sb.append("file:///android_asset/servePage/question5.html").append("?lang=").append(getLanguageCode());
            ARouter.getInstance()
                    .build("/hybrid/h5")
                    .withString("url", sb.toString())
                    .navigation();
        } else if (v == binding.question6) {
            sb.append("file:///android_asset/servePage/question6.html").append("?lang=").append(getLanguageCode());
            ARouter.getInstance()
                    .build("/hybrid/h5")
                    .withString("url", sb.toString())
                    .navigation();
        } else if (v == binding.question7) {
            sb.append("file:///android_asset/servePage/question7.html").append("?lang=").append(getLanguageCode());
            ARouter.getInstance()
                    .build("/hybrid/h5")
                    .withString("url", sb.toString())
                    .navigation();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBarColor(true, getColorCompat(android.R.color.white));
    }
}
