/*
 * Collects the main screen's 27 identified views and hands them to the parent as typed fields.
 * They range from the blur backdrop and bottom navigation to the music controls, the room name and
 * the device-removal bar. The static table gives each id a slot from 1 to 27, mapBindings fills a
 * 28-slot array from the inflated tree, and the private constructor casts each slot in turn.
 * Binding state is one dirty-flag long behind the instance lock; no view is written from it, so
 * executeBindings only clears it.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 27 with no gaps, and the constructor below reads them in that same
        // order. The 28 given to mapBindings is the highest slot plus the root's slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.blur_view, 1);
        sViewsWithIds.put(R.id.bottom_navigation_place, 2);
        sViewsWithIds.put(R.id.cl_remove_device_bottom, 3);
        sViewsWithIds.put(R.id.cl_remove_device_top, 4);
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.img_music_icon, 6);
        sViewsWithIds.put(R.id.img_music_icon_to, 7);
        sViewsWithIds.put(R.id.img_next, 8);
        sViewsWithIds.put(R.id.img_play, 9);
        sViewsWithIds.put(R.id.img_previous, 10);
        sViewsWithIds.put(R.id.iv_current_bg, 11);
        sViewsWithIds.put(R.id.iv_me_background, 12);
        sViewsWithIds.put(R.id.iv_next_bg, 13);
        sViewsWithIds.put(R.id.iv_open_rn, 14);
        sViewsWithIds.put(R.id.iv_shrink_music, 15);
        sViewsWithIds.put(R.id.layout_music, 16);
        sViewsWithIds.put(R.id.layout_music_to, 17);
        sViewsWithIds.put(R.id.ll_bottom_container, 18);
        sViewsWithIds.put(R.id.ll_remove_device, 19);
        sViewsWithIds.put(R.id.nav_view, 20);
        sViewsWithIds.put(R.id.tv_device_offline_status, 21);
        sViewsWithIds.put(R.id.tv_device_online_status, 22);
        sViewsWithIds.put(R.id.tv_done, 23);
        sViewsWithIds.put(R.id.tv_music_name, 24);
        sViewsWithIds.put(R.id.tv_room_name, 25);
        sViewsWithIds.put(R.id.tv_select_all, 26);
        sViewsWithIds.put(R.id.tv_selected_count, 27);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must run inside the this(...) argument because a constructor call has to be
        // the first statement, so the array cannot be built in a body before it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable fields are tracked, which is also why
        // onFieldChange returns false. Each cast must match the view type in the layout or
        // construction throws ClassCastException; for example, slot 20 must be a HomeBottomNavView
        // and slot 24 a RollTextView.
        super(bindingComponent, root, 0
            , (eightbitlab.com.blurview.BlurView) bindings[1]
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (ai.solvovex.app.britetro.view.HomeBottomNavView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (ai.solvovex.app.britetro.view.RollTextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root carried a tag used to locate it during mapping. Clearing it leaves getTag()
        // null for the rest of the app.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so that DataBindingUtil.getBinding(root) can find
        // it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Set to 1 rather than all ones: 0x1 is the only flag value this class assigns, and
            // any non-zero value marks a pass as pending.
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for a later frame instead of running it here, so
        // repeated invalidations fold into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: right after construction the flag is 1, so this returns true. Once the
            // scheduled executeBindings has run, the flag is 0 and the method returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The value is not stored, and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock means an invalidateAll that races with this pass
            // either lands before the read and is consumed, or lands after it and leaves the flag
            // at 1 for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Field initialisers run after the parent constructor returns and before the constructor body.
     * This all-ones value (-1 as a long) therefore stands until invalidateAll in the body replaces
     * it with 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
