package app.device.api;

import ai.solvovex.app.britetro.data.model.Arg_VirtualDevice;
import io.reactivex.functions.Function;

import android.text.TextUtils;

import java.util.List;

/** Finds the device with the given product key, or returns a plain placeholder object when none matches. */
public final class ProductKeyFinder implements Function {
    public final String productKey;

    public ProductKeyFinder(String productKey) {
        this.productKey = productKey;
    }

    @Override
    public final Object apply(Object obj) {
        Object found;
        List<Arg_VirtualDevice> virtualDevices = (List<Arg_VirtualDevice>) obj;
        // The first matching device wins, and a null list throws. TextUtils.equals treats two
        // nulls as equal.
        for (Arg_VirtualDevice vd : virtualDevices) {
            if (TextUtils.equals(productKey, vd.getProductKey())) {
                found = vd;
                return found;
            }
        }
        // On no match a fresh Object is returned instead of null, so callers must check the type.
        found = new Object();
        return found;
    }
}
