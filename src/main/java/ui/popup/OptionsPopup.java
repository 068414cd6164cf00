/*
 * Popup that builds a vertical option list at runtime. showOptions inflates a fixed layout and
 * wires cancel to PopupDismissClickListener. It then adds one header row and then sub rows, each
 * tagged with its index, with a 1 dp gray line between rows. A tap on a row reports that index to
 * optionListener and leaves the popup open.
 */
package ui.popup;

import ai.star.oem.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import app.britetro.callbacks.AppUtils;

import java.util.List;

/**
 * 通用选项弹层 (LinearLayout + 分割线)
 */
public class OptionsPopup extends DeletePopupWindow implements View.OnClickListener {
    public OptionSelectListener optionListener; // 普通选项列表选择监听器

    public OptionsPopup() {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.PopupWindowStyle);
    }

    @Override
    public final void setContentLayout(Context context, @LayoutRes int layoutId) {
        layoutId = R.layout.view_popup_dlg_options;
        super.setContentLayout(context, layoutId);
    }

    public OptionsPopup showOptions(Context context, List<String> optionsList) {
        // A null context or an empty list skips all setup and returns this unchanged; a null list
        // throws here.
        if (context != null && !optionsList.isEmpty()) {
            int layoutId = R.layout.view_popup_dlg_options;
            super.setContentLayout(context, layoutId);
            View cancelView = this.findContentView(R.id.btn_popup_action_cancel);
            if (cancelView != null) {
                cancelView.setOnClickListener(new PopupDismissClickListener(this));
            }

            LinearLayout root = (LinearLayout) this.findContentView(R.id.ll_popup_options_root);
            LayoutInflater inflater = LayoutInflater.from(context);
            // The divider height is 1 dp converted to pixels, so its thickness matches across
            // screen densities.
            int lineSpace = AppUtils.dpToPx(context, 1.0F);
            int color = context.getResources().getColor(R.color.colorPopupDecorationGrayLine);
            LinearLayout.LayoutParams lineLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, lineSpace);

            int i = 0;
            for (int size = optionsList.size(); i < size; ++i) {
                layoutId = 0 == i ? R.layout.view_popup_item_header_option : R.layout.view_popup_item_sub_option;
                inflater.inflate(layoutId, root);
                // inflate with a root attaches the row and returns the root, so the new row is
                // fetched as the last child.
                View childView = root.getChildAt(root.getChildCount() - 1);
                // The Integer index tag is what onClick turns back into the option position.
                childView.setTag(i);
                childView.setOnClickListener(this);
                if (childView instanceof TextView) {
                    ((TextView) childView).setText((CharSequence) optionsList.get(i));
                }

                // Example: three options give row, line, row, line, row; no line follows the last
                // row, and a single option gets none.
                if (optionsList.size() > 1 && i < optionsList.size() - 1) {
                    View lineView = new View(context);
                    lineView.setBackgroundColor(color);
                    root.addView(lineView, lineLp);
                }
            }
        }
        return this;
    }

    @Override
    public void onClick(View optionView) {
        Object tag = optionView.getTag();
        if (tag != null) {
            if (this.optionListener != null) {
                // Rows carry their index as tag, so the first row reports 0 and the second 1.
                int optionPosition = AppUtils.parseIntOrZero(tag.toString());
                this.optionListener.onOptionSelected(optionPosition);
            }
        }
    }

    /**
     * 普通选项列表选择监听器接口
     */
    public interface OptionSelectListener {
        void onOptionSelected(int position);
    }

}
