/*
 * Concrete binding for fragment_home that pushes the weather model and click listener into the
 * views and into an included weather-status binding. Setters and observed model changes set bits
 * in mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits under
 * the lock, applies only the parts whose bits are set, and then runs the included binding's
 * pending work. invalidateAll, hasPendingBindings and setLifecycleOwner are all forwarded to the
 * included binding, so both refresh together.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.main.ui.home.data.Britetro_WeatherInfoModel;
import ai.star.oem.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 19 slots in all: slots 0 to 3 and 5 to 18 are views, and slot 4 holds the included
        // binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // The include lives inside the view in slot 3, the weather info container, and its binding
        // is stored in slot 4.
        sIncludes.setIncludes(3, 
            new String[] {"view_weather_status"},
            new int[] {4},
            new int[] {R.layout.view_weather_status});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_sticky_header, 5);
        sViewsWithIds.put(R.id.iv_home_pull_refresh_bulb, 6);
        sViewsWithIds.put(R.id.iv_home_pull_refresh_bulb_light, 7);
        sViewsWithIds.put(R.id.tv_home_pull_refresh_status, 8);
        sViewsWithIds.put(R.id.aiv_home_pull_refresh_loading, 9);
        sViewsWithIds.put(R.id.ll_home_top_bar, 10);
        sViewsWithIds.put(R.id.btnBell, 11);
        sViewsWithIds.put(R.id.btnAdd, 12);
        sViewsWithIds.put(R.id.cl_home_coordinator, 13);
        sViewsWithIds.put(R.id.abl_home_appbar, 14);
        sViewsWithIds.put(R.id.view_toolbar, 15);
        sViewsWithIds.put(R.id.tl_home_tabs, 16);
        sViewsWithIds.put(R.id.nsv_home_scrollview, 17);
        sViewsWithIds.put(R.id.vp_home_pager, 18);
    }
    @Nullable
    private final ViewWeatherStatusBinding mboundView3;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 19 must equal the highest slot read below (18) plus one, or the array lookups
        // in the private constructor would go out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the weather model, which setWeather registers at id 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[14]
            , (ai.solvovex.app.akeetabone.view.AnimatedImageView) bindings[9]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageButton) bindings[11]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[17]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (ai.solvovex.app.akeetabone.view.StickyLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[15]
            , (androidx.viewpager2.widget.ViewPager2) bindings[18]
            );
        this.ivHomeSwitchFamily.setTag(null);
        this.mboundView3 = (ViewWeatherStatusBinding) bindings[4];
        setContainedBinding(this.mboundView3);
        this.rlHomeWeatherInfo.setTag(null);
        this.slHomeRoot.setTag(null);
        this.textHomeFamilyName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. It falls inside both masks in executeBindings (0x6
                // and 0x5), so a full rebind reapplies both the listener and the weather.
                mDirtyFlags = 0x4L;
        }
        // Invalidating the included binding as well means its own views are fully refreshed on the
        // same pass.
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because executeBindingsOn runs it at
        // the end of this binding's pass.
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 24 and 16 are the only variable ids accepted; any other id returns false and leaves all
        // state unchanged.
        if (24 == variableId) {
            setWeather((Britetro_WeatherInfoModel) variable);
        }
        else if (16 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWeather(@Nullable Britetro_WeatherInfoModel Weather) {
        // Moves observation from the previous model to this one at local field 0, so changes
        // reported by the model reach onFieldChange.
        updateRegistration(0, Weather);
        this.mWeather = Weather;
        synchronized(this) {
            // OR rather than assignment keeps any other pending bits, such as 0x2 from a listener
            // change, for the same pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 24 has changed.
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on gives the included binding the same lifecycle as this one.
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the weather model, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeWeather((ai.solvovex.app.britetro.main.ui.home.data.Britetro_WeatherInfoModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWeather(ai.solvovex.app.britetro.main.ui.home.data.Britetro_WeatherInfoModel Weather, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets the weather bit; any other field id returns false and marks
            // nothing dirty.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a setter running during this pass sets fresh
            // bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so both branches use the same values; a null weather
        // or listener is passed on as is.
        ai.solvovex.app.britetro.main.ui.home.data.Britetro_WeatherInfoModel weather = mWeather;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // 0x6 is the listener bit 0x2 or the full-rebind bit 0x4. After setOnClickListener alone
        // the flags are 0x2: 0x2 & 0x6 is nonzero, so the listener is applied, while 0x2 & 0x5 is
        // 0, so the weather branch is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            this.ivHomeSwitchFamily.setOnClickListener(onClickListener);
            this.mboundView3.setOnClickListener(onClickListener);
            this.textHomeFamilyName.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView3.setWeather(weather);
        }
        // Runs the included binding's pending bindings now, after its variables were set above.
        executeBindingsOn(mboundView3);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): weather
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
