package ai.solvovex.app.britetro.language;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class LanguageUtil$1 extends TypeToken<List<LanguageBean>> {
}
