/*
 * Loads the setup guide for the fragment's pairing mode. onStart and onComplete wrap the request
 * in a loading dialog. onSuccess picks one guide from the returned list, fills the guide and
 * checkbox texts, and loads the guide picture into the icon with Glide. If the picture URL
 * contains ".gif" it is loaded as a GIF, otherwise as a plain drawable, and a failed load falls
 * back to the default device-mode image in both cases. Failures leave the screen untouched.
 */
package app.britetro.configuration.listeners;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import ai.solvovex.app.britetro.configuration.fragments.Britetro_DeviceModeFragment;
import ai.star.oem.R;

import android.text.TextUtils;

import app.net.callback.AbstractCallback;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.dorrovo.argracesdk.product.entity.ArgProductGuide;

import java.util.List;
import java.util.Objects;

public class DeviceModeGuideCallback extends AbstractCallback {
    public final Britetro_DeviceModeFragment fragment;

    public DeviceModeGuideCallback(Britetro_DeviceModeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        fragment.showLoadingDialog();
    }

    @Override
    public void onComplete() {
        fragment.dismissLoadingDialog();
    }

    @Override
    public void onSuccess(Object data) {
        List<ArgProductGuide> guideList = (List<ArgProductGuide>) data;
        Objects.requireNonNull(fragment);
        if (guideList == null) {
            return;
        }
        // the first guide matching the current mode wins
        ArgProductGuide target = null;
        // Type codes pair with modes as follows: type 0 with mode 1, type 1 with mode 2, type 2
        // with modes 3, 6 and 7, type 3 or 4 with modes 4 and 5, and type 7 with mode 8. For
        // example, with mode 6 a list of types [0, 2] stops at the second entry.
        for (ArgProductGuide guide : guideList) {
            if (TextUtils.equals(guide.getType(), "0") && fragment.mode == 1) {
                target = guide;
                break;
            }
            if (TextUtils.equals(guide.getType(), "1") && fragment.mode == 2) {
                target = guide;
                break;
            }
            if (TextUtils.equals(guide.getType(), "2") && (fragment.mode == 3 || fragment.mode == 6 || fragment.mode == 7)) {
                target = guide;
                break;
            }
            if ((TextUtils.equals(guide.getType(), "3") || TextUtils.equals(guide.getType(), "4")) && (fragment.mode == 5 || fragment.mode == 4)) {
                target = guide;
                break;
            }
            if (TextUtils.equals(guide.getType(), "7") && fragment.mode == 8) {
                target = guide;
                break;
            }
        }
        // If the mode has no pair or no guide in the list matches, the texts and icon stay
        // unchanged.
        if (target == null) {
            return;
        }
        fragment.binding.guideContent.setText(target.getHelpDataString());
        fragment.binding.checkboxText.setText(target.getGuideText());
        final String guidePic = target.getGuidePic();
        // A null or empty picture URL skips image loading, but the texts have already been set.
        if (!TextUtils.isEmpty(guidePic)) {
            if (guidePic.contains(".gif")) {
                RequestManager requestManager = Glide.with(fragment);
                Objects.requireNonNull(requestManager);
                // asGif asks Glide for an animated GifDrawable, and DATA disk caching stores the
                // downloaded source bytes.
                RequestBuilder requestBuilder = requestManager.asGif();
                requestBuilder = requestBuilder.load(guidePic);
                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) requestBuilder.error(R.mipmap.ic_device_mode)).diskCacheStrategy(DiskCacheStrategy.DATA)).centerCrop())
                        .into(fragment.binding.icon);
            } else {
                // The plain-drawable path applies centerCrop but sets no disk cache strategy.
                RequestBuilder requestBuilder = (RequestBuilder) Glide.with(fragment).asDrawable().centerCrop();
                requestBuilder = requestBuilder.load(guidePic);
                ((RequestBuilder) requestBuilder.error(R.mipmap.ic_device_mode)).into(fragment.binding.icon);
            }
        }
    }

    @Override
    public void onFailure(int status, String message) {

    }
}
