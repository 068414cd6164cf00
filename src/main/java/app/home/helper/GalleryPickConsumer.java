package app.home.helper;

import android.content.Intent;

import h.a.r.e_2;

/**
 * Permission consumer that opens the system image picker with request code 101.
 */
public final class GalleryPickConsumer implements e_2 {

    public final ImagePickerHelper owner;

    public GalleryPickConsumer(ImagePickerHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object o1) {
        ImagePickerHelper helper = this.owner;
        a.y.a.e_2 permission = (a.y.a.e_2) o1;
        // 权限已授予且为第二次回调时打开相册
        if (permission.b && helper.pendingCount.incrementAndGet() == 2) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            helper.activity.startActivityForResult(intent, 101);
        }
    }
}
