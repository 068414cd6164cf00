/*
 * ViewPager2 adapter with one Britetro_ManualIntelligentFragment per room in roomList. Each page
 * gets the room id as its "ROOM_ID" argument. Item ids come from getRoomIdLong, and containsItem
 * checks them against roomList, so the state adapter can drop fragments for rooms that are gone.
 * updateRoomData replaces the list and sends DiffUtil updates instead of a full refresh.
 */
package ai.solvovex.app.britetro.main.ui.intelligent.adapter;

import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeRoomModel;
import ai.solvovex.app.britetro.main.ui.intelligent.Britetro_ManualIntelligentFragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DiffUtil;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class IntelligentTabContentAdapter extends FragmentStateAdapter {

    public List<Britetro_HomeRoomModel> roomList=new ArrayList<>();
    public FragmentManager fragmentManager;
    public Context context;

    public IntelligentTabContentAdapter(@NonNull Fragment fragment) {
        super(fragment);
        fragmentManager = fragment.getChildFragmentManager();
        context = fragment.getContext();
    }

    @Override
    public boolean containsItem(long itemId) {
        // Linear scan, so the cost grows with the number of rooms; an id is present only if some
        // current room has it.
        boolean contains = false;
        for (Britetro_HomeRoomModel favorite : roomList) {
            if (itemId == favorite.getRoomIdLong()) {
                contains = true;
                break;
            }
        }
        return contains;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The fragment is built through the child manager's fragment factory. The factory must
        // return an Britetro_ManualIntelligentFragment or the cast fails.
        Britetro_ManualIntelligentFragment fragment = (Britetro_ManualIntelligentFragment)
                fragmentManager.getFragmentFactory().instantiate(
                        context.getClassLoader(),
                        Britetro_ManualIntelligentFragment.class.getName());
        // The fragment reads its room from this argument, so the key must match what the fragment
        // expects.
        Bundle mBundle = new Bundle();
        mBundle.putString("ROOM_ID", roomList.get(position).getRoomID());
        Log.d("Dana","roomId --->"+roomList.get(position).getRoomID());
        fragment.setArguments(mBundle);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return roomList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids must be unique per room and use the same value that containsItem checks, or pages
        // can be reused for the wrong room.
        return roomList.get(position).getRoomIdLong();
    }

    public void updateRoomData(List<Britetro_HomeRoomModel> newRooms) {
        // The diff is computed before roomList is cleared, since the callback holds it as its old side.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new RoomDiffCallback(roomList, newRooms));
        roomList.clear();
        // A null list empties the pager; the diff callback counts null as size 0.
        if (newRooms != null) {
            roomList.addAll(newRooms);
        }
        result.dispatchUpdatesTo(this);
    }

    public static class RoomDiffCallback extends DiffUtil.Callback {
        public final List<Britetro_HomeRoomModel> oldList;
        public final List<Britetro_HomeRoomModel> newList;

        public RoomDiffCallback(List<Britetro_HomeRoomModel> oldList,List<Britetro_HomeRoomModel> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            return oldList == null ? 0 : oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList == null ? 0 : newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Both id and display name must match, so a renamed room is sent as a removal plus an
            // insertion rather than a change.
            return StringUtils.equals(oldList.get(oldItemPosition).getRoomID(), newList.get(newItemPosition).getRoomID())
                    && StringUtils.equals(oldList.get(oldItemPosition).getShowRoomName(), newList.get(newItemPosition).getShowRoomName());
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // This is only called for pairs whose ids already matched, so it always returns true
            // and no change events are sent.
            return StringUtils.equals(oldList.get(oldItemPosition).getRoomID(), newList.get(newItemPosition).getRoomID());
        }
    }
}
