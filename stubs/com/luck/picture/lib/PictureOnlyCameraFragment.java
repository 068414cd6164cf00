/*
 * Stand-in for PictureSelector (io.github.lucksiege:pictureselector, served by no registry this
 * machine reaches): the camera-only screen. It asks Android's own camera for a photo, keeps the
 * picture it returns as a JPEG in the app's cache, hands it to the result listener as LocalMedia
 * and removes itself.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class PictureOnlyCameraFragment extends Fragment {
    public static final String TAG = PictureOnlyCameraFragment.class.getSimpleName();
    private static final int REQUEST_CAMERA = 910;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        // Without EXTRA_OUTPUT, Android's camera returns only a small thumbnail bitmap in the data
        // extra, so the JPEG kept here is that thumbnail and not the full-size photo the library
        // saves to a file.
        Bitmap photo = resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null
                ? (Bitmap) data.getExtras().get("data") : null;
        ArrayList<LocalMedia> result = new ArrayList<>();
        if (photo != null) {
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            try {
                result.add(PictureSelectorSupporterActivity.media(requireContext(), null,
                        new ByteArrayInputStream(jpeg.toByteArray())));
            } catch (IOException e) {
                result.clear();
            }
        }
        getParentFragmentManager().popBackStack();
        OnResultCallbackListener<LocalMedia> listener = PictureSelectionConfig.onResultCallListener;
        if (listener != null) {
            if (result.isEmpty()) {
                listener.onCancel();
            } else {
                listener.onResult(result);
            }
        }
    }
}
