package app.scan.handlers;

import ai.solvovex.app.britetro.scan.Britetro_ScanQrActivity;
import ai.solvovex.app.akeetabone.base.BoneActivity;

/**
 * Shows the loading dialog for each value received; the value is cast to b_2 and otherwise
 * ignored.
 */
public final class ScanLoadingAccept implements h.a.r.e_2 {

    public final Britetro_ScanQrActivity activity;

    public ScanLoadingAccept(Britetro_ScanQrActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object object) {
        BoneActivity boneActivity = activity;
        h.a.q.b_2 disposable = (h.a.q.b_2) object;
        boneActivity.showLoadingDialog(true);
    }
}
