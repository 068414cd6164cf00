/*
 * Gson type token that keeps the generic type List<LanguageBean> for parsing.
 */
package ai.solvovex.app.britetro.language;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class LanguageListType extends TypeToken<List<LanguageBean>> {
}
