/*
 * A grid adapter for the Me menu: each item is a Pair of label text and icon resource id, bound to
 * the row's standard android title and icon views.
 */
package ai.solvovex.app.britetro.main.ui.me;

import ai.star.oem.R;

import android.util.Pair;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class Britetro_MeMenuAdapter extends BaseQuickAdapter {

    public Britetro_MeMenuAdapter(List<Pair<String, Integer>> listData) {
        super(R.layout.layout_me_menu_item, listData);
    }

    @Override
    public void convert(BaseViewHolder viewHolder, Object item) {
        // The raw adapter type delivers items as Object, so anything other than a Pair fails here.
        Pair<String, Integer> pair = (Pair<String, Integer>) item;
        viewHolder.setImageResource(android.R.id.icon, pair.second);
        viewHolder.setText(android.R.id.title, pair.first);
    }
}
