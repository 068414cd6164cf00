package app.scene.edit;

import ai.solvovex.app.britetro.scene.edit.Britetro_SceneEditActivity;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

public final class SceneEditDialogClickListener implements CommonDialog.ViewCreatedListener {

    public final Britetro_SceneEditActivity activity;
    public final int mode;

    public SceneEditDialogClickListener(Britetro_SceneEditActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onViewCreated() {
        // currentDialog must already exist when this runs. The cancel text is set for every mode,
        // and only the confirm text varies.
        // 5：删除，6：保存，其他：确定
        int confirm = R.string.ok;
        switch (mode) {
            case 5:
                confirm = R.string.common_action_delete;
                break;
            case 6:
                confirm = R.string.common_action_save;
                break;
            default:
                break;
        }
        CommonDialog dialog = activity.currentDialog;
        dialog.setCloseText(R.string.common_action_cancel);
        dialog.setConfirmText(confirm);
    }
}
