/*
 * Click handler for one warning row that passes the row's current adapter position, its warning
 * property and the row image to the adapter's switch listener.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.data.model.BritetroSectionEntity;
import ai.solvovex.app.britetro.devices.Britetro_DeviceWarnAdapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrovo.argracesdk.device.ArgDeviceWarnProperty;

public final class WarnItemClickListener implements View.OnClickListener {
	public final Britetro_DeviceWarnAdapter adapter;
	public final BaseViewHolder holder;
	public final BritetroSectionEntity entity;
	public final ImageView image;
	
	public WarnItemClickListener(Britetro_DeviceWarnAdapter adapter, BaseViewHolder holder, BritetroSectionEntity entity, ImageView image) {
		this.adapter = adapter;
		this.holder = holder;
		this.entity = entity;
		this.image = image;
	}
	
	@Override
	public final void onClick(View v) {
		// The position is read at click time, so inserts or removals since binding don't send the
		// toggle to the wrong row. entity.t must hold an ArgDeviceWarnProperty or the cast throws.
		adapter.switchListener.onSwitchChanged(holder.getAbsoluteAdapterPosition(), (ArgDeviceWarnProperty) entity.t, image);
	}
}
