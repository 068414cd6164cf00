/*
 * Fetches product data from the user service over HTTP and passes the results to ArgHttpCallback
 * callers. Each request adds the session's language setting, is subscribed on the RxJava
 * computation scheduler, and forwards the BaseObserver failure or success to the callback. The
 * product list is also kept in the static argProductInfoList and stored as JSON under the
 * "product_list" preference. This lets fetchProductList answer from memory or storage before the
 * network reply, so a caller may get its success callback twice. Each method returns at once, with
 * no request, when the callback is null.
 */
package com.dorrovo.argracesdk.product;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.network.ArgHTTPClient;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;
import com.dorrovo.argracesdk.network.entity.BaseResponse;
import com.dorrovo.argracesdk.product.entity.ArgCoverProductInfo;
import com.dorrovo.argracesdk.product.entity.ArgProductGuide;
import com.dorrovo.argracesdk.product.entity.ArgProductInfo;
import com.dorrovo.argracesdk.product.entity.ArgProductUIDownloadInfo;
import com.dorrovo.argracesdk.utils.PreferencesUtils;

import app.text.TextHelper;

import java.util.HashMap;
import java.util.List;
import io.reactivex.schedulers.Schedulers;

public class ArgProductManager {

    /**
     * Shared by all instances and null until a fetchProductList reply succeeds; later calls read
     * it before anything else.
     */
    public static List<ArgProductInfo> argProductInfoList;

    /**
     * A templateId of zero or less and a null productKey are left out of the query. For example,
     * templateId 0 with productKey null sends only "language".
     */
    public void fetchProductGuide(int templateId, String productKey, ArgHttpCallback<List<ArgProductGuide>> argHttpCallback) {
        if (argHttpCallback == null) {
            return;
        }
        ArgHTTPClient userServiceClient = ArgHTTPClient.userServiceClient();
        HashMap<String, String> hashMap = new HashMap<>();
        if (templateId > 0) {
            hashMap.put("templateId", String.valueOf(templateId));
        }
        if (productKey != null) {
            hashMap.put("productKey", productKey);
        }
        hashMap.put("language", ArgSessionManager.sharedInstance().systemSettings.languageType.getValue());
        // No observeOn is applied here, so callers should not assume the callbacks arrive on the
        // main thread.
        userServiceClient.getCommonService().fetchProductGuide("api/oem_app/product/template/network/list", hashMap).subscribeOn(Schedulers.computation()).subscribe(new BaseObserver<List<ArgProductGuide>>() {
            @Override
            public void onFailure(ArgHTTPError argHTTPError) {
                argHttpCallback.argHttpFailureCallbak(argHTTPError);
            }

            @Override
            public void onSuccess(List<ArgProductGuide> list) {
                argHttpCallback.argHttpSuccessCallback(list);
            }
        });
    }

    /**
     * The callback may fire up to twice: once from the cached list, if one exists, and again when
     * the server replies.
     */
    public void fetchProductList(final Context context, String type, String timestamp, final ArgHttpCallback<List<ArgProductInfo>> argHttpCallback) {
        if (argHttpCallback == null) {
            return;
        }
        // Deliver the in-memory or stored list first, then refresh it from the server.
        List<ArgProductInfo> list = argProductInfoList;
        // Memory takes priority over storage. The stored JSON is read only when the in-memory list
        // is null or empty.
        if (list != null && list.size() > 0) {
            argHttpCallback.argHttpSuccessCallback(argProductInfoList);
        } else if (!TextUtils.isEmpty(PreferencesUtils.getString(context, "product_list"))) {
            // The parsed list is not assigned to argProductInfoList, so each call parses the
            // stored JSON again until a network reply succeeds. A stored empty array gives no
            // early callback.
            List list2 = (List) new Gson().fromJson(PreferencesUtils.getString(context, "product_list"), new TypeToken<List<ArgProductInfo>>() {
            }.getType());
            if (list2 != null && list2.size() > 0) {
                argHttpCallback.argHttpSuccessCallback(list2);
            }
        }
        ArgHTTPClient userServiceClient = ArgHTTPClient.userServiceClient();
        // The query always carries "type" and "language". "timestamp" is added only when it is
        // non-empty.
        HashMap newSingletonMap = TextHelper.newSingletonMap("type", type);
        newSingletonMap.put("language", ArgSessionManager.sharedInstance().systemSettings.languageType.getValue());
        if (!TextUtils.isEmpty(timestamp)) {
            newSingletonMap.put("timestamp", timestamp);
        }
        userServiceClient.getCommonService().fetchProductList("api/oem_app/product/template/all/category/list/new", newSingletonMap).subscribeOn(Schedulers.computation()).subscribe(new BaseObserver<ArgCoverProductInfo>() {
            @Override
            public void onFailure(ArgHTTPError argHTTPError) {
                argHttpCallback.argHttpFailureCallbak(argHTTPError);
            }

            @Override
            public void onSuccess(ArgCoverProductInfo argCoverProductInfo) {
                // A null reply calls neither success nor failure. The list is saved to memory and
                // preferences before the callback, so a fetchProductList call made from inside the
                // callback already sees the new list.
                if (argCoverProductInfo != null) {
                    ArgProductManager.argProductInfoList = argCoverProductInfo.getData();
                    PreferencesUtils.putString(context, "product_list", new Gson().toJson(argCoverProductInfo.getData()));
                    argHttpCallback.argHttpSuccessCallback(argCoverProductInfo.getData());
                }
            }
        });
    }

    public void fetchProductUIVersion(String productKey, String os, final ArgHttpCallback<ArgProductUIDownloadInfo> argHttpCallback) {
        if (argHttpCallback == null) {
            return;
        }
        if (TextUtils.isEmpty(productKey) || TextUtils.isEmpty(os)) {
            // A null or empty productKey or os fails with code -1 and sends no request.
            argHttpCallback.argHttpFailureCallbak(new ArgHTTPError(-1, "参数为空"));
            return;
        }
        HashMap newTwoEntryMap = TextHelper.newTwoEntryMap("productKey", productKey, "os", os);
        HashMap<String, Object> hashMap = new HashMap<>();
        // "alpha" is 1 when isProdGray is set and 0 otherwise. It is sent in its own map,
        // alongside the productKey and os map.
        hashMap.put("alpha", Integer.valueOf(ArgSessionManager.sharedInstance().systemSettings.isProdGray ? 1 : 0));
        ArgHTTPClient.userServiceClient().getCommonService().fetchProductUIVersion("/api/oem_app/product/template/app_panel_ui", hashMap, newTwoEntryMap).subscribeOn(Schedulers.computation()).subscribe(new BaseObserver<ArgProductUIDownloadInfo>() {
            @Override
            public void onFailure(ArgHTTPError argHTTPError) {
                argHttpCallback.argHttpFailureCallbak(argHTTPError);
            }

            @Override
            public void onSuccess(ArgProductUIDownloadInfo argProductUIDownloadInfo) {
                argHttpCallback.argHttpSuccessCallback(argProductUIDownloadInfo);
            }
        });
    }
}
