/*
 * Ignores its input and returns a new empty ArrayList. Because it holds no state, one shared
 * INSTANCE serves every caller.
 */
package app.britetro.listeners;

import io.reactivex.functions.Function;

import java.util.ArrayList;

public final class EmptyListOnErrorFunction implements Function {
    public static final EmptyListOnErrorFunction INSTANCE = new EmptyListOnErrorFunction();

    @Override
    public final Object apply(Object o) {
        return new ArrayList<>();
    }
}
