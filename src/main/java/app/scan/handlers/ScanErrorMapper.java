package app.scan.handlers;

import ai.solvovex.app.britetro.scan.Britetro_ScanQrActivity;

public final class ScanErrorMapper implements io.reactivex.functions.Function {

    public static final ScanErrorMapper INSTANCE = new ScanErrorMapper();

    @Override
    public final Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        int i = Britetro_ScanQrActivity.DEFAULT_VALUE;
        // Every error, whatever its type, maps to the empty string.
        return "";
    }
}
