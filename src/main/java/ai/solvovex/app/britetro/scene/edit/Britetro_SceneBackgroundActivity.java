/*
 * Lets the user pick one of eighteen scene backgrounds from a two-column grid and returns the
 * choice to the caller. initData reads the current id from the "bgScenePicId" extra and builds the
 * TimeSlot list. The adapter treats each slot's hour as the id and its minute as the drawable.
 * initData checks the slot whose hour matches the id, then wires the adapter, whose select
 * callback updates selectedPicId. The toolbar back action and the system back press both return
 * selectedPicId under "bgScenePicId" with result code 200.
 */
package ai.solvovex.app.britetro.scene.edit;

import ai.solvovex.app.britetro.databinding.ActivitySceneBackgroundBinding;
import ai.solvovex.app.britetro.scene.edit.adapter.Britetro_SceneBackgroundAdapter;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.star.oem.R;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.timer.model.TimeSlot;
import app.text.TextHelper;

import java.util.ArrayList;
import java.util.List;

public class Britetro_SceneBackgroundActivity
        extends BoneImmersiveMvvmActivity<Britetro_SceneBackgroundViewModel, ActivitySceneBackgroundBinding>
        implements View.OnClickListener {
    /**
     * Used when the launching intent has no "bgScenePicId" extra, so the slot with hour 0 starts
     * checked.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * This same instance is handed to the adapter, so the enabled flags the adapter changes are
     * the ones held here.
     */
    public List<TimeSlot> sceneBackgrounds = new ArrayList<>();
    /**
     * Starts as the incoming extra and changes only when the adapter reports a newly checked item.
     * Unchecking an item leaves it unchanged, so the last chosen id is still returned.
     */
    public int selectedPicId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scene_background;
    }

    @Override
    public void initView() {
        // The toolbar navigation returns the result exactly as onBackPressed does, so both exits
        // deliver the same id.
        setupToolbar(binding.tbToolbar, false, v -> {
            Intent intent = new Intent();
            intent.putExtra("bgScenePicId", selectedPicId);
            setResult(200, intent);
            finish();
        });

    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("bgScenePicId", selectedPicId);
        setResult(200, intent);
        // The result has to be set before the activity finishes, or the caller does not receive
        // it.
        super.onBackPressed();
        finish();
    }

    @Override
    public void initData(Bundle bundle) {
        setStatusBarColor(true, getColorCompat(android.R.color.white));
        selectedPicId = getIntent().getIntExtra("bgScenePicId", DEFAULT_INDEX);

        // The adapter binds by list position, so the order of these calls is the order of the
        // grid.
        TextHelper.addNewItemToList(0, R.mipmap.bg_scene_1, false, sceneBackgrounds);
        TextHelper.addNewItemToList(1, R.mipmap.bg_scene_2, false, sceneBackgrounds);
        TextHelper.addNewItemToList(2, R.mipmap.bg_scene_3, false, sceneBackgrounds);
        TextHelper.addNewItemToList(3, R.mipmap.bg_scene_4, false, sceneBackgrounds);
        TextHelper.addNewItemToList(4, R.mipmap.bg_scene_5, false, sceneBackgrounds);
        TextHelper.addNewItemToList(5, R.mipmap.bg_scene_6, false, sceneBackgrounds);
        TextHelper.addNewItemToList(6, R.mipmap.bg_scene_7, false, sceneBackgrounds);
        TextHelper.addNewItemToList(7, R.mipmap.bg_scene_8, false, sceneBackgrounds);
        TextHelper.addNewItemToList(8, R.mipmap.bg_scene_9, false, sceneBackgrounds);
        TextHelper.addNewItemToList(9, R.mipmap.bg_scene_10, false, sceneBackgrounds);
        TextHelper.addNewItemToList(10, R.mipmap.bg_scene_11, false, sceneBackgrounds);
        TextHelper.addNewItemToList(11, R.mipmap.bg_scene_12, false, sceneBackgrounds);
        TextHelper.addNewItemToList(12, R.mipmap.bg_scene_13, false, sceneBackgrounds);
        TextHelper.addNewItemToList(13, R.mipmap.bg_scene_14, false, sceneBackgrounds);
        TextHelper.addNewItemToList(14, R.mipmap.bg_scene_15, false, sceneBackgrounds);
        TextHelper.addNewItemToList(15, R.mipmap.bg_scene_16, false, sceneBackgrounds);
        TextHelper.addNewItemToList(16, R.mipmap.bg_scene_17, false, sceneBackgrounds);
        TextHelper.addNewItemToList(17, R.mipmap.bg_scene_18, false, sceneBackgrounds);

        // If no slot's hour equals the incoming id (for example 25), nothing is checked, but that
        // id is still returned unless the user picks another.
        for (TimeSlot dashboard : sceneBackgrounds) {
            if (dashboard.hour == selectedPicId) {
                dashboard.enabled = true;
            }
        }
        // Two columns put even positions in the left column and odd positions in the right, which
        // the decoration below relies on.
        binding.rvBackground.setLayoutManager(new GridLayoutManager(this, 2));
        // 设置分割线
        binding.rvBackground.addItemDecoration(new RecyclerView.ItemDecoration() {
            // Converts dp to pixels with the screen density; at density 3.0, toPx(10) is 30 and
            // toPx(7) is 21.
            public final int toPx(int dp) {
                return Math.round(getResources().getDisplayMetrics().density * dp);
            }

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // Positions 0 and 1 form the first row and get no top gap. Every later row is
                // pushed down by 10dp.
                if (parent.getChildAdapterPosition(view) == 0 || parent.getChildAdapterPosition(view) == 1) {
                    outRect.top = 0;
                } else {
                    outRect.top = toPx(10);
                }
                // Each item gets 7dp only on its inner side, so the two columns are 14dp apart and
                // the outer edges have no margin.
                if (parent.getChildAdapterPosition(view) % 2 == 0) {
                    outRect.right = toPx(7);
                } else if (parent.getChildAdapterPosition(view) % 2 == 1) {
                    outRect.left = toPx(7);
                }
            }
        });
        // The callback fires only when an unchecked item is tapped, with that slot's hour.
        Britetro_SceneBackgroundAdapter adapter = new Britetro_SceneBackgroundAdapter(this, sceneBackgrounds, new Britetro_SceneBackgroundAdapter.OnBackgroundSelectListener() {
            @Override
            public void onBackgroundSelect(int picId) {
                selectedPicId = picId;
            }
        });
        binding.rvBackground.setAdapter(adapter);
    }

    /**
     * Nothing is registered with this listener, so the method has no effect.
     */
    @Override
    public void onClick(View v) {

    }
}
