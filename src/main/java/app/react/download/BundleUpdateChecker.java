/*
 * Decides whether a package needs installing by looking up its product id in the bundled asset
 * list detector/product.json. It emits one pair holding the same PackageInfo and a string. The
 * string is null when no entry matches, or when a bundle exists and its version equals the entry's
 * version. Otherwise it is the entry's download URL, and packageInfo.version is first set to the
 * entry's version. This is the pair shape that BundleDownloader consumes.
 */
package app.react.download;

import ai.solvovex.app.britetro.react.ReactNativeManager;

import android.text.TextUtils;

import androidx.core.util.Pair;

import com.dorrovo.argracesdk.product.entity.ArgProductUIDownloadInfo;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.List;

public class BundleUpdateChecker implements ObservableOnSubscribe<Pair<ReactNativeManager.PackageInfo, String>> {
    public final UpdateCheckMapper mapper;
    public final ReactNativeManager.PackageInfo packageInfo;

    public BundleUpdateChecker(UpdateCheckMapper updateCheckMapper, ReactNativeManager.PackageInfo packageInfo) {
        this.mapper = updateCheckMapper;
        this.packageInfo = packageInfo;
    }

    @Override // io.reactivex.ObservableOnSubscribe
    public void subscribe(ObservableEmitter<Pair<ReactNativeManager.PackageInfo, String>> it) throws Exception {
        try {
            List<ArgProductUIDownloadInfo> result;
            // The reader is closed by try-with-resources once Gson has parsed the whole list.
            try (InputStreamReader reader = new InputStreamReader(this.mapper.manager.application.getAssets().open("detector/product.json"))) {
                result = (List) GsonUtils.getGson().fromJson(reader, new TypeToken<List<ArgProductUIDownloadInfo>>() {
                }.getType());
            }
            Iterator<ArgProductUIDownloadInfo> iterator = result.iterator();
            ArgProductUIDownloadInfo argProductUIDownloadInfo = null;
            // The last entry matching the product id wins
            while (iterator.hasNext()) {
                ArgProductUIDownloadInfo next = iterator.next();
                // productId must be non-null, since equals is called on it.
                if (BundleUpdateChecker.this.packageInfo.productId.equals(next.getProductKey())) {
                    argProductUIDownloadInfo = next;
                }
            }
            String downloadUrl = null;
            if (argProductUIDownloadInfo == null) {
                // A null second value is what BundleDownloader treats as nothing to install.
                it.onNext(Pair.create(BundleUpdateChecker.this.packageInfo, downloadUrl));
                it.onComplete();
                return;
            }
            boolean upToDate = false;
            // Both conditions are needed: with no bundle path yet, an equal version still leads to
            // an install.
            if (!TextUtils.isEmpty(BundleUpdateChecker.this.packageInfo.jsBundlePath) && TextUtils.equals(argProductUIDownloadInfo.getVersion(), BundleUpdateChecker.this.packageInfo.version)) {
                upToDate = true;
            }
            if (!upToDate) {
                LogUtils.log(3, "ReactNativeManager", "有新版本啦", argProductUIDownloadInfo.getDownloadUrl());
                // The version is updated before the install, so BundleDownloader names the
                // extraction directory after the new version.
                BundleUpdateChecker.this.packageInfo.version = argProductUIDownloadInfo.getVersion();
                downloadUrl = argProductUIDownloadInfo.getDownloadUrl();
            } else {
                LogUtils.log(3, "ReactNativeManager", "没有版本可以更新");
            }
            it.onNext(Pair.create(BundleUpdateChecker.this.packageInfo, downloadUrl));
            it.onComplete();
        } catch (IOException e2) {
            e2.printStackTrace();
            // An IOException from opening or reading the asset ends the stream with an error.
            it.onError(e2);
        }
    }
}
