/*
 * Selection listener for the language adapter, bound to its activity; it declares no methods of
 * its own and only holds the reference.
 */
package app.account.ui;

import ai.solvovex.app.britetro.me.Britetro_ModifyLangActivity;
import ai.solvovex.app.britetro.me.Britetro_ModifyLangAdapter;

public final class ModifyLangItemCallback implements Britetro_ModifyLangAdapter.OnLangSelectListener {
    public final Britetro_ModifyLangActivity activity;

    public ModifyLangItemCallback(Britetro_ModifyLangActivity activity) {
        this.activity = activity;
    }
}
