/*
 * Hosts the room list inside the home screen. initView builds the list, wires item clicks through
 * the parent Britetro_HomeV1Fragment, and hands the add button and room updates to listener
 * objects that receive this fragment. A tap on the last row opens room management. A tap on any
 * other row goes to onRoomItemClicked, but only after the parent's needRefresh flag is set.
 */
package ai.solvovex.app.britetro.main.ui.home.tabs;

import ai.solvovex.app.britetro.databinding.FragmentHomeRoomsBinding;
import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeV1Fragment;
import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeViewModel;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeRoomModel;
import ai.solvovex.app.britetro.room.Britetro_RoomManageActivity;
import ai.solvovex.app.akeetabone.base.QuickAdapter;
import ai.solvovex.app.akeetabone.mvvm.BoneMvvmFragment;
import ai.star.oem.R;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.listeners.RoomsListObserver;
import app.home.listeners.RoomsRefreshClickListener;

public class Britetro_HomeRoomsFragment extends BoneMvvmFragment<Britetro_HomeViewModel, FragmentHomeRoomsBinding> {

    /**
     * Both fields are set in initView and stay null until it runs.
     */
    public RecyclerView roomsRecycler;
    public Britetro_HomeRoomsAdapter roomsAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_rooms;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void initView() {
        // getView() is used here, so initView must run after the fragment's view exists.
        roomsRecycler = getView().findViewById(R.id.rv_home_rooms);
        roomsRecycler.setItemAnimator(new DefaultItemAnimator());
        roomsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        roomsAdapter = new Britetro_HomeRoomsAdapter();
        roomsAdapter.itemListener = new QuickAdapter.ItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Clicks do nothing without a parent fragment. Any parent must be an
                // Britetro_HomeV1Fragment, or this cast throws.
                Britetro_HomeV1Fragment homeFragment = (Britetro_HomeV1Fragment) getParentFragment();
                if (homeFragment == null) {
                    return;
                }
                // While the parent's needRefresh is false, every tap, including the manage button,
                // only shows the family-info dialog.
                if (!homeFragment.needRefresh) {
                    homeFragment.showImproveFamilyInfoDialog();
                    return;
                }
                // The last position is the manage button that Britetro_HomeRoomsAdapter appends,
                // so this index check mirrors its view-type rule.
                if (position == roomsAdapter.getItemCount() - 1) {
                    openRoomManage();
                } else {
                    Britetro_HomeRoomModel room = (Britetro_HomeRoomModel) roomsAdapter.getItem(position);
                    onRoomItemClicked();
                }
            }

            // Ignore item long click
            @Override
            public void onItemLongClick(View view, int position) {
            }
        };
        roomsRecycler.setAdapter(roomsAdapter);
        binding.btnAddRoom.setOnClickListener(new RoomsRefreshClickListener(this));
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed and
        // is added again on the next initView.
        viewModel.roomsLiveData.observe(getViewLifecycleOwner(), new RoomsListObserver(this));
    }

    /**
     * A nested fragment starts the activity from its parent, so the result with request code 17
     * goes to the parent's onActivityResult. A standalone fragment receives the result itself.
     */
    public final void openRoomManage() {
        if (getParentFragment() != null) {
            getParentFragment().startActivityForResult(Britetro_RoomManageActivity.newIntent(), 17);
        } else {
            startActivityForResult(Britetro_RoomManageActivity.newIntent(), 17);
        }
    }

    public final void onRoomItemClicked() {
    }
}
