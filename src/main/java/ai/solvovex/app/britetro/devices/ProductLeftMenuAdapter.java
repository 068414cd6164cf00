package ai.solvovex.app.britetro.devices;

import ai.star.oem.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrovo.argracesdk.product.entity.ArgProductInfo;

/**
 * The product catalogue's left menu: one row a catalogue tab, named in the saved language ("zh" or
 * "en"); the row at selectedPosition is shown selected.
 */
public class ProductLeftMenuAdapter extends BaseQuickAdapter<ArgProductInfo, BaseViewHolder> {
    public final String language;
    public int selectedPosition;

    public ProductLeftMenuAdapter(String language) {
        super(R.layout.item_product_left_menu);
        this.language = language;
    }

    @Override
    protected void convert(BaseViewHolder holder, ArgProductInfo item) {
        boolean selected = holder.getLayoutPosition() == selectedPosition;
        holder.setText(R.id.tv_menu_name, "zh".equals(language) ? item.getName() : item.getNameEn());
        holder.setTextColor(R.id.tv_menu_name, getContext().getResources()
                .getColor(selected ? R.color.theme_button : R.color.color_333333));
        holder.itemView.setSelected(selected);
    }
}
