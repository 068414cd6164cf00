package app.camera.setup.ui;

import ai.solvovex.app.britetro.configuration.camera.fragment.Britetro_ApTipsFragment;
import ai.solvovex.app.britetro.databinding.FragmentCameraAptipslBinding;
import ai.star.oem.R;

import android.text.TextUtils;

import app.net.callback.AbstractCallback;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.dorrovo.argracesdk.product.entity.ArgProductGuide;

import java.util.List;

/**
 * Loads the product guide image into the tips icon. A loading dialog is shown from onStart until
 * onComplete.
 */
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
        List<ArgProductGuide> list = (List<ArgProductGuide>) result;
        // Only the first guide entry is used. A null or empty list, a null first entry, or an
        // empty picture URL all leave the icon as it is.
        if (list != null && !list.isEmpty()) {
            ArgProductGuide guide = list.get(0);
            if (guide != null) {
                String src = guide.getGuidePic();
                if (TextUtils.isEmpty(src)) {
                    return;
                }
                // Any URL containing ".gif" anywhere, not only at the end, is loaded as a
                // GifDrawable. All other URLs take the static request path.
                if (src.contains(".gif")) {
                    a.g.a.f_2 requestManager = a.g.a.b_2.c(fragment.getContext()).g(fragment);
                    a.g.a.e_2 request = requestManager.j(GifDrawable.class).a(a.g.a.f_2.b);
                    request.F = src;
                    request.I = true;
                    ((a.g.a.e_2) ((a.g.a.e_2) ((a.g.a.e_2) request.f(R.mipmap.ic_device_mode)).e(a.g.a.j.o.i_2.c)).g())
                            .y(((FragmentCameraAptipslBinding) fragment.binding).icon);
                } else {
                    a.g.a.e_2 request = (a.g.a.e_2) a.g.a.b_2.c(fragment.getContext()).g(fragment).l().g();
                    request.F = src;
                    request.I = true;
                    ((a.g.a.e_2) request.f(R.mipmap.ic_device_mode))
                            .y(((FragmentCameraAptipslBinding) fragment.binding).icon);
                }
            }
        }
    }

    @Override
    public void onComplete() {
        fragment.dismissLoadingDialog();
    }
}
