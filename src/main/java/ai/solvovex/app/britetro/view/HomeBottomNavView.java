package ai.solvovex.app.britetro.view;

import ai.star.oem.R;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bottom navigation of the main screen: three tabs (home, intelligent, me) with the ids
 * R.id.ll_home, R.id.ll_intelligent and R.id.ll_me. A tap selects the tab and reports its id.
 */
public class HomeBottomNavView extends LinearLayout {

    public interface OnCheckedChangedListener {
        void onCheckedChanged(int checkedId);
    }

    public OnCheckedChangedListener listener;
    public int checkedId = -1;

    public HomeBottomNavView(Context context) {
        this(context, null);
    }

    public HomeBottomNavView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        addTab(R.id.ll_home, R.string.main_nav_title_home);
        addTab(R.id.ll_intelligent, R.string.main_nav_title_intelligent);
        addTab(R.id.ll_me, R.string.main_nav_title_me);
    }

    private void addTab(int id, int title) {
        TextView tab = new TextView(getContext());
        tab.setId(id);
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setPadding(0, 24, 0, 24);
        tab.setTextColor(Color.GRAY);
        tab.setOnClickListener(v -> {
            if (v.getId() != checkedId) {
                setSelected(v.getId());
                if (listener != null) {
                    listener.onCheckedChanged(v.getId());
                }
            }
        });
        addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    /** Marks the tab with this id as the current one (blue), the others grey. */
    public void setSelected(int id) {
        checkedId = id;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(tab.getId() == id);
            tab.setTextColor(tab.getId() == id ? Color.rgb(0x1E, 0x6F, 0xE8) : Color.GRAY);
        }
        // A new selection lays the bar out again, which runs its layout-change listeners.
        requestLayout();
    }

    public void setOnCheckedChangedListener(OnCheckedChangedListener listener) {
        this.listener = listener;
    }
}
