package app.event;

/**
 * Holds a key that can be claimed once; the other fields are fixed at construction.
 */
public class SingleShotKey {
    public boolean claimed = false;
    public final String key;
    public final String label;
    public final int index;
    public final int count;

    public SingleShotKey(String key, String label, int index, int count) {
        this.key = key;
        this.label = label;
        this.index = index;
        this.count = count;
    }

    /** Try to claim this key (thread-safe). Returns true only for the first caller. */
    public boolean tryClaim() {
        synchronized (this) {
            // The check and the set happen under the instance lock, so two concurrent callers
            // cannot both see claimed as false.
            if (!claimed) {
                claimed = true;
                return true;
            }
            return false;
        }
    }
}
