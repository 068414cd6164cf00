/*
 * Stand-in for BlurView's RenderScript blur algorithm (see BlurView here): holds its context only.
 */
package eightbitlab.com.blurview;

import android.content.Context;

public class RenderScriptBlur {
    public final Context context;

    public RenderScriptBlur(Context context) {
        this.context = context;
    }
}
