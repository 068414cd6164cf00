/*
 * Holds shared result constants: -1 marks the default error code.
 */
package app.mvvm.result;

public abstract class ResultCodes {

    public static final int DEFAULT_ERROR_CODE = -1;

}
