package ai.solvovex.app.britetro.events;

/**
 * <pre>
 *     @description 接口token失效
 * </pre>
 */
public class TokenInvalidEvent {
}
