/*
 * Builds a list row by inflating layout_list_item into this ConstraintLayout. It then fills an
 * icon, a title, a detail text, a red-dot image and a right-hand extra area from XML attributes.
 * Depending on extraType, the extra area holds an arrow, a lazily created checkbox or views the
 * caller supplies, and switching it also adjusts the detail text's margin. setOrientation rewires
 * the constraint params so the title and detail sit side by side or stacked, with verticalMargin
 * as the gap when stacked. setViewEnable(false) stops touches at this row.
 */
package ai.solvovex.app.britetro.widget;

import ai.star.oem.R.styleable;
import ai.star.oem.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.ActivityStack;

public class YGListItemView extends ConstraintLayout {

    public AppCompatImageView iconView;

    public TextView titleView;

    public TextView detailView;

    public FrameLayout extraContentView;

    public AppCompatImageView redDotView;

    public FrameLayout detailExtraView;

    /**
     * Created on the first switch to extra type 2 and reused after that. Until then it is null:
     * the checkbox helpers do nothing and getChecked returns false.
     */
    public AppCompatCheckBox checkBox;

    // 右边扩展视图的类型
    public int extraType = 0;

    // 标题和说明内容的排列方向
    public int orientation = 1;

    /**
     * Top margin given to the detail text, but only when orientation is 0 (stacked).
     */
    public int verticalMargin = 0;

    // 是否可以响应点击事件
    public boolean enabled = true;

    public YGListItemView(Context context) {
        this(context, null);
    }

    public YGListItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YGListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        mLayoutInflater.inflate(R.layout.layout_list_item, this, true);

        // Attribute indices are 4 icon, 6 title, 0 detail, 3 extra type (default 0, hidden), 5
        // orientation (default 1) and 9 vertical margin. The margin is read in pixels and
        // truncated to int.
        TypedArray a = context.obtainStyledAttributes(attrs, styleable.YGListItemView, defStyleAttr, 0);
        Drawable icon = a.getDrawable(4);
        String titleText = a.getString(6);
        String detailText = a.getString(0);
        int extraType = a.getInteger(3, 0);
        int orientation = a.getInteger(5, 1);
        verticalMargin = (int) a.getDimension(9, 0.0F);

        a.recycle();

        iconView = findViewById(R.id.list_item_image);
        titleView = findViewById(R.id.list_item_text_view);
        detailView = findViewById(R.id.list_item_detail);
        extraContentView = findViewById(R.id.list_item_extra_view);
        redDotView = findViewById(R.id.list_item_red_dot);
        detailExtraView = findViewById(R.id.list_item_detail_extra_view);

