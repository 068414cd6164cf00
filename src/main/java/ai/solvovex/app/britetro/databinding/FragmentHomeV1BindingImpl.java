/*
 * Pushes three variables into two nested bindings: the weather model goes to the weather panel,
 * the click listener goes to both the weather panel and the toolbar, and the home name goes to the
 * toolbar. Each setter ORs its own bit into mDirtyFlags under the lock and requests a rebind.
 * executeBindings takes the bits, forwards only the values whose own bit or the invalidate-all bit
 * 0x20 is set, and then runs pending bindings on both nested bindings. Three observable slots feed
 * changes back through onFieldChange: slot 0 is the toolbar, slot 1 the weather panel and slot 2
 * the weather model.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.main.ui.home.data.Britetro_WeatherInfoModel;
import ai.star.oem.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentHomeV1BindingImpl extends FragmentHomeV1Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Twelve slots match the count given to mapBindings, and setIncludes says that both
        // included layouts sit inside the view in slot 1 and put their bindings in slots 2 and 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, new String[]{"layout_home_toolbar", "view_weather_status"},
                new int[]{2, 3}, new int[]{R.layout.layout_home_toolbar, R.layout.view_weather_status});
        sViewsWithIds = new android.util.SparseIntArray();
        // The remaining views are found by id into slots 4 to 11, while slot 0 is the root
        // FrameLayout and slot 1 is the LinearLayout that holds the includes.
        sViewsWithIds.put(R.id.light_line, 4);
        sViewsWithIds.put(R.id.refresh_layout, 5);
        sViewsWithIds.put(R.id.topStatusView, 6);
        sViewsWithIds.put(R.id.appbar_layout, 7);
        sViewsWithIds.put(R.id.tabContainer, 8);
        sViewsWithIds.put(R.id.tab_layout, 9);
        sViewsWithIds.put(R.id.ivRoomMore, 10);
        sViewsWithIds.put(R.id.view_pager, 11);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentHomeV1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentHomeV1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 3 is the number of observable slots that onFieldChange handles, and each cast
        // must match the slot numbers set up in the static block.
        super(bindingComponent, root, 3
                , (com.google.android.material.appbar.AppBarLayout) bindings[7]
                , (android.widget.ImageView) bindings[10]
                , (android.view.View) bindings[4]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
                , (ViewWeatherStatusBinding) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (com.google.android.material.tabs.TabLayout) bindings[9]
                , (LayoutHomeToolbarBinding) bindings[2]
                , (android.view.View) bindings[6]
                , (androidx.viewpager2.widget.ViewPager2) bindings[11]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers each nested binding as an observable slot so that its changes come back
        // through onFieldChange, as case 1 for the weather panel and case 0 for the toolbar.
        setContainedBinding(this.rlHomeWeatherInfo);
        setContainedBinding(this.tbToolbar);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x20 and marks both nested bindings dirty as
        // well, so the first pass sets every variable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        tbToolbar.invalidateAll();
        rlHomeWeatherInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The nested bindings are checked too, so the result is false only when neither this
        // binding nor either nested binding has work pending.
        if (tbToolbar.hasPendingBindings()) {
            return true;
        }
        if (rlHomeWeatherInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged, and an unknown id
        // returns false and changes nothing.
        if (24 == variableId) {
            setWeather((Britetro_WeatherInfoModel) variable);
        } else if (16 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        } else if (8 == variableId) {
            setHomeName((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setWeather(@Nullable Britetro_WeatherInfoModel Weather) {
        // Registering the model in slot 2 before storing it makes its property changes arrive
        // through onChangeWeather, and it also stops observing the previous model; null just ends
        // observation.
        updateRegistration(2, Weather);
        this.mWeather = Weather;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setHomeName(@Nullable String HomeName) {
        this.mHomeName = HomeName;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that both nested bindings use the same lifecycle owner as this binding.
        tbToolbar.setLifecycleOwner(lifecycleOwner);
        rlHomeWeatherInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers must match the slots where the nested bindings and the weather model
        // were registered, and returning true asks for a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeTbToolbar((LayoutHomeToolbarBinding) object, fieldId);
            case 1:
                return onChangeRlHomeWeatherInfo((ViewWeatherStatusBinding) object, fieldId);
            case 2:
                return onChangeWeather((Britetro_WeatherInfoModel) object, fieldId);
        }
        return false;
    }

    // field id 0 stands for a change of all properties
    private boolean onChangeTbToolbar(LayoutHomeToolbarBinding binding, int fieldId) {
        // Only an all-properties change sets bit 0x1, and any other field id returns false. Bit
        // 0x1 drives no setter in executeBindings, but it keeps hasPendingBindings true until the
        // next pass.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRlHomeWeatherInfo(ViewWeatherStatusBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeWeather(Britetro_WeatherInfoModel model, int fieldId) {
        // Bit 0x4 is the same bit that setWeather sets, so a change inside the model sends the
        // same object to the weather panel again.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking the flags out under the lock keeps any bits set during this pass for the
            // following pass.
            mDirtyFlags = 0;
        }
        Britetro_WeatherInfoModel weather = mWeather;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        java.lang.String homeName = mHomeName;

        // The mask 0x24 is weather (0x4) or invalidate all (0x20). For example, after only
        // setHomeName the flags are 0x10, so this block and the listener block are skipped and
        // only the toolbar receives the name.
        if ((dirtyFlags & 0x24L) != 0) {

            this.rlHomeWeatherInfo.setWeather(weather);
        }
        // The mask 0x28 is the listener bit (0x8) or invalidate all, and the same listener goes to
        // both nested bindings.
        if ((dirtyFlags & 0x28L) != 0) {

            this.rlHomeWeatherInfo.setOnClickListener(onClickListener);
            this.tbToolbar.setOnClickListener(onClickListener);
        }
        // The mask 0x30 is the home name bit (0x10) or invalidate all.
        if ((dirtyFlags & 0x30L) != 0) {

            this.tbToolbar.setHomeName(homeName);
        }
        // These calls run outside the flag checks, so the nested bindings apply what was just set
        // on them together with any pending change of their own.
        androidx.databinding.ViewDataBinding.executeBindingsOn(tbToolbar);
        androidx.databinding.ViewDataBinding.executeBindingsOn(rlHomeWeatherInfo);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): tbToolbar
        flag 1 (0x2L): rlHomeWeatherInfo
        flag 2 (0x4L): weather
        flag 3 (0x8L): onClickListener
        flag 4 (0x10L): homeName
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
