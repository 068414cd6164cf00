/*
 * Receives one permission result from an RxPermissions stream and launches the system camera with
 * request code 100. It does this only when this granted result is the third one counted by the
 * shared pendingCount in ImagePickerHelper. The photo file it creates is kept on the helper's
 * photoFile, so later code can find the picture.
 */
package app.home.helper;

import app.britetro.callbacks.AppUtils;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;

public final class CameraCaptureConsumer implements Consumer {

    public final ImagePickerHelper owner;

    public CameraCaptureConsumer(ImagePickerHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object o1) {
        // The && operator short-circuits, so only granted results increment the counter. The
        // camera opens exactly when the count reaches 3, and a fourth or later grant does nothing.
        com.tbruyelle.rxpermissions2.Permission permission = (com.tbruyelle.rxpermissions2.Permission) o1;
        // 权限已授予且为第三次回调时打开相机
        if (permission.granted && owner.pendingCount.incrementAndGet() == 3) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // A null result means no app handles ACTION_IMAGE_CAPTURE, and then nothing is
            // launched.
            if (intent.resolveActivity(owner.activity.getPackageManager()) != null) {
                //创建临时文件
                try {
                    owner.photoFile = AppUtils.createImageFile(owner.activity);
                } catch (IOException e) {
                    // If creation fails, photoFile keeps its previous value, and the exists()
                    // check below decides what happens next.
                    e.printStackTrace();
                }

                File photoFile = owner.photoFile;
                if (photoFile != null && photoFile.exists()) {
                    Uri photoTempUri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        ContentValues picContentValues = new ContentValues(1);
                        picContentValues.put(MediaStore.Images.Media.DATA, owner.photoFile.getAbsolutePath());
                        photoTempUri = owner.activity.getContentResolver().insert(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picContentValues);
                    } else {
                        photoTempUri = Uri.fromFile(owner.photoFile);
                    }

                    //设置系统相机拍照后的输出路径
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoTempUri);
                    // The result comes back to this activity's onActivityResult with request code
                    // 100.
                    owner.activity.startActivityForResult(intent, 100);
                }
            }
        }
    }
}
