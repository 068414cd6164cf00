package ai.solvovex.app.britetro.language;

import app.json.TypeToken;

import java.util.List;

public class LanguageUtil$1 extends TypeToken<List<LanguageBean>> {
}
