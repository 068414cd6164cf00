/*
 * Base activity that hosts a subclass layout below a spacer view sized to the status bar, so the
 * screen can paint its own status-bar background. onCreate installs a fixed container layout and
 * sizes the spacer from the system dimension. It then inflates getLayoutId() into the content
 * frame through data binding and resolves the view model class from the first type argument of the
 * direct superclass. Last, it calls initData with the intent extras, then initView. The status-bar
 * helpers recolour or repaint the spacer and switch the icon shade on API 23 and later. A tap
 * outside a focused text field clears focus and hides the soft keyboard.
 */
package ai.solvovex.app.akeetabone.mvvm;

import ai.star.oem.R;
import ai.solvovex.app.akeetabone.base.BoneActivity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.mvvm.result.ViewModelFactory;
import app.britetro.callbacks.AppUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BoneImmersiveMvvmActivity<VM extends BoneViewModel, VDB extends ViewDataBinding>
    extends BoneActivity {

  /**
   * Created in onCreate only if still null, so a value a subclass assigns before calling
   * super.onCreate is kept.
   */
  public VM viewModel;
  public VDB binding;

  public LinearLayout screenContainer;
  public View statusBarPlace;
  public FrameLayout contentContainer;

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // Only the first down of a gesture is checked; moves and ups pass straight through.
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      View v = getCurrentFocus();
      if (AppUtils.isTouchOutsideEditText(v, ev)) {
        v.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(
            Context.INPUT_METHOD_SERVICE);
        //noinspection ConstantConditions
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
      }
    }
    // The event is still dispatched normally, so the tapped view receives it even after the
    // keyboard is hidden.
    return super.dispatchTouchEvent(ev);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Calls the superclass directly because this class's own setContentView override ignores its
    // argument.
    super.setContentView(R.layout.activity_compat_status_bar);

    screenContainer = findViewById(R.id.ll_screen_place);
    statusBarPlace = findViewById(R.id.view_status_bar_place);
    contentContainer = findViewById(R.id.frame_layout_content_place);

    // The spacer takes the status bar's pixel height, or 0 when the system dimension cannot be
    // found.
    ViewGroup.LayoutParams layoutParams = statusBarPlace.getLayoutParams();
    layoutParams.height = getStatusBarHeight();
    statusBarPlace.setLayoutParams(layoutParams);

    // With attachToRoot true, the subclass layout goes inside the content frame rather than
    // replacing the window content.
    binding = DataBindingUtil
        .inflate(LayoutInflater.from(this), getLayoutId(), contentContainer, true);
    binding.setLifecycleOwner(this);

    // Uses the first type argument of the direct superclass; if that superclass is not
    // parameterised, as with a non-generic intermediate class, the plain BoneViewModel is
    // requested instead.
    if (viewModel == null) {
      Class<VM> vmClass = (Class<VM>) BoneViewModel.class;
      Type type = getClass().getGenericSuperclass();
      if (type instanceof ParameterizedType) {
        vmClass = (Class<VM>) ((ParameterizedType) type).getActualTypeArguments()[0];
      }
      // The project's ViewModelFactory is handed this activity; the provider stores the result in
      // the activity's ViewModelStore, which survives configuration changes.
      ViewModelProvider provider = new ViewModelProvider(this,
          new ViewModelFactory(this));
      viewModel = provider.get(vmClass);
    }
    // initData runs before initView, and both run after binding and viewModel are set; extras may
    // be null when the intent carried none.
    initData(getIntent().getExtras());
    initView();

  }

  /**
   * getIdentifier returns 0 when the platform has no such dimension, and then this returns 0
   * instead of throwing.
   */
  public int getStatusBarHeight() {
    int result = 0;
    int statusBarHeightResId = getResources()
        .getIdentifier("status_bar_height", "dimen", "android");
    if (statusBarHeightResId > 0) {
      result = getResources().getDimensionPixelSize(statusBarHeightResId);
    }
    return result;
  }

  public abstract void initView();

  public abstract void initData(Bundle bundle);

  /**
   * On API 23 and later the icon shade is set through setStatusBarDark. Below that no icon change
   * is made, and a white background with needDarkStatusBar is swapped for light grey: WHITE
   * becomes LTGRAY, while any other colour passes unchanged.
   */
  public void setStatusBarColor(boolean needDarkStatusBar, @ColorInt int bgColor) {
    int tintColor = bgColor;
    if (needDarkStatusBar) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        setStatusBarDark(true);
      } else if (bgColor == Color.WHITE) {
        tintColor = Color.LTGRAY;
      }
    } else {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        setStatusBarDark(false);
      }
    }
    // The spacer is still null before onCreate has run, so earlier calls change nothing.
    if (statusBarPlace != null) {
      statusBarPlace.setBackgroundColor(tintColor);
    }
  }

  public void setStatusBarBackground(boolean lightMode, BitmapDrawable bitmapDrawable) {
    if (bitmapDrawable == null) {
      return;
    }

    Bitmap bitmap = bitmapDrawable.getBitmap();
    if (bitmap == null) {
      return;
    }

    // lightMode requests dark icons, matching needDarkStatusBar in setStatusBarColor; below API 23
    // the icon shade is left alone.
    if (lightMode) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        setStatusBarDark(true);
      }
    } else {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        setStatusBarDark(false);
      }
    }

    // Cuts a full-width strip 10 pixels high from the top edge, which the spacer then stretches to
    // its own size; an image shorter than 10 pixels makes createBitmap throw.
    Bitmap statusBar = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), 10);
    BitmapDrawable bitmapDrawableBg = new BitmapDrawable(statusBar);
    if (statusBarPlace != null) {
      statusBarPlace.setBackground(bitmapDrawableBg);
    }
  }

  public void setStatusBarVisible(boolean visible) {
    if (statusBarPlace != null) {
      statusBarPlace.setVisibility(visible ? View.GONE : View.VISIBLE);
    }
  }

  /**
   * Read only by applySystemUiFlags; set it to true before that call to keep the navigation bar
   * shown.
   */
  public boolean navigationBarVisible;

  /**
   * Lays content out behind the status bar and, unless navigationBarVisible is set, hides the
   * navigation bar too (immersive sticky).
   */
  public void applySystemUiFlags() {
    View decorView = getWindow().getDecorView();
    // Existing flags are OR-ed in, so flags set elsewhere are kept rather than cleared.
    int flags = decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
    if (!navigationBarVisible) {
      flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
    }
    decorView.setSystemUiVisibility(flags);
  }

  /**
   * Must name a data-binding layout, since onCreate uses the generated binding at once.
   */
  public abstract int getLayoutId();

  /**
   * Final and empty, so subclasses cannot replace the container layout; their content comes only
   * from getLayoutId.
   */
  @Override
  public final void setContentView(@LayoutRes int layoutResID) {
  }
}
