package base.app.common.adapter.helper;

import android.view.View;

/**
 * Binding adapters that the generated bindings call.
 */
public class ViewBindingAdapters {

    /**
     * Shows the view when visible is true, else removes it from the layout (GONE).
     */
    public static void setVisibleGone(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
