/*
 * Throwable carrying an integer error code alongside its message; create matches the constructor,
 * and getCode returns the code.
 */
package ai.solvovex.app.britetro.mvvm;

import androidx.annotation.Nullable;

public final class SourceError extends Throwable {
    private int code;

    public SourceError(int code, @Nullable String message) {
        super(message);
        this.code = code;
    }

    public static SourceError create(int code, @Nullable String message) {
        return new SourceError(code, message);
    }

    public int getCode() {
        return code;
    }


}
