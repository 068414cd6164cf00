/*
 * Receives the text from the debug pk dialog. It trims the text, assigns it to AppUtils.debugPk,
 * and persists it under the key debugPk in the house store.
 */
package app.me.ui.listener;

import ai.solvovex.app.britetro.widget.CommonDialog;

import app.home.helper.MmkvStore;
import app.britetro.callbacks.AppUtils;

public final class NicknameEditListener implements CommonDialog.ResultCallback {
    public static final NicknameEditListener INSTANCE = new NicknameEditListener();

    @Override
    public final void onResult(Object obj) {
        String str = (String) obj;
        // A null result leaves both values unchanged. A blank string is still saved, as an empty
        // string after trim.
        if (str != null) {
            String debugPk = AppUtils.debugPk = str.trim();

            MmkvStore.getHouseStore().kv.putString("debugPk", debugPk);
        }
    }
}
