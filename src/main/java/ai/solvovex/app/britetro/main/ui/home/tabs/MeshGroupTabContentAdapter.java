/*
 * Feeds a ViewPager2 with one Britetro_MeshGroupFragment per room and passes each room's ID as the
 * ROOM_ID argument. The rooms list is the single source for item count, stable item IDs and
 * containsItem, so FragmentStateAdapter matches existing pages to rooms by numeric room ID.
 * updateRooms diffs the current list against the new one with DiffCallback, replaces it, then
 * dispatches the changes so pages are inserted, removed or moved rather than rebuilt.
 */
package ai.solvovex.app.britetro.main.ui.home.tabs;

import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeRoomModel;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DiffUtil;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.util.ActivityStack;

import java.util.ArrayList;
import java.util.List;

public class MeshGroupTabContentAdapter extends FragmentStateAdapter {

    public FragmentManager fragmentManager;
    public Context context;
    
    public MeshGroupTabContentAdapter(@NonNull Fragment fragment) {
        super(fragment);
        fragmentManager = fragment.getChildFragmentManager();
        context = fragment.getContext();
    }

    @Override
    public boolean containsItem(long roomId) {
        boolean flag = false;
        for (Britetro_HomeRoomModel roomModel : rooms) {
            if (roomId == roomModel.getRoomIdLong()) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    public List<Britetro_HomeRoomModel> rooms = new ArrayList<>();
    @NonNull
    @Override
    public Fragment createFragment(final int position) {
        FragmentFactory fragmentFactory = fragmentManager.getFragmentFactory();
        // Built through the child manager's FragmentFactory so that any factory set there is used.
        // The cast requires the factory to return a Britetro_MeshGroupFragment.
        Fragment fragment = (Britetro_MeshGroupFragment) fragmentFactory.instantiate(context.getClassLoader(), Britetro_MeshGroupFragment.class.getName());
        Bundle bundle = new Bundle();
        bundle.putString("ROOM_ID", rooms.get(position).getRoomID());
        Log.d("Robin","roomId --->"+rooms.get(position).getRoomID());
        fragment.setArguments(bundle);
        return fragment;
    }

    public void updateRooms(List<Britetro_HomeRoomModel> newRooms) {
        // A null list is treated as empty, which removes every page.
        if (null == newRooms) {
            newRooms = new ArrayList<>();
        }
        // DiffCallback holds the rooms list object itself, not a copy. The diff must therefore be
        // computed before clear and addAll, because afterward oldList would already hold the new
        // rooms.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffCallback(rooms, newRooms));
        rooms.clear();
        rooms.addAll(newRooms);
        // Dispatching after the list is replaced means getItemCount and getItemId already report
        // the new rooms when the adapter reacts.
        result.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemCount() {
        return rooms.size();
    }


    @Override
    public long getItemId(int position) {
        return rooms.get(position).getRoomIdLong();
    }


    public static class DiffCallback extends DiffUtil.Callback {

        public final List<Britetro_HomeRoomModel> oldList;
        public final List<Britetro_HomeRoomModel> newList;

        public DiffCallback(List<Britetro_HomeRoomModel> oldList, List<Britetro_HomeRoomModel> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }


        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return ActivityStack.equals(oldList.get(oldItemPosition).getRoomID(), newList.get(newItemPosition).getRoomID())
                    && ActivityStack.equals(oldList.get(oldItemPosition).getShowRoomName(), newList.get(newItemPosition).getShowRoomName());
        }


        @Override
        public boolean areContentsTheSame(final int oldItemPosition, final int newItemPosition) {
            return ActivityStack.equals(oldList.get(oldItemPosition).getRoomID(), newList.get(newItemPosition).getRoomID());
        }

        @Override
        public int getOldListSize() {
            // A null list counts as size 0.
            return oldList == null ? 0 : oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList == null ? 0 : newList.size();
        }
    }
    
}
