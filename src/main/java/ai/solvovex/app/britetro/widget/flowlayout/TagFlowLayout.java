package ai.solvovex.app.britetro.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.ui.flow.TagAdapter;

import java.util.HashSet;
import java.util.Set;

/**
 * Flow of selectable tags built by a TagAdapter. A tap selects or unselects a tag; with a maximum
 * of one, selecting a tag unselects the other. When the last tag may not be checked, it acts as a
 * button and a tap on it calls the adapter's notifyDataChanged.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangeListener {

    public TagAdapter adapter;
    /**
     * Positions of the selected tags.
     */
    public final Set<Integer> selectedSet = new HashSet<>();
    /**
     * Views of the selected tags.
     */
    public final Set<View> selectedViews = new HashSet<>();
    public int maxSelectCount = -1;
    public boolean lastPositionCanCheck = true;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxSelectCount(int count) {
        this.maxSelectCount = count;
    }

    public void setLastPositionCanCheck(boolean canCheck) {
        this.lastPositionCanCheck = canCheck;
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.dataChangeListener = this;
        selectedSet.clear();
        reloadTags();
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(selectedSet);
    }

    /**
     * Rebuilds every tag from the adapter; the adapter's preset positions join the selection.
     */
    @SuppressWarnings("unchecked")
    public void reloadTags() {
        removeAllViews();
        selectedViews.clear();
        selectedSet.addAll(adapter.selectedPositions);
        int count = adapter.datas == null ? 0 : adapter.datas.size();
        for (int i = 0; i < count; i++) {
            View tag = adapter.getView(this, i, adapter.datas.get(i));
            final int position = i;
            tag.setOnClickListener(v -> onTagClick(position));
            addView(tag);
        }
        refreshViews();
    }

    /**
     * Shows each tag as selected or unselected according to selectedSet.
     */
    public void refreshViews() {
        selectedViews.clear();
        for (int i = 0; i < getChildCount(); i++) {
            View tag = getChildAt(i);
            if (selectedSet.contains(i)) {
                selectedViews.add(tag);
                adapter.onSelected(i, tag);
            } else {
                adapter.onUnselected(i, tag);
            }
        }
    }

    public void onTagClick(int position) {
        if (!lastPositionCanCheck && position == getChildCount() - 1) {
            adapter.notifyDataChanged();
            return;
        }
        if (selectedSet.contains(position)) {
            selectedSet.remove(position);
        } else {
            if (maxSelectCount == 1) {
                selectedSet.clear();
            } else if (maxSelectCount > 0 && selectedSet.size() >= maxSelectCount) {
                return;
            }
            selectedSet.add(position);
        }
        refreshViews();
    }
}
