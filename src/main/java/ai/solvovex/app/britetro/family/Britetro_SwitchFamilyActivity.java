/*
 * Lets the user pick the current family from two lists, families the user owns and families the
 * user joined, and hands the choice back to the screen that started it. initView wires both lists,
 * observes the view model's LiveData and subscribes to a family-list source on an IO thread.
 * updateFamilyLists splits incoming families by ownership and marks the row whose id matches
 * familyId. Tapping a row saves the ownership flag to preferences and finishes, returning
 * familyID, familyName and forceRefresh only when the id changed. An OK result from the manage
 * screen, or a removal event for a family other than the current one, reloads the lists through
 * the view model.
 */
package ai.solvovex.app.britetro.family;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.data.model.Britetro_SimpleFamilyModel;
import ai.solvovex.app.britetro.databinding.ActivitySwitchFamilyBinding;
import ai.solvovex.app.akeetabone.base.QuickAdapter;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.star.oem.R;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.britetro.family.callback.SwitchFamilyLoadObserver;
import app.britetro.family.callback.SwitchFamilyRefreshObserver;
import app.britetro.family.callback.SwitchFamilyViewModalCallback;
import app.device.api.FamilyListObserver;
import app.device.api.FamilyListSource;
import app.device.api.HouseManager;
import app.event.HouseRemovedEvent;

