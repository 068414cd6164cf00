/*
 * Stand-in for BlurView (eightbitlab.com.blurview, served by no registry this machine reaches): a
 * renderer, so not rebuilt. It is a plain FrameLayout that keeps the settings the app chains
 * after setupWith and draws its children unblurred.
 */
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {
    public ViewGroup root;
    public Drawable frameClearDrawable;
    public RenderScriptBlur algorithm;
    public float radius;
    public boolean autoUpdate;
    public boolean fixedTransformationMatrix;

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurView setupWith(ViewGroup root) {
        this.root = root;
        return this;
    }

    public BlurView setFrameClearDrawable(Drawable drawable) {
        frameClearDrawable = drawable;
        return this;
    }

    public BlurView setBlurAlgorithm(RenderScriptBlur algorithm) {
        this.algorithm = algorithm;
        return this;
    }

    public BlurView setBlurRadius(float radius) {
        this.radius = radius;
        return this;
    }

    public BlurView setBlurAutoUpdate(boolean autoUpdate) {
        this.autoUpdate = autoUpdate;
        return this;
    }

    public BlurView setHasFixedTransformationMatrix(boolean fixed) {
        fixedTransformationMatrix = fixed;
        return this;
    }
}
