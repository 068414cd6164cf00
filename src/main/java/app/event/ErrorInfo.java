/*
 * Carries either a numeric error code or a message; each constructor sets one and leaves the other
 * 0 or null.
 */
package app.event;

public class ErrorInfo {
    public int code;
    public String message;

    public ErrorInfo(int code) {
        this.code = code;
    }

    public ErrorInfo(String msg) {
        this.message = msg;
    }

}
