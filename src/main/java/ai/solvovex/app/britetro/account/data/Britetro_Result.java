/*
 * Wraps an operation outcome as either a Success holding data or a Failure holding an error. The
 * private constructor means only the two nested classes can extend it, so callers branch with
 * instanceof, as the login repository does. toString picks a label by the same test.
 */
package ai.solvovex.app.britetro.account.data;

import androidx.annotation.NonNull;

import app.text.TextHelper;

/**
 * A generic class that holds a result success w/ data or an error exception.
 */
@SuppressWarnings("rawtypes")
public class Britetro_Result<T> {

    // hide the private constructor to limit subclass types (Success, Failure)
    private Britetro_Result() {
    }

    @NonNull
    @Override
    public String toString() {
        if (this instanceof Britetro_Result.Success) {
            Britetro_Result.Success success = (Britetro_Result.Success) this;
            // Calls toString on the data, so this branch expects non-null data.
            return TextHelper
                    .newBuilderWithString("Success[data=").append(success.getData().toString())
                    .append("]")
                    .toString();
        } else if (this instanceof Britetro_Result.Failure) {
            Britetro_Result.Failure failure = (Britetro_Result.Failure) this;
            return TextHelper
                    .newBuilderWithString("Failure[exception=").append(failure.getError().toString()).append("]")
                    .toString();
        }
        // Reached only by an instance that is neither Success nor Failure.
        return "";
    }

    // Success sub-class
    @SuppressWarnings("unused")
    public final static class Success<T> extends Britetro_Result {

        /**
         * Any type may be stored; the repository casts it to LoggedInUser after a login.
         */
        private T data;

        public Success(T data) {
            this.data = data;
        }

        public T getData() {
            return this.data;
        }
    }

    // Failure sub-class
    @SuppressWarnings("unused")
    public final static class Failure<T> extends Britetro_Result {

        /**
         * Kept generic; the login repository checks whether it holds an ArgHTTPError to extract a
         * code and message.
         */
        private T error;

        public Failure(T error) {
            this.error = error;
        }

        public T getError() {
            return this.error;
        }
    }
}
