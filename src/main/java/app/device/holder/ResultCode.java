package app.device.holder;

/**
 * Event carrying an integer code, posted on the event bus.
 */
public class ResultCode {
    /**
     * The code is public and mutable, so any holder of the event can change it.
     */
    public int code;

    public ResultCode(int code) {
        this.code = code;
    }

    /** Creates an event with code 0. */
    public static ResultCode empty() {
        return new ResultCode(0);
    }
}
