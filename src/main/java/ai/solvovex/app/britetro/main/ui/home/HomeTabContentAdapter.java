/*
 * Feeds a ViewPager2 one devices fragment per room in the shared rooms list. createFragment builds
 * each page and passes it the room's id and name as arguments. getItemId and containsItem both key
 * rooms by their numeric room id, which FragmentStateAdapter uses to keep or drop saved page
 * state. updateRooms diffs the current list against the new one before replacing it, then sends
 * the resulting changes to the adapter.
 */
package ai.solvovex.app.britetro.main.ui.home;

import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeRoomModel;
import ai.solvovex.app.britetro.main.ui.home.tabs.Britetro_HomeDevicesFragment;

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

public class HomeTabContentAdapter extends FragmentStateAdapter {
    public List<Britetro_HomeRoomModel> rooms = new ArrayList<>();

    public FragmentManager fragmentManager;
    public Context context;

    public HomeTabContentAdapter(@NonNull Fragment fragment) {
        super(fragment);
        this.fragmentManager = fragment.getChildFragmentManager();
        this.context = fragment.getContext();
    }

    @NonNull
    @Override
    public Fragment createFragment(int pos) {
        // Creating the page through the child manager's fragment factory, not a constructor, lets
        // any custom factory set on that manager build it.
        Britetro_HomeDevicesFragment fragment = (Britetro_HomeDevicesFragment) fragmentManager
                .getFragmentFactory()
                .instantiate(context.getClassLoader(),
                        Britetro_HomeDevicesFragment.class.getName());

        Bundle extra = new Bundle();
        // These reads index rooms by pos, so rooms must already hold that index when ViewPager2
        // asks for the page.
        extra.putString("ROOM_ID", rooms.get(pos).getRoomID());
        extra.putString("ROOM_NAME", rooms.get(pos).getRoomName());
        Log.d("Jordan", "roomId --->"+rooms.get(pos).getRoomID());
        fragment.setArguments(extra);
        return fragment;
    }

    @Override
    public long getItemId(int position) {
        return rooms.get(position).getRoomIdLong();
    }

    @Override
    public boolean containsItem(long itemId) {
        // containsItem must accept the same ids getItemId produces, or ViewPager2 discards the
        // saved state of a page that still exists.
        boolean contain = false;
        for (Britetro_HomeRoomModel item : rooms) {
            if (itemId == item.getRoomIdLong()) {
                contain = true;
                break;
            }
        }
        return contain;
    }

    @Override
    public int getItemCount() {
        return rooms.size();
    }

    public void updateRooms(List<Britetro_HomeRoomModel> newRooms) {
        // The diff must be computed before clear(), because the callback holds this same rooms
        // list as its old list; clearing first would make every room look newly inserted.
        final DiffUtil.DiffResult result = DiffUtil.calculateDiff(new HomeRoomDiffCallback(rooms, newRooms));
        rooms.clear();
        // A null list leaves the adapter empty, which matches the callback reporting a new size of
        // 0 for null.
        if (newRooms != null) {
            rooms.addAll(newRooms);
        }
        result.dispatchUpdatesTo(this);
    }

    public Britetro_HomeRoomModel getRoomAt(int pos) {
        return rooms.get(pos);
    }

    public static class HomeRoomDiffCallback extends DiffUtil.Callback {

        public final List<Britetro_HomeRoomModel> oldRooms;
        public final List<Britetro_HomeRoomModel> newRooms;

        public HomeRoomDiffCallback(List<Britetro_HomeRoomModel> oldRooms, List<Britetro_HomeRoomModel> newRooms) {
            this.oldRooms = oldRooms;
            this.newRooms = newRooms;
        }

        @Override
        public int getOldListSize() {
            return null == oldRooms ? 0 : oldRooms.size();
        }

        @Override
        public int getNewListSize() {
            return null == newRooms ? 0 : newRooms.size();
        }

        @Override
        public boolean areItemsTheSame(int oldIndex, int newIndex) {
            // Because both id and shown name must match, a renamed room is reported as one removal
            // plus one insertion rather than a change.
            return StringUtils.equals(oldRooms.get(oldIndex).getRoomID(), newRooms.get(newIndex).getRoomID()) &&
                    (StringUtils.equals(oldRooms.get(oldIndex).getShowRoomName(), newRooms.get(newIndex).getShowRoomName()));
        }

        /**
         * Items only pair up when their ids already match, so this returns true for every pair and
         * no change events are sent.
         */
        @Override
        public boolean areContentsTheSame(int oldIndex, int newIndex) {
            // you may need to implement a more in-depth check here
            return (StringUtils.equals(oldRooms.get(oldIndex).getRoomID(), newRooms.get(newIndex).getRoomID()));
        }
    }

}
