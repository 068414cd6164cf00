package app.scan.handlers;

import ai.solvovex.app.britetro.databinding.ActivityScanQrBinding;
import ai.solvovex.app.britetro.scan.Britetro_ScanQrActivity;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;

/**
 * Calls zxingView.l() for every permission result, granted or not; the result is cast but never
 * read.
 */
public final class ScanCameraStopAccept implements h.a.r.e_2 {

    public final Britetro_ScanQrActivity activity;

    public ScanCameraStopAccept(Britetro_ScanQrActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object object) {
        BoneImmersiveMvvmActivity boneActivity = activity;
        a.y.a.e_2 permission = (a.y.a.e_2) object;
        ((ActivityScanQrBinding) boneActivity.binding).zxingView.l();
    }
}
