/*
 * Holds the views of the fragment_home_v1 layout: an app bar with a tab row, a refresh layout, a
 * ViewPager2, and two nested bindings for a toolbar and a weather panel. It also holds three
 * bindable variables: a weather model, a click listener and a home name. The variables are written
 * only through abstract setters that FragmentHomeV1BindingImpl implements, and the getters return
 * the stored fields. The static factories either inflate R.layout.fragment_home_v1 or wrap an
 * existing view through ViewDataBinding, and the shorter forms pass
 * DataBindingUtil.getDefaultComponent().
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.main.ui.home.data.Britetro_WeatherInfoModel;
import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentHomeV1Binding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appbarLayout;
    @NonNull
    public final ImageView ivRoomMore;
    @NonNull
    public final View lightLine;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * A nested binding for an included layout rather than a plain view, and its own variables are
     * set from this binding's weather model and listener.
     */
    @NonNull
    public final ViewWeatherStatusBinding rlHomeWeatherInfo;
    @NonNull
    public final ConstraintLayout tabContainer;
    @NonNull
    public final TabLayout tabLayout;
    /**
     * A nested binding for the included toolbar layout, and it receives the click listener and the
     * home name.
     */
    @NonNull
    public final LayoutHomeToolbarBinding tbToolbar;
    @NonNull
    public final View topStatusView;
    @NonNull
    public final ViewPager2 viewPager;
    /**
     * The last model passed to setWeather, which may be null; the implementation also observes it,
     * so a property change inside the model triggers a rebind.
     */
    @Bindable
    public Britetro_WeatherInfoModel mWeather;
    /**
     * One listener shared by the toolbar and the weather panel, so the listener itself has to tell
     * which view was clicked.
     */
    @Bindable
    public View.OnClickListener mOnClickListener;
    /**
     * Passed on to the toolbar binding, and it may be null.
     */
    @Bindable
    public String mHomeName;

    /**
     * Views arrive in the order the implementation reads them from its slot array, and
     * _localFieldCount is 3 there: one slot for each nested binding plus one for the weather
     * model.
     */
    public FragmentHomeV1Binding(Object _bindingComponent, View _root, int _localFieldCount,
                                 AppBarLayout appbarLayout, ImageView ivRoomMore, View lightLine,
                                 SmartRefreshLayout refreshLayout,
                                 ViewWeatherStatusBinding rlHomeWeatherInfo,
                                 ConstraintLayout tabContainer, TabLayout tabLayout,
                                 LayoutHomeToolbarBinding tbToolbar,
                                 View topStatusView, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbarLayout = appbarLayout;
        this.ivRoomMore = ivRoomMore;
        this.lightLine = lightLine;
        this.refreshLayout = refreshLayout;
        this.rlHomeWeatherInfo = rlHomeWeatherInfo;
        this.tabContainer = tabContainer;
        this.tabLayout = tabLayout;
        this.tbToolbar = tbToolbar;
        this.topStatusView = topStatusView;
        this.viewPager = viewPager;
    }

    public abstract void setWeather(@Nullable Britetro_WeatherInfoModel weather);

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    public abstract void setHomeName(@Nullable String homeName);

    @Nullable
    public Britetro_WeatherInfoModel getWeather() {
        return mWeather;
    }

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @Nullable
    public String getHomeName() {
        return mHomeName;
    }

    @NonNull
    public static FragmentHomeV1Binding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeV1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeV1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeV1Binding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot,
                                                @Nullable Object component) {
        // The implementation's slot array also holds the two included layouts' bindings, and these
        // are what the returned object exposes as tbToolbar and rlHomeWeatherInfo.
        return ViewDataBinding.<FragmentHomeV1Binding>inflateInternal(inflater, R.layout.fragment_home_v1, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentHomeV1Binding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable Object component) {
        // No parent is given, so the root's layout params are not applied until the caller
        // attaches the view.
        return ViewDataBinding.<FragmentHomeV1Binding>inflateInternal(inflater, R.layout.fragment_home_v1, null, false, component);
    }

    @Deprecated
    public static FragmentHomeV1Binding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that already holds this layout, and the layout id selects the binding type.
        return (FragmentHomeV1Binding) ViewDataBinding.bind(component, view, R.layout.fragment_home_v1);
    }
}
