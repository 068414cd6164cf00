/*
 * Shows a sex choice list in the shared list layout. initView observes the view model's sexList,
 * and initData builds the adapter and list, then posts three fixed entries for the observer to
 * receive.
 */
package ai.solvovex.app.britetro.me;

import ai.solvovex.app.britetro.databinding.ActivityModifyListViewBinding;
import ai.solvovex.app.britetro.me.data.model.Britetro_SexModel;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.star.oem.R;

import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.account.ui.ModifySexCloseClickListener;
import app.account.ui.ModifySexListObserver;

import java.util.ArrayList;

public class Britetro_ModifySexActivity extends BoneImmersiveMvvmActivity<Britetro_ModifySexViewModel, ActivityModifyListViewBinding> {
    public Britetro_ModifySexAdapter adapter;

    @Override
    public void initView() {
        setupToolbar(binding.tbToolbar, false, new ModifySexCloseClickListener(this));
        // Whichever of initView and initData runs first, LiveData holds the posted list, so this
        // observer still receives it once active.
        viewModel.sexList.observe(this, new ModifySexListObserver(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBarColor(true, getColorCompat(android.R.color.white));
        binding.tbToolbar.setTitle(R.string.user_sex);
        binding.tbToolbar.setOptionText(R.string.common_action_save);
        adapter = new Britetro_ModifySexAdapter();
        binding.listView.setAdapter(adapter);
        binding.listView.setItemAnimator(new DefaultItemAnimator());
        binding.listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ArrayList<Britetro_SexModel> list = new ArrayList<>();
        // The codes are -1 unknown, 0 female and 1 male, shown in that order; the labels come from
        // the application's resources.
        list.add(new Britetro_SexModel(viewModel.getApplication().getString(R.string.sex_unknown), -1));
        list.add(new Britetro_SexModel(viewModel.getApplication().getString(R.string.sex_female), 0));
        list.add(new Britetro_SexModel(viewModel.getApplication().getString(R.string.sex_male), 1));
        // postValue hands the list over on the main thread afterwards, not immediately.
        viewModel.sexList.postValue(list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_list_view;
    }

}
