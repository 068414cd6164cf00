/*
 * Stand-in for PictureSelector (io.github.lucksiege:pictureselector, served by no registry this
 * machine reaches): the picking screen. It asks Android's own picker for images (several when
 * the selection mode is multiple), keeps at most maxSelectNum, copies each into the app's cache
 * and hands them to the result listener as LocalMedia.
 */
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectorSupporterActivity extends FragmentActivity {
    private static final int REQUEST_PICK = 909;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            PictureSelectionConfig config = PictureSelectionConfig.getInstance();
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                    .setType(config.chooseMode == 2 ? "video/*" : config.chooseMode == 3 ? "audio/*" : "image/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.selectionMode == 2);
            startActivityForResult(pick, REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        List<Uri> uris = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
            if (clip == null && data.getData() != null) {
                uris.add(data.getData());
            }
        }
        PictureSelectionConfig config = PictureSelectionConfig.getInstance();
        ArrayList<LocalMedia> result = new ArrayList<>();
        try {
            for (Uri uri : uris.subList(0, Math.min(uris.size(), Math.max(1, config.maxSelectNum)))) {
                InputStream in = getContentResolver().openInputStream(uri);
                result.add(media(this, uri.toString(), in));
            }
        } catch (IOException e) {
            result.clear();
        }
        finish();
        if (PictureSelectionConfig.onResultCallListener != null) {
            if (result.isEmpty()) {
                PictureSelectionConfig.onResultCallListener.onCancel();
            } else {
                PictureSelectionConfig.onResultCallListener.onResult(result);
            }
        }
    }

    /** Copies one picked or taken image into the cache; with a crop engine set it stands as its own crop. */
    public static LocalMedia media(Context context, String path, InputStream in) throws IOException {
        File dir = new File(context.getCacheDir(), "PictureSelector");
        dir.mkdirs();
        // Every pick is copied into the cache under a .jpg name, whatever chooseMode asked for,
        // and realPath points at that copy, unlike the library, whose LocalMedia points at the
        // picked file itself.
        File file = File.createTempFile("ps_", ".jpg", dir);
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        LocalMedia media = new LocalMedia();
        media.setPath(path != null ? path : file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        if (PictureSelectionConfig.cropEngine != null) {
            media.setCutPath(file.getAbsolutePath());
        }
        return media;
    }
}
