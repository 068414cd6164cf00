/*
 * Asks the user service for app version information over an io-scheduled subscription, then hands
 * the resulting ArgUpdateModel or ArgHTTPError to the given callback.
 */
package com.dorrovo.argracesdk.family;

import com.dorrovo.argracesdk.family.entity.ArgUpdateModel;
import com.dorrovo.argracesdk.network.ArgHTTPClient;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class ArgUpdateManager {

	/**
	 * 检查app更新
	 *
	 * @param argHttpCallback 请求结果回调，详见 {@link ArgHttpCallback} 说明。
	 */
	public void fetchUpdateInfo(final ArgHttpCallback<ArgUpdateModel> argHttpCallback){
		// Returns without sending the request when no callback is given; the request itself always
		// carries an empty parameter map.
		if(argHttpCallback == null) return;

		ArgHTTPClient.userServiceClient()
				.getCommonService()
				.getUpdateInfo("/api/app/common/app_upgrade/get_version", new HashMap<String, String>())
				.subscribeOn(Schedulers.io())
				.subscribe(new BaseObserver<ArgUpdateModel>() {
					@Override
					public void onSuccess(ArgUpdateModel updateModel) {
						argHttpCallback.argHttpSuccessCallback(updateModel);
					}

					@Override
					public void onFailure(ArgHTTPError error) {
						argHttpCallback.argHttpFailureCallbak(error);
					}
				});
	}
}
