/*
 * Fills in the weather detail binding. mapBindings walks the inflated tree once and places the
 * root and the eight views with ids into a nine-slot array. The constructor then casts each slot
 * into the field the parent class expects. No expressions are bound, so the only state is one
 * dirty flag: invalidateAll sets it, and executeBindings clears it without touching any view.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.view.WeatherDetailContainer;
import ai.solvovex.app.britetro.widget.ExToolbar;
import ai.star.oem.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityWeatherDetailBindingImpl extends ActivityWeatherDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the indexes read in the constructor. For example,
        // refreshLayout goes to slot 1 and is read back as SmartRefreshLayout from bindings[1].
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.city, 2);
        // The image view carries the platform android.R.id.icon id rather than an app id, so it is
        // looked up under that id.
        sViewsWithIds.put(android.R.id.icon, 3);
        sViewsWithIds.put(R.id.cond_text, 4);
        sViewsWithIds.put(R.id.weather_cond, 5);
        sViewsWithIds.put(R.id.celsius, 6);
        sViewsWithIds.put(R.id.weather_info_list, 7);
        sViewsWithIds.put(R.id.tb_toolbar, 8);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * -1 marks a pass as pending until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityWeatherDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // Nine slots: slot 0 for the root and slots 1 to 8 for the views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityWeatherDetailBindingImpl(DataBindingComponent bindingComponent, View locateRoot, Object[] bindings) {

        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // celsius comes first but is read from slot 6.
        super(bindingComponent, locateRoot, 0

                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (AppCompatImageView) bindings[3]
                , (SmartRefreshLayout) bindings[1]
                , (ExToolbar) bindings[8]
                , (TextView) bindings[5]
                , (WeatherDetailContainer) bindings[7]
        );

        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag after it has been found.
        this.rootLayout.setTag(null);

        setRootTag(locateRoot);
        // Schedules the first pass, so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void invalidateAll() {

        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;


        return variableSet;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void executeBindings() {

        // Clearing the flag is the whole pass here, since the layout has no bound expressions.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Nothing observable is watched, so no field change causes a rebind.
        return false;
    }
}
