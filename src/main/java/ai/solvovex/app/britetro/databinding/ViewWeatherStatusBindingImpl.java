/*
 * Turns a weather model and a click listener into the tile's state. setWeather and
 * setOnClickListener each store their value, set one dirty bit (0x1 for weather, 0x2 for the
 * listener) and request a rebind, while invalidateAll sets 0x4 instead. executeBindings takes and
 * clears the flags under the lock. It then reapplies only the groups whose own bit, or the 0x4
 * bit, is set: the listeners under mask 0x6, and visibility, texts and icon under mask 0x5.
 * setVariable routes the two variable ids to those setters.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.main.ui.home.data.Britetro_WeatherInfoModel;
import ai.star.oem.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.home.helper.WeatherIcons;

public class ViewWeatherStatusBindingImpl extends ViewWeatherStatusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 8, in the order of the view arguments the constructor passes to
        // the parent; slot 0 is the root.
        sViewsWithIds.put(R.id.ll_weather_current, 1);
        sViewsWithIds.put(R.id.ll_weather_failed, 2);
        sViewsWithIds.put(R.id.ll_weather_location_fault, 3);
        sViewsWithIds.put(R.id.multiply_floor_tv, 4);
        sViewsWithIds.put(R.id.pb_weather_loading, 5);
        sViewsWithIds.put(R.id.iv_weather_current, 6);
        sViewsWithIds.put(R.id.tv_weather_temp, 7);
        sViewsWithIds.put(R.id.weather_cond, 8);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewWeatherStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root and the eight ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ViewWeatherStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives setWeather its single registration slot, index 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets 0x4, so the first executeBindings fills both the listeners and the weather views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is in both masks used by executeBindings, so setting it alone redraws
            // everything.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 24 and 16 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false and stores nothing.
        if (24 == variableId) {
            setWeather((ai.solvovex.app.britetro.main.ui.home.data.Britetro_WeatherInfoModel) variable);
        } else if (16 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setWeather(@Nullable ai.solvovex.app.britetro.main.ui.home.data.Britetro_WeatherInfoModel Weather) {
        // Registers the new model in local field slot 0, replacing the previous one; a later
        // change inside the model sets no dirty bit, because onFieldChange returns false.
        updateRegistration(0, Weather);
        this.mWeather = Weather;
        synchronized(this) {
            // OR keeps any pending listener bit, so both groups redraw if both setters ran before
            // the rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        // The rebind is scheduled, not run at once, so several setters in a row lead to one
        // executeBindings with their bits combined.
        super.requestRebind();
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        // Nothing is registered here, because the listener is kept as a plain value.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after only setOnClickListener the flags are 0x2; 0x2 & 0x6 is nonzero, so the
        // four listeners are set, while 0x2 & 0x5 is zero and the weather views stay as they were.
        if ((dirtyFlags & 0x6L) != 0) {
            this.llWeatherCurrent.setOnClickListener(mOnClickListener);
            this.llWeatherFailed.setOnClickListener(mOnClickListener);
            this.llWeatherLocationFault.setOnClickListener(mOnClickListener);
            // the home tab's onClick opens the floor list from this label
            this.multiplyFloorTv.setOnClickListener(mOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // One part of the tile shows at a time, by the model's status: the current weather
            // (a spinner while loading), the failure that a tap retries, or the missing location
            // permission. Nothing shows before the first result.
            Britetro_WeatherInfoModel weather = mWeather;
            // A null model yields status -1, and each check below compares that status with the
            // model's constants.
            int status = weather != null ? weather.status : -1;
            boolean failed = status == Britetro_WeatherInfoModel.STATUS_FAILURE;
            boolean success = status == Britetro_WeatherInfoModel.STATUS_SUCCESS;
            this.llWeatherCurrent.setVisibility(success || status == Britetro_WeatherInfoModel.STATUS_LOADING ? View.VISIBLE : View.GONE);
            // The spinner is hidden only when status equals STATUS_SUCCESS; every other status
            // leaves it visible.
            this.pbWeatherLoading.setVisibility(success ? View.GONE : View.VISIBLE);
            // hasPermission picks which failure panel shows, this one with permission and the
            // location-fault one without; neither shows unless status is STATUS_FAILURE.
            this.llWeatherFailed.setVisibility(failed && weather.hasPermission ? View.VISIBLE : View.GONE);
            this.llWeatherLocationFault.setVisibility(failed && !weather.hasPermission ? View.VISIBLE : View.GONE);
            this.ivWeatherCurrent.setVisibility(success ? View.VISIBLE : View.GONE);
            // Example: a successful model with temperature 21 shows "21°C"; any other status sets
            // the text to null, clearing the old reading.
            this.tvWeatherTemp.setText(success ? weather.temperature + "°C" : null);
            this.weatherCond.setText(success ? weather.condition : null);
            // The image is set only on success; otherwise the view keeps its previous image but is
            // GONE.
            if (success) {
                this.ivWeatherCurrent.setImageResource(WeatherIcons.getWeatherIconFromResources(weather.getWeather()));
            }
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
