/*
 * Marker event with no state; getInstance returns a new object on every call.
 */
package ai.solvovex.app.britetro.events;

public class CommonUiRefresh {
    
    public static CommonUiRefresh getInstance() {
        return new CommonUiRefresh();
    }
}