import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Britetro_SwitchFamilyActivity extends BoneImmersiveMvvmActivity<Britetro_SwitchFamilyViewModal, ActivitySwitchFamilyBinding> implements View.OnClickListener {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Id and name of the chosen family; ids are compared case-insensitively, both to tell whether
     * a tap is a real change and to pick the row that gets the check mark.
     */
    public String familyName;
    public String familyId;
    /**
     * Set to true only after the manage screen returns OK; from then on, back navigation returns a
     * result even if the family was not changed.
     */
    public boolean forceRefresh;//是否需要强制刷新

    /**
     * The two adapters share one logical selection: selecting in one sets the other to -1, so at
     * most one check mark shows across both lists.
     */
    public Britetro_SwitchedFamiliesAdapter myselfAdapter;
    public Britetro_SwitchedFamiliesAdapter joinedAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_switch_family;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The root background must be a BitmapDrawable, or this cast throws a ClassCastException.
        setStatusBarBackground(true, (BitmapDrawable) binding.clSwitchFamilyRoot.getBackground());

        // These keys match the extras that finishWithResult returns, and a missing key gives ""
        // instead of null.
        if (null != savedInstanceState) {
            familyId = savedInstanceState.getString("familyID", "");
            familyName = savedInstanceState.getString("familyName", "");
        }

        // Registration is paired with the unregister in onDestroy; because the subscriber is
        // sticky, a removal event posted before this screen opened is delivered here at once.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        setupToolbar(binding.tbToolbar, false, view -> onBackPressed());

        RecyclerView recyclerView = this.binding.rvFamilyMyselfList;
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        myselfAdapter = new Britetro_SwitchedFamiliesAdapter();
        myselfAdapter.itemListener = new QuickAdapter.ItemListener() {
            @Override
            public void onItemClick(View v, int position) {
                Britetro_SimpleFamilyModel item = myselfAdapter.getItem(position);
                // If familyId is still null, equalsIgnoreCase returns false, so the first tap
                // always counts as a change.
                final boolean isFamilyIdChange = !item.getId().equalsIgnoreCase(familyId);
                if (isFamilyIdChange) {
                    familyId = item.getId();
                    familyName = item.getName();
                }

                myselfAdapter.setSelectedPosition(position);
                // Clears the joined list's check mark so the selection stays unique across both
                // lists.
                joinedAdapter.setSelectedPosition(-1);

                // The ownership flag is written before finishing so it is already stored when the
                // caller handles the result.
                saveIsSelfOwner(Britetro_SwitchFamilyActivity.this, true);
                finishWithResult(isFamilyIdChange);
            }

            @Override
            public void onItemLongClick(View v, int position) {
                //NO OP.
            }
        };
        recyclerView.setAdapter(myselfAdapter);

        // The same local variable is reused for the second list, which is set up exactly like the
        // first except for its ownership flag.
        recyclerView = this.binding.rvFamilyJoinedList;
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        joinedAdapter = new Britetro_SwitchedFamiliesAdapter();
        joinedAdapter.itemListener = new QuickAdapter.ItemListener() {
            @Override
            public void onItemClick(View v, int position) {
                Britetro_SimpleFamilyModel item = joinedAdapter.getItem(position);
                final boolean isFamilyIdChange = !item.getId().equalsIgnoreCase(familyId);
                if (isFamilyIdChange) {
                    familyId = item.getId();
                    familyName = item.getName();
                }

                joinedAdapter.setSelectedPosition(position);
                myselfAdapter.setSelectedPosition(-1);

                saveIsSelfOwner(Britetro_SwitchFamilyActivity.this, false);
                finishWithResult(isFamilyIdChange);
            }

            @Override
            public void onItemLongClick(View v, int position) {
                //NO OP.
            }
        };
        recyclerView.setAdapter(joinedAdapter);

        binding.btnFamilyManage.setOnClickListener(this);

        // Both observers are bound to this activity's lifecycle, so they receive updates only
        // while it is active and are removed when it is destroyed.
        viewModel.operationState.observe(this, new SwitchFamilyLoadObserver(this));
        viewModel.familyListResult.observe(this, new SwitchFamilyRefreshObserver(this));

        // 在IO线程上订阅数据源，结果经回调交给ViewModel
        Britetro_SwitchFamilyViewModal model = viewModel;
        HouseManager houseManager = model.familyRepository;
        SwitchFamilyViewModalCallback callback = new SwitchFamilyViewModalCallback(model);
        new ObservableCreate<>(FamilyListSource.INSTANCE)
                .subscribeOn(Schedulers.io())
                .subscribe(new FamilyListObserver(houseManager, callback));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_family_manage) {
            // Request code 1000 is the one onActivityResult checks to trigger a reload after the
            // manage screen closes.
            startActivityForResult(new Intent(MainApplication.instance,
                    Britetro_FamilyManageActivity.class), 1000);
        }
    }

    /**
     * 将当前家庭是否为用户自己创建的信息保存到配置中
     *
     * @param isSelfOwner true 当前家庭是用户自己创建
     */
    public static void saveIsSelfOwner(Britetro_SwitchFamilyActivity activity, boolean isSelfOwner) {
        SharedPreferences sharedPreferences =
                activity.getSharedPreferences("HOME_CONFIG", MODE_PRIVATE);
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.apply();
        editor.putBoolean("IS_SELF_OWNER", isSelfOwner);
        editor.commit();
    }

    /**
     * When the id did not change, no result is set, so the caller receives the default canceled
     * result and no extras.
     */
    public final void finishWithResult(boolean isFamilyIdChange) {
        if (isFamilyIdChange) {
            Intent intent = new Intent();
            intent.putExtra("familyID", familyId);
            intent.putExtra("familyName", familyName);
            intent.putExtra("forceRefresh", forceRefresh);
            this.setResult(RESULT_OK, intent);
        }
        finish();
    }

    /**
     * Ends by calling loadFamilies, which posts a loading state and then the new list or an error
     * to familyListResult.
     */
    public final void resetLoginAndReload() {
        SharedPreferences sharedPreferences =
                this.getSharedPreferences("LOGIN_USER_CONFIG", MODE_PRIVATE);
        final SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.apply();

        sharedPreferences.getString("LOGIN_USER_NAME", null);
        viewModel.loadFamilies();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled returns from the manage screen leave the lists and forceRefresh as they were.
        if (resultCode != RESULT_OK) return;

        if (requestCode == 1000) {
            // Setting this before the reload means even a back press without a new choice reports
            // forceRefresh true to the caller.
            forceRefresh = true;
            resetLoginAndReload();
        }
    }

    /**
     * 更新List
     */
    public static void updateFamilyLists(Britetro_SwitchFamilyActivity activity, List<Britetro_SimpleFamilyModel> families) {
        List<Britetro_SimpleFamilyModel> myselfDataList = new ArrayList<>();
        // Stays null when no joined family arrives, which the visibility check below handles
        // alongside an empty list.
        List<Britetro_SimpleFamilyModel> joinedDataList = null;
        /*
         * 按是否为我创建的家庭分组
         */

        int selectedIndex= -1;
        boolean isSelectMyselfFamily = true;

        // Example: with mine A, joined B, mine C and familyId "c", myself becomes [A, C] with
        // selectedIndex 1 and joined becomes [B]. If no id matches, selectedIndex stays -1 and no
        // row is checked.
        for (int i = 0; i < families.size(); i++) {
            Britetro_SimpleFamilyModel amiliy = families.get(i);
            if (amiliy.isMyselfOwn()) {
                //owner is myself
                myselfDataList.add(amiliy);
                if (activity.familyId.equalsIgnoreCase(amiliy.getId())) {
                    selectedIndex = myselfDataList.size() - 1;
                }
            }else {
                //joined
                if (null == joinedDataList) {
                    joinedDataList = new ArrayList<>();
                }
                joinedDataList.add(amiliy);
                if (activity.familyId.equalsIgnoreCase(amiliy.getId())) {
                    selectedIndex = joinedDataList.size() - 1;
                    isSelectMyselfFamily = false;
                }
            }
        }

        // The quiet setters skip notifyDataSetChanged because the setItems calls just below supply
        // the new data for the redraw.
        if (isSelectMyselfFamily) {
            activity.myselfAdapter.setSelectedPositionQuietly(selectedIndex);
            activity.joinedAdapter.setSelectedPositionQuietly(-1);
        }else {
            activity.myselfAdapter.setSelectedPositionQuietly(-1);
            activity.joinedAdapter.setSelectedPositionQuietly(selectedIndex);
        }

        //更新UI
        activity.myselfAdapter.setItems(myselfDataList);
        activity.joinedAdapter.setItems(joinedDataList);

        // An empty group hides its list; for joined families the label is hidden as well, so no
        // heading is left over an empty area.
        int myselfAdapterVisible = myselfDataList.isEmpty() ? View.GONE : View.VISIBLE;
        int joinedAdapterVisible = (null == joinedDataList || joinedDataList.isEmpty()) ?
                View.GONE : View.VISIBLE;

        //数据更新后要重新布局区域
        activity.binding.rvFamilyMyselfList.setVisibility(myselfAdapterVisible);
        activity.binding.tvFamilyJoinedLabel.setVisibility(joinedAdapterVisible);
        activity.binding.rvFamilyJoinedList.setVisibility(joinedAdapterVisible);
    }

    @Override
    public void onBackPressed() {
        // Passing true forces a result that carries forceRefresh, even though the selected family
        // may be unchanged.
        if (forceRefresh) {
            finishWithResult(true);
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The bottom padding equals the navigation bar height so the last rows are not hidden
        // behind it, and it is reapplied on every resume.
        binding.scrollView.setPadding(0, 0, 0, getNavigationBarHeight());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 收到家庭删除事件且被删除的不是当前家庭时，重新加载家庭列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(HouseRemovedEvent event) {
        // TextUtils.equals treats two nulls as equal, so when both ids are null no reload happens.
        String currentHouseId = HouseManager.getInstance().currentHouseId;
        final boolean isNotTheRemovedHouse =
                !TextUtils.equals(currentHouseId, event.getHouseId());
        if (isNotTheRemovedHouse) resetLoginAndReload();
    }
}
