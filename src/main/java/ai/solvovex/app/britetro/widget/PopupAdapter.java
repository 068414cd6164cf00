/*
 * Adapter for a popup list of strings that marks one row, currentpostion, with a check icon.
 * getView inflates top_popup_item once per recycled row and caches its views in a ViewHolder tag.
 * On every bind it sets the check visibility and the centred text. The item list is held by
 * reference, so callers that change it or currentpostion must notify the adapter before rows
 * refresh.
 */
package ai.solvovex.app.britetro.widget;

import ai.star.oem.R;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class PopupAdapter extends BaseAdapter {
    private ArrayList<String> myItems;
    private Context myContext;
    private LayoutInflater inflater;
    /**
     * Index of the row to mark; the first row by default, and an index outside the list marks no
     * row.
     */
    public int currentpostion = 0;

    public PopupAdapter(Context context, ArrayList<String> items) {
        myContext = context;
        myItems = items;
        inflater = LayoutInflater.from(myContext);
    }

    public int getCount() {
        return myItems.size();
    }

    public String getItem(int position) {
        return myItems.get(position);
    }

    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup arg2) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with no parent, so the layout params of the XML root are not applied and
            // the list's defaults are used instead.
            convertView = inflater.inflate(R.layout.top_popup_item, null);
            holder.titleView = ((TextView) convertView
                    .findViewById(R.id.popup_tv));
            holder.checkIcon = ((ImageView) convertView
                    .findViewById(R.id.img_select_drop));

            holder.titleView.setGravity(Gravity.CENTER);
            convertView.setTag(holder);
        } else {
            // Reused rows carry their holder in the tag, so findViewById runs only once per row
            // view.
            holder = (ViewHolder) convertView.getTag();

        }
        // 判断是否选中
        if (currentpostion == position) {
            // Visibility is set in both branches because a recycled row may still show an earlier
            // check. INVISIBLE keeps the icon's space, so the text stays aligned across rows.
            holder.checkIcon.setVisibility(View.VISIBLE);

        } else {
            holder.checkIcon.setVisibility(View.INVISIBLE);

        }
        String text = getItem(position);

        holder.titleView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

        holder.titleView.setText(text);
        return convertView;
    }

    public class ViewHolder {
        public ImageView checkIcon;
        public TextView titleView;

    }
}
