/*
 * Shows successfully provisioned devices. Each row gets an edit icon tinted with the accent colour
 * and click listeners for renaming and device commands. When the item carries rooms, the row also
 * gets a chip-style room picker. The first row alone may show a locate tip. Room RecyclerViews are
 * remembered per position in roomRecyclerViews. locateTipDismissed decides whether the tip comes
 * back when the first row is rebound.
 */
package ai.solvovex.app.britetro.configuration.fragments.adapter;

import app.configuration.listeners.DeviceCommandClickListener;
import app.configuration.listeners.EditNameClickListener;
import app.configuration.listeners.HideViewClickListener;
import app.configuration.listeners.RoomSelectItemClickListener;

import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;
import ai.solvovex.app.britetro.devices.Britetro_SelectRoomActivity;
import ai.solvovex.app.britetro.devices.Britetro_SelectRoomAdapter;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeRoomModel;
import ai.solvovex.app.britetro.utils.MeshDeviceUtils;
import ai.star.oem.R;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewStub;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ProvisionSuccessAdapter extends MeshListAdapter {

    /**
     * Keyed by item position; a rebind overwrites the entry for that position, and nothing here
     * removes entries.
     */
    public SparseArray<RecyclerView> roomRecyclerViews = new SparseArray<>();
    /**
     * While false, the first row shows the tip if its device supports locate; once true, later
     * binds hide it.
     */
    public boolean locateTipDismissed;

    public EditListener editListener;

    public RoomSelectListener roomSelectListener;

    public LocateTipListener locateTipListener;

    @Override
    public void convert(BaseViewHolder holder, BleDeviceModel item) {
        super.convert(holder, item);
        final int position = getItemPosition(item);
        holder.setVisible(R.id.ic_signal, false);
        holder.setImageResource(R.id.arrow, R.mipmap.icon_edit_blue);
        ((AppCompatImageView) holder.getView(R.id.arrow)).setImageTintList(
                ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.colorAccent)));
        holder.getView(R.id.arrow).setOnClickListener(new EditNameClickListener(this, position));
        holder.getView(android.R.id.icon).setOnClickListener(new DeviceCommandClickListener(this, position));
        List<Britetro_HomeRoomModel> homeRoomModelList = item.getHomeRoomModelList();
        // A null or empty room list hides the stub, so a recycled row that once had rooms does not
        // keep showing them.
        if (homeRoomModelList != null && !homeRoomModelList.isEmpty()) {
            ViewStub contentViewStub = holder.getView(R.id.vs_select_room);
            // Setting a ViewStub visible inflates it the first time, so this must happen before
            // rv_rooms is looked up, which only exists in the inflated layout.
            contentViewStub.setVisibility(View.VISIBLE);
            RecyclerView rv = holder.getView(R.id.rv_rooms);
            roomRecyclerViews.put(position, rv);
            // The layout manager and decoration are set once per RecyclerView, so a recycled row
            // does not gain another item decoration on every bind.
            if (rv.getLayoutManager() == null) {
                Context context = getContext();
                if (context == null) {
                    throw new IllegalArgumentException("you have passed null context to builder");
                }
                ChipsLayoutManager chipsLayoutManager = new ChipsLayoutManager(context);
                ChipsLayoutManager.Builder builder = chipsLayoutManager.new StrategyBuilder();
                builder.setRowStrategy(4);
                chipsLayoutManager.orientation = 1;
                rv.setLayoutManager(builder.build());
                rv.addItemDecoration(new Britetro_SelectRoomActivity.OneSpacingItemDecoration(SizeUtils.dp2px(4f),
                        SizeUtils.dp2px(10f)));
            }
            // A fresh room adapter is built on each bind from this item's list, and its click
            // listener captures the current position.
            Britetro_SelectRoomAdapter roomAdapter = new Britetro_SelectRoomAdapter(homeRoomModelList);
            roomAdapter.setOnItemClickListener(new RoomSelectItemClickListener(this, position));
            rv.setAdapter(roomAdapter);
        } else {
            ViewStub contentViewStub = holder.getView(R.id.vs_select_room);
            contentViewStub.setVisibility(View.GONE);
        }
        View locateTip = holder.getView(R.id.include_location_tip);
        // The tip is considered only at position 0. All other rows hide it explicitly, because a
        // recycled view may still carry the tip made visible at position 0.
        if (position == 0) {
            BleDeviceModel bleDeviceModel = getItem(position);
            if (!locateTipDismissed && MeshDeviceUtils.supportsLocate(bleDeviceModel.getMeshUUID())) {
                locateTip.setVisibility(View.VISIBLE);
                holder.getView(R.id.iv_close_locate_tip).setOnClickListener(
                        new HideViewClickListener(this, locateTip));
            } else {
                locateTip.setVisibility(View.GONE);
            }
        } else {
            locateTip.setVisibility(View.GONE);
        }
    }

    public interface EditListener {}

    public interface RoomSelectListener {}

    public interface LocateTipListener {}
}
