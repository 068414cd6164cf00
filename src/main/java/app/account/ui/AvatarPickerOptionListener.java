/*
 * Handles the choice made in the avatar popup. Option 0 starts a camera capture flow, and any
 * other position starts a gallery pick. Each flow first asks for runtime permissions through the
 * image picker helper of the user-center activity. The permission results go to a consumer that is
 * built on the same helper, and the subscription is stored in that helper.
 */
package app.account.ui;

import ai.solvovex.app.britetro.me.Britetro_UserCenterActivity;

import app.home.helper.CameraCaptureConsumer;
import app.home.helper.GalleryPickConsumer;
import app.home.helper.ImagePickerHelper;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import ui.popup.OptionsPopup;

public final class AvatarPickerOptionListener implements OptionsPopup.OptionSelectListener {
    public final Britetro_UserCenterActivity activity;

    public AvatarPickerOptionListener(Britetro_UserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onOptionSelected(int position) {
        // Closes the popup before the permission prompts appear.
        activity.dataHelper.dismiss();
        ImagePickerHelper imagePicker = activity.imagePicker;
        if (position == 0) {
            // Resets the helper's shared counter before each new request, because the consumer
            // works on this same helper.
            imagePicker.pendingCount.set(0);
            Disposable disposable = imagePicker.permissionHelper.requestEach("android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA")
                    .subscribe(new CameraCaptureConsumer(imagePicker), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            imagePicker.callbacks.add(disposable);
        } else {
            imagePicker.pendingCount.set(0);
            // The gallery path asks only for the two storage permissions, not the camera.
            Disposable disposable = imagePicker.permissionHelper.requestEach("android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE")
                    .subscribe(new GalleryPickConsumer(imagePicker), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            imagePicker.callbacks.add(disposable);
        }
    }
}
