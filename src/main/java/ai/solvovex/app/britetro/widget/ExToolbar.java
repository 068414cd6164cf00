/*
 * Replaces the Toolbar's own title, subtitle, navigation and menu display with a horizontal row of
 * its own views: a fixed-width left text, a weighted title, and a fixed-width right text or icon.
 * Construction reads the custom attributes, builds the row, then runs applyConfiguration.
 * applyConfiguration sets visibility from leftMode and rightMode and flushes any title settings
 * that arrived before titleView existed. Those early calls are parked in pendingProperties by the
 * title setters. Later calls to setOptionType, setNavigationIcon and the show/hide methods adjust
 * the same views and rely on leftMode and rightMode staying in step with them.
 */
package ai.solvovex.app.britetro.widget;

import ai.star.oem.R;

import app.britetro.callbacks.AppUtils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.widget.Toolbar;

import java.util.HashMap;
import java.util.Map;

public class ExToolbar extends Toolbar {

    /**
     * Holds the title, title colour and title appearance set while titleView is still null, that
     * is, before initAttributes runs. It has no field initializer, so entries put while the
     * superclass constructor runs are not wiped when this class's initializers run.
     * applyConfiguration empties it and sets it to null.
     */
    public Map<String, Object> pendingProperties;

    // 1: 由导航图标决定, 2: 显示左侧文字, 其他: 不可见
    public int leftMode = 0;
    /**
     * Text for leftView, read from attributes and reapplied on each applyConfiguration.
     */
    public CharSequence leftText;
    /**
     * Last listener given to setNavigationOnClickListener; applyConfiguration attaches it to
     * leftView so the left text acts as the navigation button, and it is null until that setter is
     * called.
     */
    public OnClickListener navigationClickListener;
    public TextView titleView;
    public TextView leftView;
    // 1: 保留菜单, 2: 显示图标, 3: 显示文字, 其他: 不可见
    public int rightMode = 0;
    /**
     * Changed afterwards only through setOptionText while rightMode is 3.
     */
    public CharSequence rightText;
    public ImageView optionImage;
    public TextView rightView;

    public ExToolbar(@NonNull Context context) {
        this(context, null);
    }

    public ExToolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public ExToolbar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * A style resource of 0 falls back to the platform textViewStyle attribute, while a non-zero
     * one is used directly as the default style. Either way the view is single-line and ellipsized
     * at the end, so long text stays on one line inside the fixed-width slots.
     */
    public final TextView createTextView(Context context, int layout) {
        TextView view = new TextView(context, null, layout == 0 ? android.R.attr.textViewStyle : 0, layout);
        view.setSingleLine();
        view.setEllipsize(TextUtils.TruncateAt.END);
        return view;
    }

    /**
     * 禁用右侧功能键
     */
    public void disableOptions() {
        // The null checks cover calls made before initAttributes has created the views.
        if (rightView != null) {
            rightView.setEnabled(false);
        }
        if (optionImage != null) {
            optionImage.setEnabled(false);
        }
    }

    /**
     * 启用右侧功能键
     */
    public void enableOptions() {
        if (rightView != null) {
            rightView.setEnabled(true);
        }
        if (optionImage != null) {
            optionImage.setEnabled(true);
        }
    }

    /**
     * 保证缓存map 一定存在
     */
    public final void ensurePendingProperties() {
        if (pendingProperties == null) {
            pendingProperties = new HashMap<>();
        }
    }

    /**
     * 隐藏左侧返回键
     */
    public void applyLeftVisibility() {
        // In mode 2 only the text is hidden. In mode 1, clearing the icon goes through the
        // overridden setNavigationIcon, which then marks leftView INVISIBLE so its slot stays
        // reserved. Other modes are left as they are.
        if (leftMode == 2 && leftView != null) {
            leftView.setVisibility(View.INVISIBLE);
        }
        if (leftMode == 1 && leftView != null) {
            this.setNavigationIcon(null);
        }
    }

