/*
 * Handles a request for a device's property warnings. It shows the activity's loading dialog when
 * the request starts and dismisses it when the request completes. On success it builds two section
 * lists from the returned list, one for type "1" and one for type "2". Each list goes to its own
 * adapter and list view, and each title layout is made visible only when its list has entries.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceDetailActivity;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.net.callback.AbstractCallback;

import java.util.List;

public class DeviceDetailPropertyCallback extends AbstractCallback {
    public final Britetro_DeviceDetailActivity activity;

    public DeviceDetailPropertyCallback(Britetro_DeviceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showLoadingDialog(true);
    }

    @Override
    public void onComplete() {
        activity.dismissLoadingDialog();
    }

    @Override
    public void onFailure(int code, String message) {

    }

    @Override
    public void onSuccess(Object object) {
        List propertyWarnList = (List) object;
        // A null or empty result returns early, leaving both title layouts and both adapters as
        // they were.
        if (null == propertyWarnList || propertyWarnList.size() == 0) return;

        activity.binding.listviewPropertyWarn.setLayoutManager(new GridLayoutManager(activity.getApplicationContext(), 1));

        // The sections variable is reassigned for type "2" below, so the property warning adapter
        // must receive the type "1" list before that reassignment.
        List sections = Britetro_DeviceDetailActivity.buildSectionsByType(propertyWarnList, "1");
        if (sections.size() > 0) activity.binding.titleLayout1.setVisibility(View.VISIBLE);
        activity.propertyWarnAdapter.setNewInstance(sections);

        sections = Britetro_DeviceDetailActivity.buildSectionsByType(propertyWarnList, "2");
        if (sections.size() > 0) activity.binding.titleLayout2.setVisibility(View.VISIBLE);

        // Only the message warning list gets its layout manager after the type "2" sections are
        // built; both use a single column grid.
        activity.binding.listviewMessageWarn.setLayoutManager(new GridLayoutManager(activity.getApplicationContext(), 1));
        activity.messageWarnAdapter.setNewInstance(sections);
    }
}
