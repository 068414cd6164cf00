/*
 * Image view that drives its drawable's frame animation from attachment and visibility. It starts
 * the animation on attach when visible and on setVisibility(VISIBLE), and stops it on detach or
 * any other visibility. A drawable that is not an AnimationDrawable is left untouched.
 */
package ai.solvovex.app.akeetabone.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class AnimatedImageView extends AppCompatImageView {

  public AnimatedImageView(Context context) {
    super(context);
  }

  public AnimatedImageView(Context context,
      @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public AnimatedImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void setPlaying(boolean playing) {

    Drawable draw = getDrawable();
    if (!(draw instanceof AnimationDrawable)) {
      return;
    }
    try {
      AnimationDrawable ad = (AnimationDrawable) draw;
      // Stopping first means that playing true restarts from the first frame, and playing false
      // just leaves the animation stopped.
      if (ad.isRunning()) {
        ad.stop();
      }
      if (playing) {
        ad.start();
      }
    } catch (Exception e) {
      String msg = e.getMessage();
      Log.e("AnimatedImageView", TextUtils.isEmpty(msg) ? "unknown error" : msg);
    }
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (getVisibility() == View.VISIBLE) {
      setPlaying(true);
    }
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    setPlaying(false);
  }

  @Override
  public void setVisibility(int visibility) {
    super.setVisibility(visibility);
    setPlaying(visibility == View.VISIBLE);
  }
}
