/*
 * On click, requests read-storage permission and hands the single combined result to
 * ScanImagePickAccept, which opens the image picker when the permission is granted.
 */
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
        // ON_ERROR_MISSING sends any stream error to RxJavaPlugins; the disposable is kept in
        // activity.disposables so it can be disposed along with the rest of that collection.
        io.reactivex.disposables.Disposable subscribe = activity.permissions.requestEachCombined("android.permission.READ_EXTERNAL_STORAGE").subscribe(new ScanImagePickAccept(activity), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
        activity.disposables.add(subscribe);
    }
}
