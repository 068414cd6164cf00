package app.device.mesh.setup;

import h.a.r.f_2;
import h.a.s.e.b.r;

/**
 * The throwable is discarded. Every error yields a new r built from an empty string.
 */
public final class ErrorMapper implements f_2 {
    public static final ErrorMapper instance = new ErrorMapper();

    @Override
    public final Object apply(Object o) {
        Throwable throwable = (Throwable) o;
        return new r<>("");
    }
}
