package ai.solvovex.app.britetro.widget.picker;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.text.TextHelper;

/**
 * 1、Control the layout of the sub-Item, don't measure the location of the subviews.
 * 2、Listen to scroll events in real time and control the display of Item.
 */
public class PickerLayoutManager extends LinearLayoutManager {
    /**
     * Orientation is read from this copy, not from getOrientation(), so it stays at the
     * constructor value.
     */
    public int orientation;
    public RecyclerView recyclerView;
    public LinearSnapHelper snapHelper;
    public int childHeight;
    public int childWidth;
    public float minScale = 0.5f;  //Minimum scale factor
    public boolean alphaEnabled = true;  //Is transparency needed?
    public int visibleCount = -1;  // Number of visible items in the list
    public float startAlpha = 1.0f;
    public float edgeAlpha = 0.2f;
    public float startScale = 1.0f;
    public float edgeScale = 2 / 3f;
    public OnPositionSelectedListener listener;

    /**
     * @param itemCount    How many items you want to display.
     */
    public PickerLayoutManager(Context context, RecyclerView rv, int orientation, boolean reverseLayout, int itemCount, boolean alphaEnabled) {
        super(context, orientation, reverseLayout);
        visibleCount = itemCount;
        this.orientation = orientation;
        recyclerView = rv;
        snapHelper = new LinearSnapHelper();
        this.alphaEnabled = alphaEnabled;
        if (itemCount != 0) {
            // isAutoMeasureEnabled below always returns false, so onMeasure runs whatever
            // itemCount is.
            setAutoMeasureEnabled(false);
        }
    }

    // Scale in the horizontal scroll
    public final void applyHorizontalScale() {
        float centerX = getWidth() / 2.0f;
        //Total range of scaling
        float scaleDistance = 1 - minScale;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCenterX = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2.0f;
            float distanceToCenter = Math.abs(centerX - childCenterX);  //The distance of sub-View
            // Children past the edge are clamped, so scale never drops below minScale.
            distanceToCenter = Math.min(centerX, distanceToCenter);  // Prevent the distance from exceeding half the width
            // scale = 1 - (1 - minScale) * distance / centerX. With minScale 0.5 and centerX 300,
            // a child 150 px off center gets 0.75, and the centered child gets 1.0.
            float scale = distanceToCenter * (scaleDistance * -1) / centerX + 1;  //The percent of scaling
            child.setScaleX(scale);
            child.setScaleY(scale);
            // Alpha takes the same value, so edge items become half transparent when minScale is
            // 0.5.
            if (alphaEnabled) child.setAlpha(scale);
        }
    }

    // Scale in the vertical scroll
    public final void applyVerticalScale() {
        float centerY = getHeight() / 2.0f;
        //Total range of scaling
        float scaleDistance = 1 - minScale;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int sTop = getDecoratedTop(child);
            int sBottom = getDecoratedBottom(child);

            float childCenterY = (sTop + sBottom) / 2.0f;
            // The distance of sub-View
            float distanceToCenter = Math.abs(centerY - childCenterY);
            distanceToCenter = Math.min(centerY, distanceToCenter);  // Prevent the distance from exceeding half the height
            float scale = distanceToCenter * (scaleDistance * -1) / centerY + 1;  //The percent of scaling

            //Below this point the scaling speed changes
            final float MIDDLE = 0.52f;
            // scale lies in [minScale, 1]. With minScale 0.5, it falls below 0.52 only in the
            // outer 4% of the half height.
            float min = MIDDLE;
            float alpha, scaleAll;
            if (scale >= min) {  //From 1 to min
                // (scale - min) / (1 - min) maps scale 0.52..1 onto 0..1.
                scaleAll = TextHelper.scaleAndOffset(startScale, edgeScale, (scale - min) / (1 - min), edgeScale);
                alpha = TextHelper.scaleAndOffset(startAlpha, edgeAlpha, (scale - min) / (1 - min), edgeAlpha);
            } else {  //From min to 0
                // At scale 0.5 this gives (2/3) * (0.5 / 0.52), about 0.64.
                scaleAll = edgeScale * (scale / min);
                alpha = edgeAlpha * (scale / min);
            }
            child.setScaleX(scaleAll);
            child.setScaleY(scaleAll);
            if(alphaEnabled) child.setAlpha(alpha);
        }
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Snapping starts only once attached, and onScrollStateChanged depends on it to find the
        // centered item.
        snapHelper.attachToRecyclerView(view);
    }

    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);

        // Pre-layout positions are temporary, so scaling is applied only to the real layout.
        if (getItemCount() < 0 || state.isPreLayout()) {
            return;
        }

        if (orientation == LinearLayoutManager.HORIZONTAL) {
            applyHorizontalScale();
        }else if(orientation == LinearLayoutManager.VERTICAL){
            applyVerticalScale();
        }
    }

    // The developer sets the number of display items.
    // In order to allow multiple items to be displayed at the same time, the size of the subviews needs to be calculated.
    // Developers need to get Views from Recycler to make measurement calculations, but there is no position displacement.
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        if (getItemCount() == 0 || visibleCount == 0 || state.getItemCount() <= 0) {  //The default measurement method
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }

        int normalCount = getItemCount();
        // Size comes from position 0 only, so every item is treated as the size of the first one.
        View scrap = recycler.getViewForPosition(0);
        measureChildWithMargins(scrap, widthSpec, heightSpec);
        childWidth = scrap.getMeasuredWidth();
        childHeight = scrap.getMeasuredHeight();

        if (orientation == LinearLayoutManager.HORIZONTAL) {
            // The padding lets the first and last items reach the center. visibleCount 5 with
            // childWidth 100 gives 200 px on each side and a width of 500. Integer division makes
            // an even count of 4 give 100 px.
            int padding = (visibleCount - 1) / 2 * childWidth;

            //An important parameter. Only if it is set to false can the padding on both sides be effective.
            recyclerView.setClipToPadding(false);
            recyclerView.setPadding(padding, 0, padding, 0);

            setMeasuredDimension(childWidth * visibleCount, childHeight);
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            int padding = (visibleCount - 1) / 2 * childHeight;
            recyclerView.setClipToPadding(false);
            recyclerView.setPadding(0, padding, 0, padding);

            setMeasuredDimension(childWidth, childHeight * visibleCount);
        }
    }

    /**
     * Notifies the listener of the snapped position once scrolling stops.
     */
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);

        if (state == RecyclerView.SCROLL_STATE_IDLE && listener != null) {
            if (snapHelper != null) {
                // This is the view nearest the center, so its position is the selected one.
                View view = snapHelper.findSnapView(this);
                int pos = getPosition(view);
                listener.onPositionSelected(pos);
            }
        }
    }

    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scaling reads child positions after this scroll offset is applied.
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        applyHorizontalScale();
        return scrolled;
    }

    public int scrollVerticallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dx, recycler, state);
        applyVerticalScale();
        return scrolled;
    }

    // Auto-measurement is disabled; onMeasure sizes the view itself.
    public boolean isAutoMeasureEnabled() {
        return false;
    }

    public interface OnPositionSelectedListener {
        void onPositionSelected(int position);
    }
}
