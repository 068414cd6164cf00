/*
 * Binds a list of step texts to layout_device_model_flash_item rows, writing each string into the
 * row's android.R.id.text1 TextView.
 */
package ai.solvovex.app.britetro.configuration;

import ai.star.oem.R;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class Britetro_DeviceModeStepAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
	public Britetro_DeviceModeStepAdapter() {
		// Starts with null data; the steps are supplied later through the adapter's data methods.
		super(R.layout.layout_device_model_flash_item, null);
	}

	@Override
	public void convert(BaseViewHolder helper, String step) {
		TextView text1 = helper.getView(android.R.id.text1);
		text1.setText(step);
	}
}
