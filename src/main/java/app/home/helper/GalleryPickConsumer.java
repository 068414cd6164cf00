/*
 * Opens the system picker for any image type with request code 101. It does this only when this
 * granted permission result brings the shared pendingCount in ImagePickerHelper to exactly 2.
 */
package app.home.helper;

import android.content.Intent;

import io.reactivex.functions.Consumer;

public final class GalleryPickConsumer implements Consumer {

    public final ImagePickerHelper owner;

    public GalleryPickConsumer(ImagePickerHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object o1) {
        com.tbruyelle.rxpermissions2.Permission permission = (com.tbruyelle.rxpermissions2.Permission) o1;
        // 权限已授予且为第二次回调时打开相册
        if (permission.granted && owner.pendingCount.incrementAndGet() == 2) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            owner.activity.startActivityForResult(intent, 101);
        }
    }
}
