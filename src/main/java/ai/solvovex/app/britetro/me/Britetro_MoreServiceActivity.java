package ai.solvovex.app.britetro.me;

import ai.solvovex.app.britetro.databinding.ActivityMoreServiceBinding;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.star.oem.R;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.account.ui.MoreServiceCloseClickListener;
import app.britetro.callbacks.AppUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Locale;

public class Britetro_MoreServiceActivity extends BoneImmersiveMvvmActivity<Britetro_MoreServiceViewModel, ActivityMoreServiceBinding> implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_service;
    }

    @Override
    public void initView() {
        setupToolbar(binding.tbToolbar, false, new MoreServiceCloseClickListener(this));
        binding.llAmazon.setOnClickListener(this);
        binding.llGoogleAlexa.setOnClickListener(this);
        binding.llTmallGenie.setOnClickListener(this);
        binding.llXiaoaiGenie.setOnClickListener(this);
        binding.llXiaoduGenie.setOnClickListener(this);
    }

    /**
     * Maps the saved locale to the lang value. de, en, es, fr and it pass through unchanged, and
     * zh becomes zh-TW or zh-CN depending on the country. Any other language falls through the
     * switch and returns its bare ISO code, so a ja_JP locale gives ja.
     */
    public final String getLanguageCode() {
        // The locale is read again on every call, so a language saved while this screen is open is
        // used on the next tap.
        Locale locale = AppUtils.getSavedLocale(this);
        String language = locale.getLanguage();
        String country = locale.getCountry();
        String currentLanguage = language;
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
                // Only the country separates the two Chinese codes: zh_TW gives zh-TW, while
                // zh_CN, zh_HK or zh with an empty country all give zh-CN.
                currentLanguage = TextUtils.equals(country, "TW") ? "zh-TW" : "zh-CN";
                break;
        }
        return currentLanguage;
    }

    @Override
    public void onClick(View v) {
        // A new builder is made for each click. Only the branch whose view is identical to v
        // appends to it, and a view that matches no branch leaves it empty and nothing is opened.
        StringBuilder sb = new StringBuilder();
        if (v == binding.llAmazon) {
            sb.append("file:///android_asset/servePage/alexa.html").append("?lang=").append(getLanguageCode());
            // The built URL, such as this page's asset path followed by ?lang=zh-TW, is passed to
            // the /hybrid/h5 route under the key url, and the route is opened at once.
            ARouter.getInstance()
                    .build("/hybrid/h5")
                    .withString("url", sb.toString())
                    .navigation();
        } else if (v == binding.llGoogleAlexa) {
            sb.append("file:///android_asset/servePage/google.html").append("?lang=").append(getLanguageCode());
            ARouter.getInstance()
                    .build("/hybrid/h5")
                    .withString("url", sb.toString())
                    .navigation();
        } else if (v == binding.llTmallGenie) {
            sb.append("file:///android_asset/servePage/aligenie.html").append("?lang=").append(getLanguageCode());
            ARouter.getInstance()
                    .build("/hybrid/h5")
                    .withString("url", sb.toString())
                    .navigation();
        } else if (v == binding.llXiaoaiGenie) {
            sb.append("file:///android_asset/servePage/xiaoaitongxue/xiaoaitongxue.html").append("?lang=").append(getLanguageCode());
            ARouter.getInstance()
                    .build("/hybrid/h5")
                    .withString("url", sb.toString())
                    .navigation();
        } else if (v == binding.llXiaoduGenie) {
            sb.append("file:///android_asset/servePage/xiaodu/xiaodu.html").append("?lang=").append(getLanguageCode());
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
