/*
 * Prepares fetched product guides and caches them, then returns the same list as a success
 * Result2. It fills each guide's helpDataString, writes the list as JSON under productId +
 * productModel + language, and writes the current time under that key plus _time.
 * CachedGuideLoader reads this same pair of keys.
 */
package app.device.guide;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;

import app.mvvm.result.Result2;

import com.dorrovo.argracesdk.product.entity.ArgProductGuide;

import io.reactivex.functions.Function;

import java.util.List;

public final class GuideCacheWriter implements Function {

    public final int productId;
    public final String productModel;
    public final String language;

    public GuideCacheWriter(int productId, String productModel, String language) {
        this.productId = productId;
        this.productModel = productModel;
        this.language = language;
    }

    @Override
    public final Object apply(Object o) {
        List<ArgProductGuide> guides = (List<ArgProductGuide>) o;
        // Join each guide's step texts into one newline-separated string.
        for (ArgProductGuide guide : guides) {
            StringBuffer buffer = new StringBuffer();
            for (ArgProductGuide.ArgProductHelp help : guide.getHelpData()) {
                buffer.append(help.getStepText()).append("\n");
            }
            // trim removes the trailing newline, so steps A and B become A\nB.
            guide.setHelpDataString(buffer.toString().trim());
        }
        SPUtils.getInstance("templateInfo")
                .put(productId + productModel + language, GsonUtils.toJson(guides), false);
        SPUtils.getInstance("templateInfo")
                .put(productId + productModel + language + "_time", System.currentTimeMillis());
        return Result2.success(guides);
    }
}
