package app.britetro.home.callbacks;

import java.util.function.IntFunction;

/** Creates a String array of the given size. */
public final class StringArrayFactory implements IntFunction {
    /**
     * Stateless, so one shared instance serves all callers; apply(3) gives three nulls.
     */
    public static final StringArrayFactory INSTANCE = new StringArrayFactory();

    @Override
    public final Object apply(int size) {
        return new String[size];
    }
}
