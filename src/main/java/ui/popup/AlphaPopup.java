package ui.popup;

import ai.solvovex.app.britetro.widget.PopupAdapter;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import java.util.ArrayList;

/**
 * 单选列表弹框: a popup over the whole window that dims the screen behind it while it shows. Its
 * list (popupWidth x popupHeight) sits in contentLayout, which the caller places; the caller fills
 * the list on first show and gets row clicks through the item listener.
 */
public class AlphaPopup extends PopupWindow {
    public static final float DIM_ALPHA = 0.6f;

    public Context context;
    public ArrayList<String> items;
    public int popupWidth;
    public int popupHeight;
    public int selectedPosition;
    public boolean firstShow = true;
    public PopupAdapter adapter;
    public ListView listView;
    public RelativeLayout contentLayout;

    public AlphaPopup(Context context, int popupWidth, int popupHeight, AdapterView.OnItemClickListener itemClickListener, ArrayList<String> items) {
        super(context);
        this.context = context;
        this.items = items;
        this.popupWidth = popupWidth;
        this.popupHeight = popupHeight;
        RelativeLayout root = new RelativeLayout(context);
        contentLayout = new RelativeLayout(context);
        contentLayout.setBackgroundColor(Color.WHITE);
        listView = new ListView(context);
        listView.setOnItemClickListener(itemClickListener);
        contentLayout.addView(listView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(contentLayout, new RelativeLayout.LayoutParams(popupWidth, popupHeight));
        // a tap outside the list closes the popup
        root.setOnClickListener(v -> dismiss());
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOnDismissListener(() -> animateAlpha(DIM_ALPHA, 1f));
    }

    @Override
    public void showAsDropDown(android.view.View anchor) {
        super.showAsDropDown(anchor);
        animateAlpha(1f, DIM_ALPHA);
    }

    public final void animateAlpha(float from, float to) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(200L);
        animator.addUpdateListener(new WindowAlphaListener(this));
        animator.start();
    }

    /** Sets the alpha of the window of the activity that shows the popup. */
    public static void updateWindowAlpha(AlphaPopup popup, float alpha) {
        if (popup.context instanceof Activity) {
            WindowManager.LayoutParams params = ((Activity) popup.context).getWindow().getAttributes();
            params.alpha = alpha;
            ((Activity) popup.context).getWindow().setAttributes(params);
        }
    }
}