    /**
     * 隐藏右侧功能键
     */
    public void hideRightOption() {
        // Mode 1 (menu) and unknown modes are not touched; INVISIBLE keeps the 85dp slot, so the
        // weighted title does not widen.
        if (rightMode == 3 && rightView != null) {
            rightView.setVisibility(View.INVISIBLE);
        }
        if (rightMode == 2 && optionImage != null) {
            optionImage.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Must run after the superclass constructor and before applyConfiguration, because
     * applyConfiguration dereferences leftView, rightView and optionImage, which are created here.
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        // 读取自定义属性
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ExToolbar);
        // Values are read by styleable index, so the indices must match the attribute order of the
        // ExToolbar styleable; the array is recycled only after every value has been copied out.
        leftText = array.getText(0);
        rightText = array.getText(5);
        leftMode = array.getInteger(2, 0);
        rightMode = array.getInteger(7, 0);
        Drawable rightIcon = array.getDrawable(3);
        int leftStyle = array.getResourceId(1, 0);
        int titleStyle = array.getResourceId(9, 0);
        int rightStyle = array.getResourceId(6, 0);
        int iconStyle = array.getResourceId(4, 0);
        array.recycle();
        // 布局参数
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        // 左右按钮固定宽度
        int fixdPadding = AppUtils.dpToPx(context, 10);
        int fixLengthSize = AppUtils.dpToPx(context, 85);
        LinearLayout.LayoutParams fixdParams = new LinearLayout.LayoutParams(fixLengthSize, LinearLayout.LayoutParams.MATCH_PARENT);
        LinearLayout.LayoutParams flexParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        flexParams.weight = 1;
        // 添加控件
        leftView = createTextView(context, leftStyle);
        leftView.setPadding(fixdPadding, 0, fixdPadding, 0);
        layout.addView(leftView, fixdParams);
        titleView = createTextView(context, titleStyle);
        layout.addView(titleView, flexParams);
        rightView = createTextView(context, rightStyle);
        rightView.setPadding(fixdPadding, 0, fixdPadding, 0);
        layout.addView(rightView, fixdParams);
        optionImage = new ImageView(context, null, 0, iconStyle);
        optionImage.setScaleType(ImageView.ScaleType.CENTER);
        int ivPaddingStart = optionImage.getPaddingStart();
        int ivPaddingTop = optionImage.getPaddingTop();
        int ivPaddingEnd = optionImage.getPaddingEnd();
        int ivPaddingBottom = optionImage.getPaddingBottom();
        // Only sides that the icon style leaves at 0 get the 20dp default. For example, start 0
        // and end 8px become start 20dp and end 8px, and top and bottom are kept.
        if (ivPaddingStart == 0 || ivPaddingEnd == 0) {
            int def = AppUtils.dpToPx(context, 20);
            ivPaddingStart = ivPaddingStart == 0 ? def : ivPaddingStart;
            ivPaddingEnd = ivPaddingEnd == 0 ? def : ivPaddingEnd;
            optionImage.setPadding(ivPaddingStart, ivPaddingTop, ivPaddingEnd, ivPaddingBottom);
        }
        layout.addView(optionImage, fixdParams);
        addView(layout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Runs before the built-in title is cleared, so pending title values reach titleView. The
        // super.setTitle(null) that follows touches only the superclass title, not titleView.
        applyConfiguration(context, rightIcon);
        // 隐藏默认标题
        super.setTitle(null);
        super.setSubtitle(null);
        // The platform navigation button is kept only in left mode 1, and menu items inflated
        // earlier are kept only in right mode 1.
        if (leftMode != 1) {
            super.setNavigationIcon(null);
        }
        if (rightMode != 1) {
            Menu menu = super.getMenu();
            if (menu != null) {
                menu.clear();
            }
        }
    }

    @Override
    public CharSequence getTitle() {
        // Reads titleView once it exists, because setTitle no longer forwards to the superclass;
        // before that it returns the superclass title.
        if (titleView != null) {
            return titleView.getText();
        }
        return super.getTitle();
    }

    /**
     * Lays out the row again from the current modes, texts and icon, and can be called repeatedly
     * (setOptionType does this). The pending-property block only runs when entries are waiting.
     */
    public final void applyConfiguration(Context context, Drawable rightIcon) {
        // 左征用Navigation区域
        leftView.setOnClickListener(navigationClickListener);
        if (leftMode == 1) {
            // 设置了导航图标时隐藏左侧文字
            leftView.setVisibility(getNavigationIcon() == null ? View.INVISIBLE : View.GONE);
        } else if (leftMode == 2) {
            leftView.setVisibility(View.VISIBLE);
        } else {
            leftView.setVisibility(View.INVISIBLE);
        }
        leftView.setText(leftText);
        // 右征用overflow区域
        if (rightMode == 1) {
            rightView.setVisibility(View.GONE);
            optionImage.setVisibility(View.GONE);
        } else if (rightMode == 2) {
            // Modes 2 and 3 close any open overflow menu, since the right slot now shows this
            // view's own icon or text.
            super.hideOverflowMenu();
            rightView.setVisibility(View.GONE);
            optionImage.setVisibility(View.VISIBLE);
        } else if (rightMode == 3) {
            super.hideOverflowMenu();
            rightView.setVisibility(View.VISIBLE);
            optionImage.setVisibility(View.GONE);
        } else {
            // Unknown modes, including the default 0, reserve the right slot but show nothing in
            // it.
            rightView.setVisibility(View.INVISIBLE);
            optionImage.setVisibility(View.GONE);
        }
        rightView.setText(rightText);
        optionImage.setImageDrawable(rightIcon);

        // 处理延迟属性
        if (pendingProperties != null && !pendingProperties.isEmpty()) {
            // The appearance is applied before the colour, so an explicitly set colour is not
            // overridden by the appearance's colour. The title is written back through toString,
            // so any text styling spans are dropped.
            Object value = pendingProperties.get("titleTextAppearance");
            if (value != null) {
                int resid = AppUtils.parseIntOrZero(value.toString());
                titleView.setTextAppearance(context, resid);
            }
            value = pendingProperties.get("titleTextColor");
            if (value instanceof ColorStateList) {
                titleView.setTextColor((ColorStateList) value);
            }
            value = pendingProperties.get("title");
            if (value != null) {
                titleView.setText(value.toString());
            }
            // Once the map is nulled, later title setters go straight to titleView and a second
            // applyConfiguration skips this block.
            pendingProperties.clear();
            pendingProperties = null;
        }
    }

    /**
     * 显示右侧功能键
     */
    public void showRightOption() {
        if (rightMode == 3 && rightView != null) {
            rightView.setVisibility(View.VISIBLE);
        }
        if (rightMode == 2 && optionImage != null) {
            optionImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 同步左侧文字按钮的显示状态
     */
    @Override
    public void setNavigationIcon(@Nullable Drawable icon) {
        // May run from the superclass constructor before leftView exists, hence the null check.
        // Afterwards it repeats applyConfiguration's left-visibility rules, so the text slot
        // follows the icon.
        super.setNavigationIcon(icon);
        if (leftView != null) {
            if (leftMode == 1) {
                leftView.setVisibility(getNavigationIcon() == null ? View.INVISIBLE : View.GONE);
            } else if (leftMode == 2) {
                leftView.setVisibility(View.VISIBLE);
            } else {
                leftView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void setNavigationOnClickListener(OnClickListener listener) {
        // Also stored so that applyConfiguration can attach it to leftView again after a later
        // re-layout.
        super.setNavigationOnClickListener(listener);
        navigationClickListener = listener;
        if (leftView != null) {
            leftView.setOnClickListener(listener);
        }
    }

    /**
     * Both right views share the same listener; only the one visible in the current mode can
     * receive clicks.
     */
    public void setOptionOnClickListener(OnClickListener listener) {
        if (rightView != null) {
            rightView.setOnClickListener(listener);
        }
        if (optionImage != null) {
            optionImage.setOnClickListener(listener);
        }
    }

    public void setOptionText(@StringRes int resid) {
        setOptionText(getContext().getText(resid));
    }

    /**
     * 设置右侧的展开类型
     */
    public void setOptionType(int mode) {
        // Passes in the drawable already on optionImage so the icon survives the re-layout;
        // leftView's listener and both texts are reapplied as well.
        rightMode = mode;
        applyConfiguration(getContext(), optionImage.getDrawable());
    }

    public void setOptionText(CharSequence text) {
        // Ignored outside mode 3, and rightText then keeps its old value.
        if (rightMode == 3 && rightView != null) {
            rightText = text;
            rightView.setText(text);
        }
    }

    public void setRightOptionTextColor(@ColorInt int color) {
        // Assumes initAttributes has already run, since rightView is not null-checked here.
        rightView.setTextColor(ColorStateList.valueOf(color));
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        // ignore subtitle
    }

    /**
     * Before titleView exists, the value is parked in pendingProperties; a later call replaces the
     * earlier value under the same key.
     */
    @Override
    public void setTitle(CharSequence title) {
        if (titleView != null) {
            titleView.setText(title);
        } else {
            ensurePendingProperties();
            pendingProperties.put("title", title);
        }
    }

    @Override
    public void setTitleTextAppearance(Context context, @StyleRes int resId) {
        if (titleView != null) {
            titleView.setTextAppearance(context, resId);
        } else {
            ensurePendingProperties();
            // Stored boxed as an Integer and read back from its string form in applyConfiguration.
            pendingProperties.put("titleTextAppearance", resId);
        }
    }

    @Override
    public void setTitleTextColor(@ColorInt int color) {
        // Wrapped as a single-colour ColorStateList, so both overloads share one pending key.
        setTitleTextColor(ColorStateList.valueOf(color));
    }

    @Override
    public void setTitleTextColor(@NonNull ColorStateList color) {
        if (titleView != null) {
            titleView.setTextColor(color);
        } else {
            ensurePendingProperties();
            pendingProperties.put("titleTextColor", color);
        }
    }

    @Override
    public void setTitle(@StringRes int resId) {
        setTitle(getContext().getText(resId));
    }
}
