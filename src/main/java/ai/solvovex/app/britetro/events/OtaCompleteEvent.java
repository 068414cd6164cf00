package ai.solvovex.app.britetro.events;

/**
 * <pre>
 *     @description ota完成
 * </pre>
 */
public class OtaCompleteEvent {
}
