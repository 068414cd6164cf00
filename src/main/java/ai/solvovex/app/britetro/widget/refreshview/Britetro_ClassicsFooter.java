package ai.solvovex.app.britetro.widget.refreshview;

import ai.star.oem.R;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.scwang.smart.refresh.footer.ClassicsFooter;

/**
 * Load-more footer of the message lists, in the app's grey text.
 */
public class Britetro_ClassicsFooter extends ClassicsFooter {

    public Britetro_ClassicsFooter(Context context) {
        super(context);
        setAccentColor(ContextCompat.getColor(context, R.color.color_999999));
    }
}
