/*
 * Filters a product list result for the device list view model. Failures are only logged. On
 * success, entries with an empty category list are dropped. When type is 1, each parent category's
 * child list is first narrowed to Zigbee children with node type "0". An entry is then kept only
 * if at least one parent category still has children, and the kept entries are posted as a success
 * to productListLiveData.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceListViewModel;
import app.britetro.callbacks.AppUtils;
import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;

import android.text.TextUtils;

import com.dorrovo.argracesdk.product.entity.ArgChildProduct;
import com.dorrovo.argracesdk.product.entity.ArgParentProduct;
import com.dorrovo.argracesdk.product.entity.ArgProductInfo;

import java.util.ArrayList;
import java.util.List;

public class ProductListCallback implements SimpleResultCallback {

  public final Britetro_DeviceListViewModel model;
  public final int type;

  public ProductListCallback(Britetro_DeviceListViewModel model, int type) {
    this.model = model;
    this.type = type;
  }

  @Override
  public void onFailure(int errorCode, String errorMsg) {
    // Nothing is posted on failure, so productListLiveData keeps its previous value.
    com.blankj.utilcode.util.LogUtils.d("errorCode: " + errorCode + ", errorMsg: " + errorMsg);
  }

  @Override
  public void onSuccess(Object obj) {
    List<ArgProductInfo> list = (List<ArgProductInfo>) obj;
    // The list is logged before the null check below, so a null result is logged as well.
    com.blankj.utilcode.util.LogUtils.a(com.blankj.utilcode.util.GsonUtils.toJson(list));

    // A null result is treated as an empty list, which leads to posting an empty success.
    if (list == null) {
      list = new ArrayList<>();
    }
    List<ArgProductInfo> newList = new ArrayList<>();
    for (ArgProductInfo info : list) {
      if (!AppUtils.isListEmpty(info.getCategoryDtoList())) {
        // Type 1 keeps only Zigbee child products with node type "0"
        if (type == 1) {
          for (ArgParentProduct parentProduct : info.getCategoryDtoList()) {
            if (!AppUtils.isListEmpty(parentProduct.getCategoryDtoList())) {
              List<ArgChildProduct> childProducts = new ArrayList<>();
              // A child is kept only if both checks pass, so a Zigbee child with node type "1" is
              // dropped.
              for (ArgChildProduct childProduct : parentProduct.getCategoryDtoList()) {
                if (TextUtils.equals(
                    childProduct.getProtocolType(), "Zigbee")
                    && TextUtils.equals(childProduct.getNodeType(), "0")) {
                  childProducts.add(childProduct);
                }
              }
              // The filtered list replaces the one on the incoming parent object, so the caller's
              // product objects are changed in place.
              parentProduct.setCategoryDtoList(childProducts);
            }
          }
        }
        // Example: three parent categories with 0, 2 and 0 children give emptyCategory 2. That
        // differs from 3, so the entry is kept, whereas counts of 0, 0 and 0 would drop it.
        int emptyCategory = 0;
        for (ArgParentProduct parentProduct : info.getCategoryDtoList()) {
          if (AppUtils.isListEmpty(parentProduct.getCategoryDtoList())) {
            emptyCategory++;
          }
        }
        if (emptyCategory != info.getCategoryDtoList().size()) {
          newList.add(info);
        }
      }
    }
    model.productListLiveData.postValue(Result2.success(newList));
  }
}
