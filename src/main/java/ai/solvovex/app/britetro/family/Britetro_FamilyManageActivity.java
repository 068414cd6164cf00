/*
 * Screen listing the families the user owns and the families they joined, in two lists with
 * separate adapters. Both lists are filled by FamilyManageObserver from the view model's
 * familiesLiveData. Tapping an item opens the settings screen with request code 1000, and the menu
 * item opens the new-family screen with 1001. A successful return from either sets familiesChanged
 * and reloads; going back then finishes with RESULT_OK instead of the default back handling.
 */
package ai.solvovex.app.britetro.family;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.data.model.Britetro_SimpleFamilyModel;
import ai.solvovex.app.britetro.databinding.ActivityFamilyManageBinding;
import ai.solvovex.app.britetro.utils.ToastUtil;
import ai.solvovex.app.akeetabone.base.QuickAdapter;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.star.oem.R;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.britetro.family.callback.FamilyManageObserver;

/**
 * <pre>
 *     @description 家庭管理
 * </pre>
 */
public class Britetro_FamilyManageActivity
        extends BoneImmersiveMvvmActivity<Britetro_FamilyManageViewModal, ActivityFamilyManageBinding>
        implements View.OnClickListener {

    /**
     * Holds the owned families; its item count is passed on as myselfFamilyCount, and its size
     * caps new families at 20.
     */
    public Britetro_ManagedFamiliesAdapter myselfAdapter;
    public Britetro_ManagedFamiliesAdapter joinedAdapter;
    /**
     * Set only after a child screen returns RESULT_OK; read by handleBackPressed.
     */
    public boolean familiesChanged = false;

    /**
     * Shared by the toolbar back button and onBackPressed. When families changed, it sets
     * RESULT_OK and finishes. Otherwise it runs the superclass back handling through
     * superOnBackPressed.
     */
    public static void handleBackPressed(Britetro_FamilyManageActivity activity) {
        // 设置返回值
        if (activity.familiesChanged) {
            activity.setResult(RESULT_OK);
            activity.finish();
        } else {
            activity.superOnBackPressed();
        }
    }

    /**
     * 跳转家庭设置界面
     *
     * @param activity 当前界面
     * @param item     设置对应的房屋信息
     */
    public static void openFamilySettings(Britetro_FamilyManageActivity activity, Britetro_SimpleFamilyModel item) {
        // 家庭ID
        String familyID = item.getId();
        // 当前家庭总数
        int myselfFamilyCount = activity.myselfAdapter.getItemCount();
        Intent intent = new Intent(MainApplication.instance, Britetro_FamilySettingsActivity.class);
        intent.putExtra("familyID", familyID);
        // Always the count of owned families, whichever list the tapped family came from.
        intent.putExtra("myselfFamilyCount", myselfFamilyCount);
        // Request code 1000 is matched in onActivityResult to mark the list changed and reload it.
        activity.startActivityForResult(intent, 1000);
    }

    @Override
    public void initView() {
        // 设置标题栏返回按钮
        setupToolbar(binding.tbToolbar, true, v -> handleBackPressed(this));
        // 点击事件
        QuickAdapter.ItemListener myselfListener = new QuickAdapter.ItemListener() {
            @Override
            public void onItemClick(View v, int position) {
                Britetro_SimpleFamilyModel item = myselfAdapter.getItem(position);
                openFamilySettings(Britetro_FamilyManageActivity.this, item);
            }

            @Override
            public void onItemLongClick(View v, int position) {

            }
        };
        // 点击事件
        QuickAdapter.ItemListener joinedListener = new QuickAdapter.ItemListener() {
            @Override
            public void onItemClick(View v, int position) {
                Britetro_SimpleFamilyModel item = joinedAdapter.getItem(position);
                openFamilySettings(Britetro_FamilyManageActivity.this, item);
            }

            @Override
            public void onItemLongClick(View v, int position) {

            }
        };
        // 我的家庭
        RecyclerView rvFamilyMyselfList = binding.rvFamilyMyselfList;
        rvFamilyMyselfList.setItemAnimator(new DefaultItemAnimator());
        rvFamilyMyselfList.setLayoutManager(new LinearLayoutManager(this));
        myselfAdapter = new Britetro_ManagedFamiliesAdapter();
        myselfAdapter.itemListener = myselfListener;
        rvFamilyMyselfList.setAdapter(myselfAdapter);
        // 加入的家庭
        RecyclerView rvFamilyJoinedList = binding.rvFamilyJoinedList;
        rvFamilyJoinedList.setItemAnimator(new DefaultItemAnimator());
        rvFamilyJoinedList.setLayoutManager(new LinearLayoutManager(this));
        joinedAdapter = new Britetro_ManagedFamiliesAdapter();
        joinedAdapter.itemListener = joinedListener;
        rvFamilyJoinedList.setAdapter(joinedAdapter);
        // 加载家庭列表
        viewModel.familiesLiveData.observe(this, new FamilyManageObserver(this));
        // Initial load; results reach the adapters through the observer registered just above.
        loadFamilies();
    }

    public final void loadFamilies() {
        // 获取当前登录用户名
        SharedPreferences preferences =
                getSharedPreferences("LOGIN_USER_CONFIG", Context.MODE_PRIVATE);
        preferences.edit().apply();
        preferences.getString("LOGIN_USER_NAME", null);
        // Posts a loading state, then success or failure, to familiesLiveData, which the observer
        // from initView receives.
        viewModel.loadFamilies();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed child screens leave the lists and familiesChanged untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        // 1000 comes from family settings and 1001 from the new-family screen; both lead to the
        // same reload.
        if (requestCode == 1000) {
            // 刷新家庭列表
            familiesChanged = true;
            loadFamilies();
        } else if (requestCode == 1001) {
            // 刷新家庭列表
            familiesChanged = true;
            loadFamilies();
        }
    }

    @Override
    public void onBackPressed() {
        handleBackPressed(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_family_manage_options, menu);
        MenuItem newItem = menu.findItem(R.id.menu_item_new_item);
        // A menu item with a custom action view does not trigger onOptionsItemSelected by itself,
        // so the view's click is forwarded there.
        newItem.getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptionsItemSelected(newItem);
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        if (itemId == R.id.menu_item_new_item) {
            // Creating a family is allowed only when the owned list exists and holds fewer than 20
            // families. With 19 the new-family screen opens; with 20, or with a null adapter, the
            // hint toast shows.
            if (myselfAdapter != null && myselfAdapter.getItems().size() < 20) {
                // 页面启动
                Intent intent = new Intent(MainApplication.instance, Britetro_NewFamilyActivity.class);
                startActivityForResult(intent, 1001);
            } else {
                // 提示最多添加20个家庭
                ToastUtil.showTypedToast(ToastUtil.ToastType.HINT, getString(R.string.add_family_up));
            }
            // Returning true marks the menu event as handled, so it is not passed on.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 状态栏颜色
        setStatusBarColor(true, getColorCompat(android.R.color.white));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_family_manage;
    }

    /**
     * Lets the static handleBackPressed reach the superclass back handling, which it cannot call
     * through super itself.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
