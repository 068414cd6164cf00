package ai.solvovex.app.britetro.widget;

import ai.solvovex.app.britetro.main.ui.home.Britetro_GatewayListAdapter;

/**
 * The gateway list dialog's (type 9) row listener: the adapter closes this dialog and reports the
 * chosen gateway to its gatewaySelectedListener.
 */
public class CommonDialog$GatewayClickListener implements Britetro_GatewayListAdapter.OnItemClickListener {
    public final CommonDialog this$0;

    public CommonDialog$GatewayClickListener(CommonDialog dialog) {
        this.this$0 = dialog;
    }
}
