/*
 * A stateless RxJava mapping step from an asset file name to the parsed language list; it keeps no
 * fields, so the shared INSTANCE can be reused in any chain.
 */
package app.language;

import ai.solvovex.app.britetro.language.LanguageBean;
import ai.solvovex.app.britetro.language.LanguageListType;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ResourceUtils;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Reads the named asset and parses it as the list of language entries.
 */
public final class LanguageListParser implements Function<String, List<LanguageBean>> {
    public static final LanguageListParser INSTANCE = new LanguageListParser();

    @Override
    public List<LanguageBean> apply(String assetName) {
        // LanguageListType supplies the full generic list type that Gson needs to build the entry
        // objects.
        return GsonUtils.fromJson(ResourceUtils.readAssets2String(assetName), new LanguageListType().getType());
    }
}
