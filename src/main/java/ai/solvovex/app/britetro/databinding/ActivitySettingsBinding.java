/*
 * Declares the typed view references for the settings screen layout and the static entry points
 * that produce them. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_settings, and each bind overload ends in ViewDataBinding.bind with the same
 * layout id. The shorter overloads only supply DataBindingUtil's default component. The
 * constructor stores the views it receives, so a subclass must locate them and pass them in the
 * order its parameters list.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.widget.ExToolbar;
import ai.solvovex.app.britetro.widget.YGListItemView;
import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySettingsBinding extends ViewDataBinding {

    @NonNull
    public final Button btnLogout;

    @NonNull
    public final YGListItemView changePwd;

    @NonNull
    public final YGListItemView deleteAccount;

    @NonNull
    public final YGListItemView privacyAgreement;

    @NonNull
    public final YGListItemView serviceTerms;

    @NonNull
    public final ExToolbar tbToolbar;

    @NonNull
    public final YGListItemView toGrade;

    /**
     * Views arrive in alphabetical field order, not layout order, and each is stored once in a
     * final field; _localFieldCount goes straight to ViewDataBinding.
     */
    public ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnLogout, YGListItemView changePwd, YGListItemView deleteAccount,
        YGListItemView privacyAgreement, YGListItemView serviceTerms, ExToolbar tbToolbar,
        YGListItemView toGrade) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogout = btnLogout;
        this.changePwd = changePwd;
        this.deleteAccount = deleteAccount;
        this.privacyAgreement = privacyAgreement;
        this.serviceTerms = serviceTerms;
        this.tbToolbar = tbToolbar;
        this.toGrade = toGrade;
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passing a null parent and false returns the inflated tree detached, so its root gets no
        // layout params from a parent container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_settings,
        null, false, component);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_settings, root,
        attachToRoot, component);
    }

    public static ActivitySettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to build for the view, and the result
        // is then cast to this type.
        return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
    }
}
