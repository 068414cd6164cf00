package app.scan.handlers;

import ai.solvovex.app.britetro.scan.Britetro_ScanQrActivity;

import android.view.View;

public final class ScanPickImageClick implements View.OnClickListener {

    public final Britetro_ScanQrActivity activity;

    public ScanPickImageClick(Britetro_ScanQrActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Britetro_ScanQrActivity activity = this.activity;
        // Asks for read-storage permission; ScanImagePickAccept opens the picker only if it is
        // granted.
        h.a.q.b_2 subscribe = activity.permissions.e("android.permission.READ_EXTERNAL_STORAGE").v(new ScanImagePickAccept(activity), h.a.s.b.a_2.e, h.a.s.b.a_2.c, h.a.s.b.a_2.d);
        // Kept in activity.disposables so the subscription can be disposed with the others.
        activity.disposables.add(subscribe);
    }
}
