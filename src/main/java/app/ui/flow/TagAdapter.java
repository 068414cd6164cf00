/*
 * Supplies tag views to a flow layout from a data list and is told when a position becomes
 * selected or unselected. Subclasses create each view and handle notifyDataChanged. The deprecated
 * selection setter keeps its own set of positions. When a listener is attached, it also clears
 * that layout's selection and has it refresh its views.
 */
package app.ui.flow;

import ai.solvovex.app.britetro.widget.flowlayout.FlowLayout;
import ai.solvovex.app.britetro.widget.flowlayout.TagFlowLayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {
    public List<T> datas;
    @Deprecated
    public HashSet<Integer> selectedPositions = new HashSet<>();
    public OnDataChangeListener dataChangeListener;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public abstract void onSelected(int position, View view);

    public abstract View getView(FlowLayout parent, int position, T t);

    public abstract void onUnselected(int position, View view);

    public abstract void notifyDataChanged();

    @Deprecated
    public void setSelectedList(Set<Integer> set) {
        // Clearing first makes the given set replace the old selection; a null set throws
        // NullPointerException at addAll.
        selectedPositions.clear();
        selectedPositions.addAll(set);
        if(dataChangeListener != null) {
            // the listener is always the owning layout, which has to rebuild its selection
            TagFlowLayout ff = (TagFlowLayout) dataChangeListener;
            ff.selectedSet.clear();
            ff.refreshViews();
        }
    }

    public interface OnDataChangeListener {
    }
}
