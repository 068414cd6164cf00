package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

/**
 * 设备改名对话框监听器
 *
 */
public final class NameDialogSetter implements CommonDialog.ViewCreatedListener {

    /**
     * common dialog instance
     */
    private final CommonDialog dialog;

    /**
     * constructor of NameDialogSetter
     *
     * @param dialog common dialog instance
     */
    public NameDialogSetter(CommonDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * on view created
     */
    @Override
    public void onViewCreated() {
        // Runs when the dialog's view is created; sets the name hint and caps input at 20
        // characters.
        dialog.setInputHint(R.string.hint_name);
        dialog.setInputMaxLength(20);
    }
}
