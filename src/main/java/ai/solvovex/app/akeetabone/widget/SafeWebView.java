package ai.solvovex.app.akeetabone.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Web view of the in-app pages, with a listener for the page the host screen shows.
 */
public class SafeWebView extends WebView {

    public OnPageListener onPageListener;

    public SafeWebView(Context context) {
        super(context);
    }

    public SafeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPageListener(OnPageListener listener) {
        this.onPageListener = listener;
    }

    /**
     * Listener of the shown page; the host screens add no callbacks of their own.
     */
    public interface OnPageListener {
    }
}
