/*
 * Event carrying the text of a newly received push message in a public field.
 */
package ai.solvovex.app.britetro.events;

/**
 * <pre>
 *     @description 新的推送消息
 * </pre>
 */
public class OnNewPushMessageEvent {
    public String message;

    public OnNewPushMessageEvent(String message) {
        this.message = message;
    }
}
