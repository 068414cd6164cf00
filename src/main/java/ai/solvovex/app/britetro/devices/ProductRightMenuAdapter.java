/*
 * Fills the catalogue's sectioned grid from BritetroSectionEntity rows. Header rows get their
 * header text, and product rows show the ArgChildProduct's name and picture through Glide with a
 * placeholder. Footer rows use the separate footer layout and bind nothing.
 */
package ai.solvovex.app.britetro.devices;

import ai.solvovex.app.britetro.data.model.BritetroSectionEntity;
import ai.star.oem.R;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrovo.argracesdk.product.entity.ArgChildProduct;

/**
 * The product catalogue's right grid: a header a category, its products (icon and name), and a
 * "more" footer where a category shows only part of its products.
 */
public class ProductRightMenuAdapter extends BaseSectionQuickAdapter<BritetroSectionEntity, BaseViewHolder> {

    public ProductRightMenuAdapter() {
        // Header layout, product layout, and no initial data.
        super(R.layout.item_product_header, R.layout.item_product, null);
        // Footer rows get their own layout under GET_MORE_TYPE.
        addItemType(BritetroSectionEntity.GET_MORE_TYPE, R.layout.item_product_footer);
    }

    @Override
    protected void convertHeader(BaseViewHolder holder, BritetroSectionEntity item) {
        holder.setText(R.id.tv_header, item.header);
    }

    @Override
    protected void convert(BaseViewHolder holder, BritetroSectionEntity item) {
        if (item.isFooter()) {
            return;
        }
        // Every row that is neither header nor footer must carry an ArgChildProduct, or this cast
        // throws ClassCastException.
        ArgChildProduct product = (ArgChildProduct) item.t;
        holder.setText(R.id.tv_product_name, product.getName());
        Glide.with(getContext()).load(product.getPicUrl()).placeholder(R.drawable.ic_product_placeholder)
                .into((ImageView) holder.getView(R.id.iv_product_icon));
    }
}
