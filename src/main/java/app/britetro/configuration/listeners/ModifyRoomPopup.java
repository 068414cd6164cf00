/*
 * Full-screen popup that follows a group change across several devices and then the linked scenes.
 * Callers fill it through showDeviceList or showSceneList, which attach the matching adapter and
 * reset the count to 0/n. showDefaultGroup dims the top activity and shows the popup centred. As
 * results arrive, updateDeviceSelection and updateSceneSelection put each address in the adapter's
 * success or failure list and refresh the count. showRetryState, showFinishState and
 * showCompletedState then reveal the bottom action bar. Its buttons get click listeners that
 * receive this popup, and dismiss restores the window alpha.
 */
package app.britetro.configuration.listeners;

import ai.solvovex.app.britetro.configuration.fragments.DeviceModifyGroupAdapter;
import ai.solvovex.app.britetro.configuration.fragments.SyncGroupSceneAdapter;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_MeshGroupModel;
import ai.star.oem.R;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ActivityStack;

import com.dorrovo.argracesdk.scene.entity.GroupLinkSceneInfoNew;

import java.util.List;

public class ModifyRoomPopup extends PopupWindow {

    /**
     * 标题信息
     */
    public TextView titleText;

    /**
     * Shows successes over total as "done/total", for example 2/5.
     */
    public TextView countText;

    public RecyclerView recyclerView;

    /**
     * Holds the retry and next buttons. showDefaultGroup and showDeviceList hide it, and the state
     * methods show or hide it again.
     */
    public LinearLayoutCompat actionLayout;

    /**
     * showFinishState and showCompletedState reuse this button as a finish button, changing its
     * label and replacing its listener.
     */
    public TextView retryButton;

    public TextView nextButton;

    public TextView tipsText;

    public DeviceModifyGroupAdapter deviceAdapter;

    public SyncGroupSceneAdapter sceneAdapter;

    /**
     * Public and never assigned inside this class, so whoever needs the next and retry callbacks
     * must set it.
     */
    public RoomModifyListener listener;

