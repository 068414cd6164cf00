/*
 * Rx mapping function that decodes a QR code from a bitmap and returns its text; one shared static
 * instance is created when the class loads.
 */
package app.camera.listeners;


import android.graphics.Bitmap;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

import io.reactivex.functions.Function;

public final class BitmapToQrTextMapper implements Function<Bitmap, String> {
    public static final BitmapToQrTextMapper instance;

    public BitmapToQrTextMapper() {
    }

    static {
        instance = new BitmapToQrTextMapper();
    }

    @Override
    public final String apply(Bitmap bitmap) {
        // An empty string stands for no result, both for a null bitmap and when decoding returns
        // null, so the mapper never returns null.
        String extractQrCode = "";
        if (bitmap != null) {
            String s = QRCodeDecoder.syncDecodeQRCode(bitmap);
            if (s != null) {
                extractQrCode = s;
            }
        }
        return extractQrCode;
    }
}
