/*
 * Binds the country picker rows. Header rows show the section header text. Body rows show the
 * entry's sortKey, and the entry whose phoneCode equals selectedCode gets the
 * country_item_selected text and the selected state.
 */
package ai.solvovex.app.britetro.account.ui.login;

import ai.solvovex.app.britetro.data.model.BritetroSectionEntity;
import ai.star.oem.R;

import android.text.TextUtils;
import android.widget.TextView;

import app.account.country.model.CountryEntry;
import app.account.country.model.CountrySectionItem;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class Britetro_ChooseCountryAdapter
        extends BaseSectionQuickAdapter<BritetroSectionEntity, BaseViewHolder> {

    /**
     * Compared with TextUtils.equals, so a null value matches only an entry whose phoneCode is
     * also null.
     */
    public String selectedCode;

    public Britetro_ChooseCountryAdapter(
            int layoutResId,
            int sectionHeadResId,
            List data
    ) {
        // The superclass gets the header layout first and the body layout second. The data
        // argument is not forwarded, so the list starts empty until data is set.
        super(sectionHeadResId, layoutResId, null);
    }

    @Override
    public void convertHeader(BaseViewHolder holder, BritetroSectionEntity item) {
        // Every item must be a CountrySectionItem, or this cast throws ClassCastException.
        BritetroSectionEntity entity = (CountrySectionItem) item;
        // The root view of both layouts must be a TextView.
        TextView tvHeader = (TextView) holder.itemView;
        tvHeader.setText(entity.header);
    }

    @Override
    public void convert(BaseViewHolder holder, BritetroSectionEntity item) {
        BritetroSectionEntity entity = (CountrySectionItem) item;
        TextView textView = (TextView) holder.itemView;
        CountryEntry countryEntry = (CountryEntry) entity.t;
        String abbreviation = countryEntry.sortKey;
        // For example, with selectedCode "+86" and an entry whose phoneCode is "+86", the row
        // shows the selected format with its sortKey and is marked selected.
        if (TextUtils.equals(selectedCode, countryEntry.phoneCode)) {
            textView.setText(textView.getContext().getString(R.string.country_item_selected, abbreviation));
            textView.setSelected(true);
        } else {
            textView.setText(abbreviation);
            // Resetting the selected state matters because recycled views may still carry it from
            // a previously selected row.
            textView.setSelected(false);
        }
    }
}