        //初始化View
        titleView.setText(titleText);
        detailView.setText(detailText);
        // verticalMargin is read before this call so that stacked mode picks it up. With
        // orientation 1 the field already matches, so setOrientation returns without touching the
        // inflated params.
        setOrientation(orientation);
        setIconDrawable(icon);
        setExtraContentView(extraType);

    }

    private AppCompatImageView getArrowImageView() {
        AppCompatImageView imageView = new AppCompatImageView(getContext());
        imageView.setLayoutParams(getExtraLayoutParams());
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setImageResource(R.drawable.ic_right_arrow_dark_gray_8dp);

        return imageView;
    }

    /**
     * Rebuilds the extra area for the given type. Type 1 adds a new arrow image, 2 adds the shared
     * checkbox, 3 shows the empty area for setCustomView, and any other value hides it. Clearing
     * the area first removes views from an earlier type. It also lets the reused checkbox be added
     * again, since addView rejects a child that already has a parent.
     */
    private void setExtraContentView(int type) {

        // 每一次的设置都先移除内容
        extraContentView.removeAllViews();
        extraType = type;
        switch (type) {
            case 1: {
                // 添加右边的箭头
                AppCompatImageView imageView = getArrowImageView();
                extraContentView.addView(imageView);
                extraContentView.setVisibility(VISIBLE);
                break;
            }
            case 2: {
                // 添加checkBox
                if (checkBox == null) {
                    checkBox = new AppCompatCheckBox(getContext());
                    checkBox.setLayoutParams(getExtraLayoutParams());
                    checkBox.setBackground(null);
                }

                extraContentView.addView(checkBox);
                extraContentView.setVisibility(VISIBLE);
                break;
            }
            case 3: {
                extraContentView.setVisibility(VISIBLE);
                break;
            }
            default: {
                extraContentView.setVisibility(GONE);
                break;
            }
        }

        // 根据右边的View是否显示来控制detailView的右边距
        LayoutParams params = (LayoutParams) detailView.getLayoutParams();
        // goneRightMargin is the right margin ConstraintLayout applies to the detail text when its
        // right-hand target is GONE. It is 0 when the extra area is hidden and otherwise matches
        // the red dot's right margin.
        if (extraContentView.getVisibility() == GONE) {
            params.goneRightMargin = 0;
        } else {
            LayoutParams redParams = (LayoutParams) redDotView.getLayoutParams();
            params.goneRightMargin = redParams.rightMargin;
        }
    }

    public ViewGroup.LayoutParams getExtraLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Stores the gap, but applies it to the detail text only in stacked mode. In side-by-side mode
     * the value is kept for a later setOrientation(0).
     */
    public void setVerticalMargin(int verticalMargin) {
        if (this.verticalMargin == verticalMargin) {
            return;
        }
        this.verticalMargin = verticalMargin;

        LayoutParams params = (LayoutParams) detailView.getLayoutParams();
        if (orientation == 0) {
            // 纵向排列
            params.topMargin = this.verticalMargin;
        }
    }

    /**
     * Any value other than 0 means side by side. Stacked mode links the title above the detail in
     * a packed vertical chain, left-aligns the detail with the title and puts verticalMargin
     * between them. Otherwise both join a spread-inside horizontal chain tied to the parent's top
     * and bottom. In that case the detail gets bias 1 and the title's left margin, and its top
     * margin is cleared.
     */
    public void setOrientation(int orientation) {
        if (this.orientation == orientation) {
            return;
        }

        this.orientation = orientation;
        LayoutParams titleParams = (LayoutParams) titleView.getLayoutParams();
        LayoutParams detailParams = (LayoutParams) detailView.getLayoutParams();
        if (orientation == 0) {
            // 纵向排列
            {
                titleParams.horizontalChainStyle = LayoutParams.UNSET;
                titleParams.verticalChainStyle = LayoutParams.CHAIN_PACKED;

                titleParams.bottomToBottom = LayoutParams.UNSET;
                titleParams.bottomToTop = detailView.getId();
            }
            {
                detailParams.horizontalChainStyle = LayoutParams.UNSET;
                detailParams.verticalChainStyle = LayoutParams.CHAIN_PACKED;

                detailParams.leftToRight = LayoutParams.UNSET;
                detailParams.leftToLeft = titleView.getId();
                detailParams.horizontalBias = 0;

                detailParams.topToTop = LayoutParams.UNSET;
                detailParams.topToBottom = titleView.getId();

                detailParams.leftMargin = 0;
                detailParams.topMargin = verticalMargin;
            }
        } else {
            // 横向排列
            {
                titleParams.horizontalChainStyle = LayoutParams.CHAIN_SPREAD_INSIDE;
                titleParams.verticalChainStyle = LayoutParams.UNSET;

                titleParams.bottomToBottom = LayoutParams.PARENT_ID;
                titleParams.bottomToTop = LayoutParams.UNSET;
                titleParams.horizontalBias = 0;
            }
            {
                detailParams.horizontalChainStyle = LayoutParams.CHAIN_SPREAD_INSIDE;
                detailParams.verticalChainStyle = LayoutParams.UNSET;

                detailParams.leftToRight = titleView.getId();
                detailParams.leftToLeft = LayoutParams.UNSET;
                detailParams.horizontalBias = 1;

                detailParams.topToTop = LayoutParams.PARENT_ID;
                detailParams.topToBottom = LayoutParams.UNSET;

                detailParams.topMargin = 0;
                detailParams.leftMargin = titleParams.leftMargin;
            }
        }
    }

    /**
     * Adds the view only when extraType is 3, and otherwise ignores the call. Each call appends
     * another child until the extra type is set again.
     */
    public void setCustomView(View view) {
        if (extraType == 3) {
            extraContentView.addView(view);
        }

    }

    /**
     * 显示detail部分的自定义view
     * 此方法会覆盖掉 detailView
     *
     * @param view detail部分的自定义view
     */
    public void setCustomDetailView(View view) {
        // Repeated calls keep adding views to detailExtraView, and nothing in this class shows
        // detailView again.
        detailView.setVisibility(GONE);
        detailExtraView.addView(view);
        detailExtraView.setVisibility(VISIBLE);
    }

    public void setIconDrawable(Drawable drawable) {
        // A null drawable hides the icon so it takes no space.
        if (drawable == null) {
            iconView.setVisibility(GONE);
        } else {
            iconView.setImageDrawable(drawable);
            iconView.setVisibility(VISIBLE);
        }

    }

    /**
     * Null or empty titles are ignored, so this overload cannot clear the title. A String argument
     * always resolves here rather than to the CharSequence overload.
     */
    public void setTitleText(String title) {
        if (!TextUtils.isEmpty(title) && titleView != null) {
            titleView.setText(title);
        }
    }

    public void setTitleText(CharSequence title) {
        if (titleView != null && title != null) {
            titleView.setText(title);
            // Only this overload sets extra line spacing, adding ActivityStack.dpToPx(5) with a
            // multiplier of 1.
            titleView.setLineSpacing(ActivityStack.dpToPx(5.0F), 1.0f);
        }
    }

    public String getTitleText() {
        return titleView != null ? titleView.getText().toString() : "";
    }

    public void setDetail(@StringRes int res) {
        detailView.setText(res);
    }

    public void setDetail(String text) {
        detailView.setText(text);
    }

    public String getDetailText() {
        return detailView != null ? detailView.getText().toString() : "";
    }

    public void setExtraType(int type) {
        setExtraContentView(type);
    }

    public void setSwitchButtonDrawable(Drawable switchButtonDrawable) {
        if (checkBox != null) {
            checkBox.setButtonDrawable(switchButtonDrawable);
        }
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        if (checkBox != null) {
            checkBox.setOnCheckedChangeListener(listener);
        }
    }

    public boolean getChecked() {
        return checkBox != null && checkBox.isChecked();
    }

    public void setChecked(boolean checked) {
        if(checkBox != null){
            checkBox.setChecked(checked);
        }
    }

    /**
     * While disabled, returning true keeps touches from reaching the child views and sends them to
     * this row instead. This check uses the enabled field, not View.isEnabled.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !enabled;
    }

    /**
     * Also dims the row to 30% opacity when disabled and restores full opacity when enabled.
     */
    public void setViewEnable(boolean isEnable) {
        enabled = isEnable;
        if (enabled) {
            setAlpha(1);
        } else {
            setAlpha((float) 0.3);
        }
    }

    /**
     * Does the same as setRedDot.
     */
    public void setmRedDotView(int redRes) {

        redDotView.setImageResource(redRes);
    }

    public void setRedDotViewVisibility(int visibility) {
        redDotView.setVisibility(visibility);
    }

    public void setRedDot(@DrawableRes int res) {
        redDotView.setImageResource(res);
    }
}
