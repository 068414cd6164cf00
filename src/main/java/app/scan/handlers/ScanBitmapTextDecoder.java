/*
 * Decodes QR text from a bitmap as a stateless shared function.
 */
package app.scan.handlers;


import android.graphics.Bitmap;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

public final class ScanBitmapTextDecoder implements io.reactivex.functions.Function {

    public static final ScanBitmapTextDecoder INSTANCE = new ScanBitmapTextDecoder();

    @Override
    public final Object apply(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        String str = "";
        if (bitmap != null) {
            String decoded = QRCodeDecoder.syncDecodeQRCode(bitmap);
            if (decoded != null) {
                str = decoded;
            }
        }
        // Returns an empty string when the bitmap is null or no code is found, since RxJava 2 does
        // not allow null values in a stream.
        return str;
    }
}
