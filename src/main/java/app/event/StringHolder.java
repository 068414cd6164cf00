/*
 * A mutable holder for one string, which can be reassigned through text.
 */
package app.event;

public class StringHolder {
    public String text;

    public StringHolder(String text) {
        this.text = text;
    }
}
