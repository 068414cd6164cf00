/*
 * Lets the user name and create a room for a house and floor, and finishes with an optional result
 * carrying the new room's id. Tapping the toolbar option posts a loading state to the view model's
 * createResult and sends a create request through ArgRoomManager, passing a callback chain built
 * from the view model. NewRoomObserver watches createResult for this activity. A three-column grid
 * of recommended names fills the name field when one is tapped. Back navigation goes through
 * finishWithResult when resultRequested is set.
 */
package ai.solvovex.app.britetro.room;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.databinding.ActivityRoomAddBinding;
import ai.solvovex.app.akeetabone.base.QuickAdapter;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.star.oem.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mvvm.result.Result2;
import app.device.api.ApiCallbacks;
import app.device.api.RoomNameFallbackCallback;
import app.device.api.HouseManager;
import ai.solvovex.app.britetro.room.callback.NewRoomObserver;
import ai.solvovex.app.britetro.room.callback.NewRoomRemoteCallback;
import app.britetro.callbacks.AppUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorrovo.argracesdk.family.ArgRoomManager;

import java.util.Arrays;
import java.util.List;

@Route(path = "/room/create")
public class Britetro_NewRoomActivity extends BoneImmersiveMvvmActivity<Britetro_NewRoomViewModal, ActivityRoomAddBinding>
    implements View.OnClickListener {

  public String houseId;
  public String floor;
  public boolean resultRequested;
  public RecommendNamesAdapter recommendNamesAdapter;
  public String newRoomId;

  /**
   * Stores the house and floor under the keys "houseID" and "floor", the same keys initData reads
   * from a saved state bundle.
   */
  public static Intent createIntent(String houseId, String floor) {
    Intent intent = new Intent(MainApplication.instance, Britetro_NewRoomActivity.class);
    intent.putExtra("houseID", houseId);
    intent.putExtra("floor", floor);
    return intent;
  }

  @Override public int getLayoutId() {
    return R.layout.activity_room_add;
  }

  @Override public void initView() {

    setupToolbar(binding.tbToolbar, false, new View.OnClickListener() {
      @Override public void onClick(View v) {
        finishWithResult();
      }
    });
    binding.tbToolbar.setOptionOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        String name = binding.cetNewRoomName.getText().toString();
        // Loading is posted before the request starts; postValue hands the value to the main
        // thread, so observers see it asynchronously.
        viewModel.createResult.postValue(Result2.loading());
        HouseManager repository = viewModel.repository;
        NewRoomRemoteCallback remoteCallback = new NewRoomRemoteCallback(viewModel);
        // The typed name goes to the outer callback along with the repository, while the remote
        // callback holds the view model whose createResult is observed below.
        RoomNameFallbackCallback createCallback = new RoomNameFallbackCallback(repository, remoteCallback, name);
        // houseId and floor are read at click time, so they hold whatever initData assigned.
        ArgRoomManager.initialize().createNewRoom(houseId, name, floor,
            new ApiCallbacks.ListenerCallback<>(createCallback));
      }
    });

    GridDividerDecoration itemDecoration = new GridDividerDecoration(this);
    RecyclerView rvNames = binding.rvNewRoomRecommendNames;
    rvNames.setItemAnimator(new DefaultItemAnimator());
    // The span count of 3 must match the "% 3" column arithmetic in GridDividerDecoration.onDraw,
    // or dividers land on the wrong cells.
    GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
    rvNames.setLayoutManager(layoutManager);
    rvNames.addItemDecoration(itemDecoration);

    String[] namearray = getResources().getStringArray(R.array.new_room_recommend_names);
    recommendNamesAdapter = new RecommendNamesAdapter(Arrays.asList(namearray));
    recommendNamesAdapter.itemListener = new QuickAdapter.ItemListener() {
      @Override public void onItemClick(View view, int position) {
        // Only fills the name field; nothing is created until the toolbar option is clicked.
        binding.cetNewRoomName.setText((CharSequence) recommendNamesAdapter.getItem(position));
      }

      @Override public void onItemLongClick(View view, int position) {

      }
    };
    rvNames.setAdapter(recommendNamesAdapter);

    // Bound to this activity's lifecycle, so updates stop once it is destroyed.
    viewModel.createResult.observe(this, new NewRoomObserver(this));
  }

  /**
   * Sets RESULT_OK only when resultRequested is true, adding "newRoomId" only if it is non-empty;
   * otherwise the activity finishes without setting a result.
   */
  public final void finishWithResult() {
    if (resultRequested) {
      Intent intent = new Intent();
      if (!TextUtils.isEmpty(newRoomId)) {
        intent.putExtra("newRoomId", newRoomId);
      }
      setResult(Activity.RESULT_OK, intent);
    }
    finish();
  }

  /**
   * Any returning activity, whatever its request or result code, closes this screen with RESULT_OK
   * and no data.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    setResult(Activity.RESULT_OK);
    finish();
  }

  @Override public void onBackPressed() {
    if (resultRequested) {
      finishWithResult();
    } else {
      super.onBackPressed();
    }
  }

  @Override public void onClick(View view) {
  }

  @Override public void initData(Bundle savedInstanceState) {
    setStatusBarColor(true, getColorCompat(android.R.color.white));

    // Fields stay unset on a fresh start; a missing key restores as an empty string.
    if (savedInstanceState != null) {
      houseId = savedInstanceState.getString("houseID", "");
      floor = savedInstanceState.getString("floor", "");
    }
  }

  public static class RecommendNamesAdapter extends QuickAdapter<String> {

    public RecommendNamesAdapter(List<String> results) {
      super(results);
    }

    @Override public int getItemLayout(int viewType) {
      return R.layout.view_room_add_recommend_names_item;
    }

    @Override
    public void convert(QuickViewHolder holder, String item, int pos) {
      TextView tv = (TextView) holder.itemView;
      tv.setText(item);
    }
  }

  public static class GridDividerDecoration extends RecyclerView.ItemDecoration {

    public Drawable divider;
    public int dividerHeight;
    public final Rect decorationBounds = new Rect();

    public GridDividerDecoration(Context context) {
      divider = ContextCompat.getDrawable(context, R.drawable.divider_vertical_gray_line);
      // 30 dp in pixels, used both as every item's top gap and as the divider's starting top.
      dividerHeight = AppUtils.dpToPx(context, 30.0F);
    }

    @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
        RecyclerView.State state) {
      // Every item, including the first row, is pushed down by one divider height.
      outRect.set(0, dividerHeight, 0, 0);
    }

    // Draws a vertical divider on the right edge of every cell except the last of each row of three.
    @Override public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
      c.save();
      int top = dividerHeight;
      if (parent.getClipToPadding()) {
        top += parent.getPaddingTop();
      }
      final int childCount = parent.getChildCount();
      int column;
      for (int i = 0; i < childCount; ++i) {
        View child = parent.getChildAt(i);
        // The column comes from the index among attached child views, not the adapter position.
        column = i % 3;
        if (column == 2) {
          continue;
        }
        parent.getLayoutManager().getDecoratedBoundsWithMargins(child, decorationBounds);
        // At each new row after the first, top advances by one cell height plus one gap. Example:
        // 90 px gap, 200 px cells, no padding: row 0 starts at 90, row 1 at 90 + 200 + 90 = 380.
        if (column == 0 && i > 0) {
          top += child.getMeasuredHeight() + dividerHeight;
        }
        // Adding translationX keeps the divider aligned with a child that is mid-animation; the
        // divider's intrinsic width extends leftward from that edge.
        int right = decorationBounds.right + Math.round(child.getTranslationX());
        int left = right - divider.getIntrinsicWidth();
        int bottom = decorationBounds.bottom;
        divider.setBounds(left, top, right, bottom);
        divider.draw(c);
      }

      c.restore();
    }
  }
}
