/*
 * Renders the language rows, tracks one selected position, and on each selection tells the owning
 * activity whether to show its confirm option. Clicks reach onItemClick because the constructor
 * registers the adapter as its own item listener. selectItem updates the highlight and then
 * compares the chosen row's locale with the activity's currentLocale.
 */
package ai.solvovex.app.britetro.me;

import ai.solvovex.app.britetro.me.data.model.Britetro_LangModel;
import ai.solvovex.app.akeetabone.base.QuickAdapter;
import ai.star.oem.R;

import android.text.TextUtils;
import android.view.View;

import app.account.ui.ModifyLangItemCallback;

import java.util.Locale;

public class Britetro_ModifyLangAdapter extends QuickAdapter implements QuickAdapter.ItemListener {
    public int selectedPosition = Britetro_ModifyLangActivity.DEFAULT_VALUE;
    public Britetro_ModifyLangAdapter.OnLangSelectListener listener;


    public Britetro_ModifyLangAdapter() {
        this.itemListener = this;
    }

    @Override
    public void onItemClick(View view, int position) {
        selectItem(position);
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.layout_modify_list_item_vertical;
    }

    @Override
    public void convert(QuickViewHolder holder, Object data, int position) {
        Britetro_LangModel dataModel = (Britetro_LangModel) data;
        holder.setText(android.R.id.title, dataModel.getName());
        holder.setText(android.R.id.summary, dataModel.getSummary());
        holder.getView(android.R.id.title).setSelected(position == selectedPosition);
        holder.getView(android.R.id.summary).setSelected(position == selectedPosition);
        if (position==selectedPosition){
            holder.showView(android.R.id.icon);
        }else {
            holder.hideView(android.R.id.icon);
        }
    }

    /**
     * Compares only language and country, so variants are ignored; for example, zh_TW and zh_CN
     * differ.
     */
    public boolean isSameLocale(Locale locale1, Locale locale2) {
        return TextUtils.equals(locale1.getLanguage(), locale2.getLanguage()) && TextUtils.equals(locale1.getCountry(), locale2.getCountry());
    }

    public void selectItem(int position) {
        // A click on the current row or on an out-of-range position leaves the selection
        // unchanged. Otherwise both the old and the new rows are refreshed.
        if (position != selectedPosition) {
            if (position >= 0 && position < getItemCount()) {
                notifyItemChanged(selectedPosition);
                notifyItemChanged(position);
                selectedPosition = position;
            }
        }
        if (listener != null) {
            Britetro_LangModel model = (Britetro_LangModel) getItem(position);
            // show the confirm option only when the chosen locale differs from the current one
            Britetro_ModifyLangActivity activity = ((ModifyLangItemCallback) listener).activity;
            activity.setOptionVisible(!activity.adapter.isSameLocale(model.getLocale(), activity.currentLocale));
        }
    }
    public interface OnLangSelectListener {
    }
}
