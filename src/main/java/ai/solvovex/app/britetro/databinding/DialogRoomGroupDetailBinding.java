/*
 * Holds typed references to the ten views of the room group detail dialog, including the device
 * list RecyclerView, the groupEdit Group and three LinearLayoutCompat containers, and provides the
 * ways to create them. The inflate overloads inflate the dialog_room_group_detail layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view already inflated from it. The short
 * overloads supply DataBindingUtil's default component. Only the constructor assigns the final
 * fields, and DialogRoomGroupDetailBindingImpl calls it with the views it found.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 房间分组详情弹窗
 */
public abstract class DialogRoomGroupDetailBinding extends ViewDataBinding {

    /**
     * groupEdit is a ConstraintLayout Group, so setting its visibility shows or hides every view
     * it references together.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group groupEdit;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayoutCompat llBatchOperation;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayoutCompat llRemoveDevice;

    @NonNull
    public final LinearLayoutCompat llRemoveDeviceFromGroup;

    @NonNull
    public final RecyclerView rvDeviceList;

    @NonNull
    public final TextView tvComplete;

    @NonNull
    public final TextView tvGroupName;

    @NonNull
    public final TextView tvSelectAll;

    /**
     * Parameters follow field name order, not layout order; llContent, which sits in slot 1 in the
     * implementation, is the fourth view argument.
     */
    public DialogRoomGroupDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           Group groupEdit, ImageView ivClose, LinearLayoutCompat llBatchOperation, LinearLayout llContent,
                                           LinearLayoutCompat llRemoveDevice, LinearLayoutCompat llRemoveDeviceFromGroup,
                                           RecyclerView rvDeviceList, TextView tvComplete, TextView tvGroupName, TextView tvSelectAll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupEdit = groupEdit;
        this.ivClose = ivClose;
        this.llBatchOperation = llBatchOperation;
        this.llContent = llContent;
        this.llRemoveDevice = llRemoveDevice;
        this.llRemoveDeviceFromGroup = llRemoveDeviceFromGroup;
        this.rvDeviceList = rvDeviceList;
        this.tvComplete = tvComplete;
        this.tvGroupName = tvGroupName;
        this.tvSelectAll = tvSelectAll;
    }

    @NonNull
    public static DialogRoomGroupDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // With attachToParent true the inflated root is added to viewGroup, which must then be
        // non-null; the binding is returned in both cases.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogRoomGroupDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogRoomGroupDetailBinding bind(@NonNull View view) {
        // The view passed must come from this layout, because the two-argument bind casts the
        // result to DialogRoomGroupDetailBinding.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogRoomGroupDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_room_group_detail, viewGroup, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static DialogRoomGroupDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_room_group_detail, null, false, component);
    }

    @Deprecated
    public static DialogRoomGroupDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogRoomGroupDetailBinding) ViewDataBinding.bind(component, view, R.layout.dialog_room_group_detail);
    }
}
