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

/**
 * Loads the setup guide that matches the fragment's mode and shows its text and picture.
 */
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
        Britetro_DeviceModeFragment britetro_deviceModeFragment = fragment;
        Objects.requireNonNull(britetro_deviceModeFragment);
        // A null list leaves the guide views as they are.
        if (guideList == null) {
            return;
        }
        // the first guide matching the current mode wins
        ArgProductGuide target = null;
        for (ArgProductGuide guide : guideList) {
            if (TextUtils.equals(guide.getType(), "0") && britetro_deviceModeFragment.mode == 1) {
                target = guide;
                break;
            }
            if (TextUtils.equals(guide.getType(), "1") && britetro_deviceModeFragment.mode == 2) {
                target = guide;
                break;
            }
            if (TextUtils.equals(guide.getType(), "2") && (britetro_deviceModeFragment.mode == 3 || britetro_deviceModeFragment.mode == 6 || britetro_deviceModeFragment.mode == 7)) {
                target = guide;
                break;
            }
            if ((TextUtils.equals(guide.getType(), "3") || TextUtils.equals(guide.getType(), "4")) && (britetro_deviceModeFragment.mode == 5 || britetro_deviceModeFragment.mode == 4)) {
                target = guide;
                break;
            }
            if (TextUtils.equals(guide.getType(), "7") && britetro_deviceModeFragment.mode == 8) {
                target = guide;
                break;
            }
        }
        // If no guide matches, the text and icon are left unchanged.
        if (target == null) {
            return;
        }
        britetro_deviceModeFragment.binding.guideContent.setText(target.getHelpDataString());
        britetro_deviceModeFragment.binding.checkboxText.setText(target.getGuideText());
        final String guidePic = target.getGuidePic();
        // An empty picture string keeps the current icon.
        if (!TextUtils.isEmpty(guidePic)) {
            // A ".gif" anywhere in the string, not only at the end, selects the GifDrawable
            // branch.
            if (guidePic.contains(".gif")) {
                RequestManager requestManager = Glide.with(britetro_deviceModeFragment);
                Objects.requireNonNull(requestManager);
                RequestBuilder requestBuilder = requestManager.asGif();
                requestBuilder = requestBuilder.load(guidePic);
                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) requestBuilder.error(R.mipmap.ic_device_mode)).diskCacheStrategy(DiskCacheStrategy.DATA)).centerCrop())
                        .into(britetro_deviceModeFragment.binding.icon);
            } else {
                RequestBuilder requestBuilder = (RequestBuilder) Glide.with(britetro_deviceModeFragment).asDrawable().centerCrop();
                requestBuilder = requestBuilder.load(guidePic);
                ((RequestBuilder) requestBuilder.error(R.mipmap.ic_device_mode)).into(britetro_deviceModeFragment.binding.icon);
            }
        }
    }

    @Override
    public void onFailure(int status, String message) {

    }
}
