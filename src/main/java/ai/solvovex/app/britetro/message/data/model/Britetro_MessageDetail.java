package ai.solvovex.app.britetro.message.data.model;

/**
 * One row of a device's message history: the time and the text, and whether it opens (first) or
 * closes (last) its day group. A day header carries the weekday as its time.
 */
public class Britetro_MessageDetail {
    private final String time;
    private final String content;
    private boolean first;
    private boolean last;

    public Britetro_MessageDetail(String time, String content) {
        this.time = time;
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }
}
