package ai.solvovex.app.britetro.widget;

import ai.solvovex.app.britetro.main.ui.home.Britetro_GatewayListAdapter;

/**
 * The gateway list dialog's (type 9) row listener: the adapter closes this dialog and reports the
 * chosen gateway to its gatewaySelectedListener.
 */
public class GatewayClickListener implements Britetro_GatewayListAdapter.OnItemClickListener {
    public final CommonDialog dialog;

    public GatewayClickListener(CommonDialog dialog) {
        this.dialog = dialog;
    }
}
