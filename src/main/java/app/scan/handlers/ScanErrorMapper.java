/*
 * Replaces any Throwable with an empty string as a shared stateless function, whatever the error's
 * type.
 */
package app.scan.handlers;


public final class ScanErrorMapper implements io.reactivex.functions.Function {

    public static final ScanErrorMapper INSTANCE = new ScanErrorMapper();

    @Override
    public final Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        return "";
    }
}
