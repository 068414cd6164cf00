/*
 * Shared stateless BiFunction that ignores both inputs and returns a SparseBooleanArray with keys
 * 0, 1 and 2 set to true.
 */
package app.britetro.main.ui.intelligent.callback;

import android.util.SparseBooleanArray;

/**
 * 智慧场景,构建Tab布局
 */
public final class SparseBooleanArrayCombiner implements io.reactivex.functions.BiFunction {
    public static final SparseBooleanArrayCombiner INSTANCE = new SparseBooleanArrayCombiner();

    // 三个 Tab 始终显示，不依赖查询结果
    @Override
    public final Object apply(Object pair, Object meshSceneListSize) {
        // A new array is made per call, so no two callers share one.
        SparseBooleanArray result = new SparseBooleanArray();
        result.put(0, true);
        result.put(1, true);
        result.put(2, true);
        return result;
    }
}
