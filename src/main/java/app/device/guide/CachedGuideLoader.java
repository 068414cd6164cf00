/*
 * Emits a product guide from the templateInfo preferences cache when a fresh, usable copy exists.
 * Entries are keyed by productId + productModel + language, with a matching key ending in _time
 * that holds the store time; GuideCacheWriter writes both. Subscribing emits at most one success
 * Result2 and then completes, so on a cache miss the subscriber sees only onComplete.
 */
package app.device.guide;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;

import ai.solvovex.app.britetro.configuration.data.Britetro_DeviceConnectRepository;
import ai.solvovex.app.britetro.configuration.data.ProductGuideListType;

import android.text.TextUtils;

import app.mvvm.result.Result2;

import com.dorrovo.argracesdk.product.entity.ArgProductGuide;
import com.dorrovo.argracesdk.utils.LogUtil;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public final class CachedGuideLoader implements ObservableOnSubscribe {

    public final Britetro_DeviceConnectRepository repo;
    public final int productId;
    public final String productModel;
    public final String language;

    public CachedGuideLoader(Britetro_DeviceConnectRepository repo, int productId,
                             String productModel, String language) {
        this.repo = repo;
        this.productId = productId;
        this.productModel = productModel;
        this.language = language;
    }

    @Override
    public final void subscribe(ObservableEmitter downstream) {
        // The int and strings are joined as text, so productId 12, model X1 and language en give
        // the key 12X1en.
        String cachedGuide = SPUtils.getInstance("templateInfo").getString(productId + productModel + language, null);
        // The cached guide counts as expired 24 hours after it was stored.
        SPUtils cacheStore = SPUtils.getInstance("templateInfo");
        // If no time is stored, the default is the current time, so the age is close to zero and
        // the entry counts as fresh. A guide cached without a timestamp is therefore never treated
        // as expired.
        long lastFetchTime = cacheStore.getLong(productId + productModel + language + "_time",
                System.currentTimeMillis());
        // An entry read 86,400,000 ms after it was stored is still fresh, and one read 86,400,001
        // ms after is expired.
        boolean isExpired = System.currentTimeMillis() - lastFetchTime > 86400000L;
        if (!TextUtils.isEmpty(cachedGuide) && !isExpired) {
            try {
                List<ArgProductGuide> guide = (List<ArgProductGuide>) GsonUtils.fromJson(cachedGuide,
                        new ProductGuideListType(repo).getType());
                if (guide != null && !guide.isEmpty()) {
                    // A list in which every item has an empty helpDataString emits nothing, the
                    // same as a cache miss.
                    boolean helpEmpty = true;
                    for (ArgProductGuide item : guide) {
                        if (!TextUtils.isEmpty(item.getHelpDataString())) {
                            helpEmpty = false;
                            break;
                        }
                    }
                    if (!helpEmpty) {
                        downstream.onNext(Result2.success(guide));
                    }
                }
            } catch (Exception e) {
                // A parse failure is only logged, and the stream still completes below.
                LogUtil.e("fetchProductGuide: " + e);
            }
        }
        // Every path reaches this completion, whether or not a success was emitted.
        downstream.onComplete();
    }
}
