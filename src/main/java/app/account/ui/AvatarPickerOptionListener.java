package app.account.ui;

import ai.solvovex.app.britetro.me.Britetro_UserCenterActivity;

import app.home.helper.CameraCaptureConsumer;
import app.home.helper.GalleryPickConsumer;
import app.home.helper.ImagePickerHelper;
import h.a.q.b_2;
import h.a.s.b.a_2;
import ui.popup.OptionsPopup;

/**
 * Position 0 is the camera; any other position is the gallery. This matches the option order built
 * in UserCenterAvatarClickListener.
 */
public final class AvatarPickerOptionListener implements OptionsPopup.OptionSelectListener {
    public final Britetro_UserCenterActivity activity;

    public AvatarPickerOptionListener(Britetro_UserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPickerItemSelected(int position) {
        // The popup is dismissed before any permission request starts.
        activity.dataHelper.dismiss();
        ImagePickerHelper imagePicker = activity.imagePicker;
        if (position == 0) {
            imagePicker.state.set(0);
            // The camera path needs the CAMERA permission in addition to the two storage
            // permissions.
            b_2 disposable = imagePicker.permissions.d("android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA")
                    .v(new CameraCaptureConsumer(imagePicker), a_2.e, a_2.c, a_2.d);
            // The subscription is kept in the picker's disposables container.
            imagePicker.disposables.add(disposable);
        } else {
            imagePicker.state.set(0);
            b_2 disposable = imagePicker.permissions.d("android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE")
                    .v(new GalleryPickConsumer(imagePicker), a_2.e, a_2.c, a_2.d);
            imagePicker.disposables.add(disposable);
        }
    }
}
