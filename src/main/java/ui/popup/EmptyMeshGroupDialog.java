/*
 * A translucent dialog without a title that offers actions for an empty mesh group: manage it,
 * remove it, or cancel. The layout is bound in onCreate, so the buttons exist only once the dialog
 * is first shown. RemoveGroupClick dismisses the dialog and then reports the remove button's id to
 * callback.
 */
package ui.popup;

import ai.solvovex.app.britetro.databinding.DialogEmptyMeshGroupBinding;
import ai.star.oem.R;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

public class EmptyMeshGroupDialog extends Dialog {

    public interface GroupActionCallback {
        void onAction(int action);
    }

    /**
     * RemoveGroupClick reads this at click time, so it can be set at any point before a tap; if it
     * is null, remove only dismisses.
     */
    public GroupActionCallback callback;

    public EmptyMeshGroupDialog(@NonNull Context context) {
        super(context, R.style.Translucent_NoTitle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogEmptyMeshGroupBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.dialog_empty_mesh_group, null, false);
        setContentView(mBinding.getRoot());

        mBinding.tvManagerGroup.setOnClickListener(new DismissNotifyClickListener(this));
        mBinding.tvRemoveGroup.setOnClickListener(new RemoveGroupClick(this));
        mBinding.cancel.setOnClickListener(new DismissClickListener(this));
    }
}
