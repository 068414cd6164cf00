/*
 * Loads a tip image for Britetro_ApTipsFragment from a guide list result. onStart shows the
 * loading dialog and onComplete dismisses it. onSuccess takes the first guide's picture URL, picks
 * a GIF or plain image request in Glide and puts the result into binding.icon.
 */
package app.camera.setup.ui;

import ai.solvovex.app.britetro.configuration.camera.fragment.Britetro_ApTipsFragment;
import ai.star.oem.R;

import android.text.TextUtils;

import app.net.callback.AbstractCallback;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.dorrovo.argracesdk.product.entity.ArgProductGuide;

import java.util.List;

public class ApTipsGuideCallback extends AbstractCallback {

    public final Britetro_ApTipsFragment fragment;

    public ApTipsGuideCallback(Britetro_ApTipsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        fragment.showLoadingDialog();
    }

    @Override
    public void onFailure(int err, String s) {
    }

    @Override
    public void onSuccess(Object result) {
        // The result is cast without a check. Only the first guide of a non-empty list is used,
        // and any later entries are ignored.
        List<ArgProductGuide> list = (List<ArgProductGuide>) result;
        if (list != null && !list.isEmpty()) {
            ArgProductGuide guide = list.get(0);
            if (guide != null) {
                String src = guide.getGuidePic();
                // A null or empty picture URL leaves the icon as it was.
                if (TextUtils.isEmpty(src)) {
                    return;
                }
                // This is a plain substring test, so a URL such as guide.gif?v=2 takes the GIF
                // branch and guide.png does not. The GIF request caches the fetched source data on
                // disk and shows ic_device_mode if loading fails.
                if (src.contains(".gif")) {
                    com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(fragment);
                    com.bumptech.glide.RequestBuilder request = requestManager.asGif();
                    request = request.load(src);
                    ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) request.error(R.mipmap.ic_device_mode)).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)).centerCrop())
                            .into(fragment.binding.icon);
                } else {
                    // Other images load as an ordinary center-cropped drawable with the same
                    // fallback icon, using Glide's default disk caching.
                    com.bumptech.glide.RequestBuilder request = (com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(fragment).asDrawable().centerCrop();
                    request = request.load(src);
                    ((com.bumptech.glide.RequestBuilder) request.error(R.mipmap.ic_device_mode))
                            .into(fragment.binding.icon);
                }
            }
        }
    }

    @Override
    public void onComplete() {
        fragment.dismissLoadingDialog();
    }
}
