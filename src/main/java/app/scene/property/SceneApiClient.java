/*
 * Adds no members; it is the ApiCallbacks subtype held by the repository and fetchers.
 */
package app.scene.property;

import app.device.api.ApiCallbacks;

public class SceneApiClient extends ApiCallbacks {
}