    public ModifyRoomPopup(@NonNull Context context) {
        super(context);
        View root = LayoutInflater.from(context).inflate(R.layout.popup_window_modify_room, null);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(null);
        setClippingEnabled(false);

        titleText = root.findViewById(R.id.tv_title);
        countText = root.findViewById(R.id.tv_count);
        recyclerView = root.findViewById(R.id.rv_config_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Rows get a 28 dp bottom gap from GroupItemDecoration.
        recyclerView.addItemDecoration(new GroupItemDecoration(this));

        actionLayout = root.findViewById(R.id.ll_action);
        tipsText = root.findViewById(R.id.tv_tips);

        nextButton = root.findViewById(R.id.tv_next);

        retryButton = root.findViewById(R.id.tv_retry);

        // Both adapters are built up front but not attached. Only the one last passed to
        // setAdapter by showDeviceList or showSceneList is displayed.
        deviceAdapter = new DeviceModifyGroupAdapter();
        sceneAdapter = new SyncGroupSceneAdapter();
    }

    /**
     * Hides next, relabels retry as finish and gives it a CancelDialogDismissClickListener on this
     * popup.
     */
    public void showFinishState() {
        actionLayout.setVisibility(View.VISIBLE);
        nextButton.setVisibility(View.GONE);
        retryButton.setVisibility(View.VISIBLE);
        retryButton.setText(R.string.common_action_finish);
        retryButton.setOnClickListener(new CancelDialogDismissClickListener(this));
    }

    /**
     * An address that matches no row only refreshes the count. For a known address, it is added
     * once to the success or the failure list and that row is redrawn. The label then shows
     * successes over rows; 3 of 5 succeeded gives 3/5. The two lists are checked separately, so
     * one address can end up in both.
     */
    public void updateDeviceSelection(int address, boolean success) {
        DeviceModifyGroupAdapter adapter = this.deviceAdapter;
        // position of the group with this address, -1 when absent
        int position = -1;
        // Linear search over the rows; the first group with this address is used.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i).getGroupAddress() == address) {
                position = i;
                break;
            }
        }
        int size;
        if (position < 0) {
            size = adapter.successAddresses.size();
        } else {
            if (success) {
                if (!adapter.successAddresses.contains(address)) {
                    adapter.successAddresses.add(address);
                }
            } else if (!adapter.failedAddresses.contains(address)) {
                adapter.failedAddresses.add(address);
            }
            // The "update_result" payload lets the adapter rebind just the result part of that
            // row.
            adapter.notifyItemChanged(position, "update_result");
            size = adapter.successAddresses.size();
        }
        countText.setText(String.format("%d/%d", size, deviceAdapter.getItemCount()));
    }

    /**
     * When selected is false, it shows the action bar, both buttons and the tips text, and wires
     * retry and next to listeners that carry fromDialog. When selected is true, it hides the tips
     * and the whole action bar.
     */
    public void showRetryState(boolean selected, boolean fromDialog) {
        if (!selected) {
            actionLayout.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
            retryButton.setText(R.string.common_action_retry);
            retryButton.setOnClickListener(new SelectOptionAltClickListener(this, fromDialog));
            nextButton.setOnClickListener(new SelectOptionClickListener(this, fromDialog));
            tipsText.setVisibility(View.VISIBLE);
        } else {
            tipsText.setVisibility(View.GONE);
            actionLayout.setVisibility(View.GONE);
        }
    }

    /**
     * No row lookup is done, so the address is recorded even if no scene carries it. The count is
     * successes over scene rows.
     */
    public void updateSceneSelection(int address, boolean success) {
        SyncGroupSceneAdapter adapter = this.sceneAdapter;
        if (success) {
            if (!adapter.successAddresses.contains(address)) {
                adapter.successAddresses.add(address);
            }
        } else if (!adapter.failedAddresses.contains(address)) {
            adapter.failedAddresses.add(address);
        }
        // Every row is redrawn because the address is not mapped to a single row here.
        adapter.notifyItemRangeChanged(0, adapter.getItemCount(), "update_result");
        int size = adapter.successAddresses.size();
        countText.setText(String.format("%d/%d", size, sceneAdapter.getItemCount()));
    }

    /**
     * Sets the alpha of the top activity's window, not of the popup. This assumes ActivityStack
     * has an activity on top.
     */
    public void setBackgroundAlpha(float alpha) {
        Activity activity = ActivityStack.getTopActivity();
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    @Override
    public void dismiss() {
        // The alpha is reset to opaque before the popup closes, undoing the 0.66 dimming from
        // showDefaultGroup.
        setBackgroundAlpha(1f);
        super.dismiss();
    }

    /**
     * Acts only when b is false; true leaves the views unchanged. Unlike showFinishState, the
     * finish button here gets a ConfirmDialogDismissClickListener.
     */
    public void showCompletedState(boolean b) {
        if (!b) {
            actionLayout.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.GONE);
            retryButton.setVisibility(View.VISIBLE);
            retryButton.setText(R.string.common_action_finish);
            retryButton.setOnClickListener(new ConfirmDialogDismissClickListener(this));
        }
    }

    /**
     * Dims the activity to 0.66 alpha and centres the popup in the window of the given view. The
     * title depends on default_group, and the action bar stays hidden until a state method shows
     * it.
     */
    public void showDefaultGroup(View view, boolean default_group) {
        titleText.setText(default_group ? R.string.leave_default_group : R.string.join_default_group);
        setBackgroundAlpha(0.66f);
        showAtLocation(view, Gravity.CENTER, 0, 0);
        actionLayout.setVisibility(View.GONE);
    }

    /**
     * The count resets to 0/n, but the adapter's success and failure lists are not cleared here,
     * so later updates still count earlier entries.
     */
    public void showDeviceList(List<Britetro_MeshGroupModel> devices, boolean default_group) {
        deviceAdapter.setList(devices);
        recyclerView.setAdapter(deviceAdapter);
        titleText.setText(default_group ? R.string.leave_default_group : R.string.join_default_group);
        countText.setText(String.format("%d/%d", 0, devices.size()));
        actionLayout.setVisibility(View.GONE);
    }

    /**
     * Unlike showDeviceList, this leaves the action bar as it was.
     */
    public void showSceneList(List<GroupLinkSceneInfoNew> scenes, boolean default_group) {
        sceneAdapter.setList(scenes);
        recyclerView.setAdapter(sceneAdapter);
        titleText.setText(default_group ? R.string.leave_group_delete_scene : R.string.join_group_add_scene);
        countText.setText(String.format("%d/%d", 0, scenes.size()));
    }


    /**
     * Callbacks for next and retry, each with a fromDialog flag.
     */
    public interface RoomModifyListener {

        void onNext(boolean fromDialog);

        void onRetry(boolean fromDialog);
    }
}
