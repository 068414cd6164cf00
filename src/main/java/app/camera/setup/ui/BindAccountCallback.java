/*
 * Handles the reply to a device bind-status query by updating the device detail fragment. When the
 * reply says the device is bound to an 11-character account, it hides the next button and the
 * checkbox text and shows a notice with a masked account. Start and failure do nothing, so the
 * screen stays unchanged.
 */
package app.camera.setup.ui;

import ai.solvovex.app.britetro.configuration.camera.fragment.Britetro_DeviceDetailFragment;

import android.text.TextUtils;
import android.view.View;

import app.net.callback.AbstractCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class BindAccountCallback extends AbstractCallback<Object> {
    public final Britetro_DeviceDetailFragment fragment;

    public BindAccountCallback(Britetro_DeviceDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        // Serializing and then reparsing turns whatever object the network layer delivered into a
        // fastjson object, so its fields can be read by key.
        JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(data));
        boolean bind = jsonObject.getBoolean("bind");
        String bindAccount = jsonObject.getString("account");
        if(bind && !TextUtils.isEmpty(bindAccount) && bindAccount.length() == 11){
            // 设备已经被用户添加
            fragment.binding.nextButton.setVisibility(View.INVISIBLE);
            fragment.binding.checkboxText.setVisibility(View.INVISIBLE);
            fragment.binding.tvIsbind.setVisibility(View.VISIBLE);

            // Keeps the first four and last four characters and puts four asterisks in place of
            // the middle three, so 12345678901 becomes 1234****8901.
            bindAccount = bindAccount.substring(0, 4) + "****" + bindAccount.substring(bindAccount.length() - 4);
            fragment.binding.tvIsbind.setText("该设备已被用户" + bindAccount + "添加");
        }

    }

    @Override
    public void onStart(){
    }

    @Override
    public void onFailure(int code, String msg) {
    }
}
