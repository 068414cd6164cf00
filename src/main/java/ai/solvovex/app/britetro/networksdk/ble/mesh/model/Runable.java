/*
 * Marker type for tasks that are both Runnable and Java-Serializable.
 */
package ai.solvovex.app.britetro.networksdk.ble.mesh.model;

import java.io.Serializable;

public interface Runable extends Runnable, Serializable {
}
