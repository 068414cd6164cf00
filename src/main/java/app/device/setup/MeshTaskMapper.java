/*
 * Applies SourceErrorRetryFunction, built from the device mesh ids and groups string, to each item
 * of a given Observable. It uses flatMap without delaying errors and with no limit on concurrent
 * inner sources.
 */
package app.device.setup;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class MeshTaskMapper implements Function {

    public final int[] deviceMeshIds;
    public final String meshGroupsJson;

    public MeshTaskMapper(int[] deviceMeshIds, String meshGroupsJson) {
        this.deviceMeshIds = deviceMeshIds;
        this.meshGroupsJson = meshGroupsJson;
    }

    @Override
    public final Object apply(Object o) {
        return ((Observable) o).flatMap(new SourceErrorRetryFunction(deviceMeshIds, meshGroupsJson), false, Integer.MAX_VALUE);
    }
}
