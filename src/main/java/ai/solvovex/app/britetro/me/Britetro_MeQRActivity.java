/*
 * Shows a QR code for the account and two scan guide images chosen by the saved locale. initData
 * reads the account and nick names from the passed bundle and encodes them with ZXing into a
 * black-and-white bitmap through createQRCode. It then sets each guide image from the locale's
 * language and, for Chinese, its country. The toolbar close handler is attached in initView.
 */
package ai.solvovex.app.britetro.me;

import ai.solvovex.app.britetro.databinding.ActivityMeQrBinding;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.star.oem.R;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import app.account.ui.MeQrCloseClickListener;
import app.britetro.callbacks.AppUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Britetro_MeQRActivity extends BoneImmersiveMvvmActivity<Britetro_MeQRViewModel, ActivityMeQrBinding> {


    @Override
    public void initView() {
        setupToolbar(binding.tbToolbar,false, new MeQrCloseClickListener(this));
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBarColor(true, getColorCompat(android.R.color.white));
        // Both names are read from the bundle argument. A missing key yields null, which string
        // concatenation writes into the payload as the text "null".
        String userName = savedInstanceState.getString("accountName");
        String nickName = savedInstanceState.getString("nickName");

        // Payload is the prefix, then each field followed by "##", e.g. userName "a" and nickName
        // "b" give "Britetro_ShareHouse:a##b##". The image is square, 260dp per side.
        Bitmap qrBitmap = createQRCode("Britetro_ShareHouse:" + userName + "##" + nickName + "##", AppUtils.dpToPx(this,260.0F), AppUtils.dpToPx(this,260.0F));
        binding.qrContent.setImageBitmap(qrBitmap);

        // Every branch, including default, assigns a resource, so this 0 never reaches
        // setImageResource.
        int guideImageResource0 = 0;
        Locale language = AppUtils.getSavedLocale(this);
        // Matches on the bare language code: en, fr, de, es and it each get their own image. zh
        // splits on country, with TW choosing the traditional Chinese image, and any other
        // language falls back to the zh image.
        switch (language.getLanguage()){
            case "en":
                guideImageResource0 = R.mipmap.en_guide0;
                break;
            case "fr":
                guideImageResource0 = R.mipmap.fr_guide0;
                break;
            case "de":
                guideImageResource0 = R.mipmap.de_guide0;
                break;
            case "es":
                guideImageResource0 = R.mipmap.es_guide0;
                break;
            case "it":
                guideImageResource0 = R.mipmap.it_guide0;
                break;
            case "zh":
                if (TextUtils.equals(language.getCountry(),"TW")){
                    guideImageResource0 = R.mipmap.traditional_chinese_guide0;
                }else {
                    guideImageResource0 = R.mipmap.zh_guide0;
                }
                break;
            default:
                guideImageResource0 = R.mipmap.zh_guide0;
                break;
        }
        binding.scanGuide0.setImageResource(guideImageResource0);

        // Makes the same choice as above for the second guide image, using a fresh read of the
        // saved locale.
        int guideImageResource1 = 0;
        Locale language1 = AppUtils.getSavedLocale(this);
        switch (language1.getLanguage()){
            case "en":
                guideImageResource1 = R.mipmap.en_guide1;
                break;
            case "fr":
                guideImageResource1 = R.mipmap.fr_guide1;
                break;
            case "de":
                guideImageResource1 = R.mipmap.de_guide1;
                break;
            case "es":
                guideImageResource1 = R.mipmap.es_guide1;
                break;
            case "it":
                guideImageResource1 = R.mipmap.it_guide1;
                break;
            case "zh":
                if (TextUtils.equals(language1.getCountry(),"TW")){
                    guideImageResource1 = R.mipmap.traditional_chinese_guide1;
                }else {
                    guideImageResource1 = R.mipmap.zh_guide1;
                }
                break;
            default:
                guideImageResource1 = R.mipmap.zh_guide1;
                break;
        }
        binding.scanGuide1.setImageResource(guideImageResource1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_me_qr;
    }

    /**
     * Returns null without encoding when text is empty or either size is negative. It also returns
     * null when ZXing throws WriterException; no other exception is caught here.
     */
    private Bitmap createQRCode(String text, int width, int height) {
        Bitmap bitmap = null;
        if (TextUtils.isEmpty(text) || width < 0 || height < 0) {
            return bitmap;
        }
        try {
            Map hints = new HashMap();
            String char_set = "UTF-8";
            if (!TextUtils.isEmpty(char_set)) {
                hints.put(EncodeHintType.CHARACTER_SET, char_set);
            }
            // H is the highest of ZXing's four error-correction levels (L, M, Q, H). It lets the
            // code survive roughly 30% damage at the cost of more modules.
            String error_correction = "H";
            if (!TextUtils.isEmpty(error_correction)) {
                //容错级别
                hints.put(EncodeHintType.ERROR_CORRECTION, error_correction);
            }
            // A margin of zero asks for no quiet-zone border around the code.
            String margin = "0";
            if (!TextUtils.isEmpty(margin)) {
                hints.put(EncodeHintType.MARGIN, margin);
            }
            com.google.zxing.common.BitMatrix bitMatrix = new com.google.zxing.qrcode.QRCodeWriter().encode(text, BarcodeFormat.QR_CODE,
                    width, height, hints);

            // Holds one ARGB int per pixel in row-major order, so the pixel at (x, y) is at index
            // y * width + x; with width 4, the point (1, 2) is index 9. Set modules become opaque
            // black and clear ones opaque white.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }

                }
            }
            bitmap = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            // The stride equals width because pixels holds the rows back to back with no padding.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
