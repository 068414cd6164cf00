/*
 * Lets the user pick an app language from a list and shows a confirm option only when the pick
 * differs from the current locale. initData builds the adapter and list, then resolves
 * currentLocale from stored preferences. initView links the adapter's listener, the view model's
 * language list and the confirm click to this activity. The adapter reads currentLocale and
 * adapter back through this activity to decide visibility.
 */
package ai.solvovex.app.britetro.me;

import com.blankj.utilcode.util.SPUtils;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.databinding.ActivityModifyListViewBinding;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.star.oem.R;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.account.ui.ModifyLangCloseClickListener;
import app.account.ui.ModifyLangConfirmClickListener;
import app.account.ui.ModifyLangItemCallback;
import app.account.ui.ModifyLangListObserver;
import app.britetro.callbacks.AppUtils;

import java.util.Locale;

public class Britetro_ModifyLangActivity extends BoneImmersiveMvvmActivity<Britetro_ModifyLangViewModel, ActivityModifyListViewBinding> {
    public Britetro_ModifyLangAdapter adapter;


    @Override
    public void initView() {
        setupToolbar(binding.tbToolbar, false, new ModifyLangCloseClickListener(this));
        // adapter is created in initData, so this line needs initData to have run first, or it
        // throws NullPointerException.
        adapter.listener = new ModifyLangItemCallback(this);
        viewModel.languages.observe(this, new ModifyLangListObserver(this));
        binding.tbToolbar.setOptionOnClickListener(new ModifyLangConfirmClickListener(this));
    }

    /**
     * Called from the adapter on each selection to toggle the toolbar's right-hand confirm option.
     */
    public final void setOptionVisible(boolean visible) {
        if (visible) {
            binding.tbToolbar.showRightOption();
        } else {
            binding.tbToolbar.hideRightOption();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBarColor(true, getColorCompat(android.R.color.white));
        binding.tbToolbar.setTitle(R.string.lang_select);
        binding.tbToolbar.setOptionText(R.string.common_action_confirm);
        adapter = new Britetro_ModifyLangAdapter();
        binding.listView.setAdapter(adapter);
        binding.listView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration decoration = new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.divider_white_2_gray_line));
        binding.listView.addItemDecoration(decoration);
        binding.listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // stored as "language$country"
        String locale = SPUtils.getInstance("Utils").getString("KEY_LOCALE", "");
        if (TextUtils.isEmpty(locale)) {
            currentLocale = AppUtils.getSavedLocale(MainApplication.instance);
        } else {
            // The dollar sign is escaped because split takes a regex. For example, "fr$FR" gives
            // [fr, FR] and Locale(fr, FR), while "fr" or "fr$" give one part (trailing empty parts
            // are dropped) and fall back to the saved locale.
            String[] split = locale.split("\\$");
            if (split.length != 2) {
                currentLocale = AppUtils.getSavedLocale(MainApplication.instance);
            } else {
                currentLocale = new Locale(split[0], split[1]);
            }
        }
        // Stays hidden until a selection differs from currentLocale.
        setOptionVisible(false);
        Log.d("LANG-AA", "init: "+currentLocale.getCountry()+"<>"+currentLocale.getLanguage());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_list_view;
    }

    /**
     * The adapter's initial selected row.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * The locale in effect when the screen opened; the adapter compares each chosen row against
     * it.
     */
    public Locale currentLocale;

}
