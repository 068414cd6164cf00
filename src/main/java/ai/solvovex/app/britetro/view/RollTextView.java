package ai.solvovex.app.britetro.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One-line text that scrolls (marquee) when it is longer than the view, as the song name in the
 * music bar does; it counts as focused so the marquee runs without focus.
 */
public class RollTextView extends AppCompatTextView {

    public RollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
