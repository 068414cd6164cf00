/*
 * Turns three Boolean variables into view state for the device detail screen through a dirty-bit
 * word. Each of the setters for showCopyOrReplace, canSelectRoom and showLinkRoom sets its own bit
 * (0x1, 0x4, 0x8), notifies the property change and requests a rebind. executeBindings snapshots
 * and clears the bits under the lock, then for each set bit unboxes the value, with null read as
 * false. It then sets itemDeviceInRoom's clickable state, itemDeviceLinkRoom's visibility, or
 * calls AppUtils.setVisibleGone on llCopyOrReplace. Bit 0x10 marks a full invalidation, and
 * setDetail only stores its value.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.britetro.callbacks.AppUtils;

public class ActivityDeviceDetailBindingImpl extends ActivityDeviceDetailBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 are not listed here. The constructor reads them as itemDeviceInRoom,
     * itemDeviceLinkRoom and llCopyOrReplace, the three views executeBindings writes, and clears
     * their tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tb_toolbar, 4);
        sViewsWithIds.put(R.id.item_device_name, 5);
        sViewsWithIds.put(R.id.ll_body_move_sensor_configure, 6);
        sViewsWithIds.put(R.id.itemMoveAlarmPush, 7);
        sViewsWithIds.put(R.id.itemAlarmPushTime, 8);
        sViewsWithIds.put(R.id.tvAlarmPushTip, 9);
        sViewsWithIds.put(R.id.ll_detail_info_container, 10);
        sViewsWithIds.put(R.id.itemCreateGroup, 11);
        sViewsWithIds.put(R.id.item_device_about, 12);
        sViewsWithIds.put(R.id.item_wifi_firmware_update, 13);
        sViewsWithIds.put(R.id.item_ble_firmware_update, 14);
        sViewsWithIds.put(R.id.item_plugin_version, 15);
        sViewsWithIds.put(R.id.ll_common_device_container, 16);
        sViewsWithIds.put(R.id.itemFrequentlyUsed, 17);
        sViewsWithIds.put(R.id.title_layout_1, 18);
        sViewsWithIds.put(R.id.listview_property_warn, 19);
        sViewsWithIds.put(R.id.title_layout_2, 20);
        sViewsWithIds.put(R.id.listview_message_warn, 21);
        sViewsWithIds.put(R.id.item_copy_device, 22);
        sViewsWithIds.put(R.id.tv_copy_device, 23);
        sViewsWithIds.put(R.id.item_replace_device, 24);
        sViewsWithIds.put(R.id.tv_replace_device, 25);
        sViewsWithIds.put(R.id.btn_remove_device, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityDeviceDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 27 covers root slot 0 plus slots 1 to 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical parameter order, not slot order. For
        // example, the first view passed is the remove button from bindings[26], while
        // itemDeviceInRoom is bindings[1].
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[26]
            , (ai.solvovex.app.britetro.widget.YGListItemView) bindings[8]
            , (ai.solvovex.app.britetro.widget.YGListItemView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (ai.solvovex.app.britetro.widget.YGListItemView) bindings[11]
            , (ai.solvovex.app.britetro.widget.YGListItemView) bindings[12]
            , (ai.solvovex.app.britetro.widget.YGListItemView) bindings[1]
            , (ai.solvovex.app.britetro.widget.YGListItemView) bindings[2]
            , (ai.solvovex.app.britetro.widget.YGListItemView) bindings[5]
            , (ai.solvovex.app.britetro.widget.YGListItemView) bindings[17]
            , (ai.solvovex.app.britetro.widget.YGListItemView) bindings[7]
            , (ai.solvovex.app.britetro.widget.YGListItemView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (ai.solvovex.app.britetro.widget.YGListItemView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (ai.solvovex.app.britetro.widget.ExToolbar) bindings[4]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            );
        this.itemDeviceInRoom.setTag(null);
        this.itemDeviceLinkRoom.setTag(null);
        this.llCopyOrReplace.setTag(null);
        // Slot 0 always holds the root layout itself.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so a later lookup on that view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x10 alone. Every mask in executeBindings (0x11, 0x14,
                // 0x18) includes 0x10, so a full invalidation refreshes all three bound views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the all-ones starting value, means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18: showCopyOrReplace, 5: detail, 3: canSelectRoom, 19: showLinkRoom
        if (18 == variableId) {
            setShowCopyOrReplace((Boolean) variable);
        }
        else if (5 == variableId) {
            setDetail((com.dorrovo.argracesdk.device.entity.ArgDevice) variable);
        }
        else if (3 == variableId) {
            setCanSelectRoom((Boolean) variable);
        }
        else if (19 == variableId) {
            setShowLinkRoom((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowCopyOrReplace(@Nullable Boolean ShowCopyOrReplace) {
        this.mShowCopyOrReplace = ShowCopyOrReplace;
        synchronized(this) {
            // Bit 0x1 is tested in executeBindings with mask 0x11.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property id 18 to registered callbacks, then schedules executeBindings.
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setDetail(@Nullable com.dorrovo.argracesdk.device.entity.ArgDevice Detail) {
        // No bit, notification or rebind follows, and executeBindings never reads mDetail.
        this.mDetail = Detail;
    }
    @Override
    public void setCanSelectRoom(@Nullable Boolean CanSelectRoom) {
        this.mCanSelectRoom = CanSelectRoom;
        synchronized(this) {
            // Bit 0x4 is tested with mask 0x14, which drives itemDeviceInRoom's clickable state.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setShowLinkRoom(@Nullable Boolean ShowLinkRoom) {
        this.mShowLinkRoom = ShowLinkRoom;
        synchronized(this) {
            // Bit 0x8 is tested with mask 0x18, which drives itemDeviceLinkRoom's visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing inside the lock means a setter called during the rest of this
            // method sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local so the whole pass uses one consistent set of
        // values.
        java.lang.Boolean showCopyOrReplace = mShowCopyOrReplace;
        java.lang.Boolean canSelectRoom = mCanSelectRoom;
        java.lang.Boolean showLinkRoom = mShowLinkRoom;
        // These defaults are never written to a view, because each one is applied only under the
        // same mask that assigns it.
        int androidxDatabindingViewDataBindingSafeUnboxShowLinkRoom = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowCopyOrReplace = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxCanSelectRoom = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowLinkRoom1 = false;

        // For example, after only setShowCopyOrReplace(true) the flags are 0x1. 0x1 & 0x11 is
        // nonzero while 0x1 & 0x14 and 0x1 & 0x18 are zero, so only llCopyOrReplace is updated.
        if ((dirtyFlags & 0x11L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(showCopyOrReplace)
                    androidxDatabindingViewDataBindingSafeUnboxShowCopyOrReplace = androidx.databinding.ViewDataBinding.safeUnbox(showCopyOrReplace);
        }
        if ((dirtyFlags & 0x14L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(canSelectRoom)
                    androidxDatabindingViewDataBindingSafeUnboxCanSelectRoom = androidx.databinding.ViewDataBinding.safeUnbox(canSelectRoom);
        }
        if ((dirtyFlags & 0x18L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(showLinkRoom)
                    androidxDatabindingViewDataBindingSafeUnboxShowLinkRoom1 = androidx.databinding.ViewDataBinding.safeUnbox(showLinkRoom);
            // Always true here because it repeats the outer test. It records the branch in the
            // local flag copy: 0x40 when showLinkRoom is true, 0x20 when false.
            if((dirtyFlags & 0x18L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowLinkRoom1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(showLinkRoom) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxShowLinkRoom = ((androidxDatabindingViewDataBindingSafeUnboxShowLinkRoom1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // When false, itemDeviceInRoom stops receiving clicks.
            this.itemDeviceInRoom.setClickable(androidxDatabindingViewDataBindingSafeUnboxCanSelectRoom);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // GONE removes the item from layout rather than just hiding it.
            this.itemDeviceLinkRoom.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowLinkRoom);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            AppUtils.setVisibleGone(this.llCopyOrReplace, androidxDatabindingViewDataBindingSafeUnboxShowCopyOrReplace);
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
