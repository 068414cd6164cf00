/*
 * Holds the API client used by the property loaders and is shared as one lazily created instance.
 */
package app.scene.property;

import app.device.api.CachedRepository;

public class PropertyRepository extends CachedRepository {

    /**
     *  共享实例，首次调用 getInstance 时创建
     */
    public static PropertyRepository instance;
    public SceneApiClient client;

    public PropertyRepository(SceneApiClient client) {
        super();
        this.client = client;
    }

    public static PropertyRepository getInstance(SceneApiClient client) {
        // The client argument is used only on first creation; later calls return the existing
        // instance and ignore their argument.
        if (instance == null) {
            instance = new PropertyRepository(client);
        }
        return instance;
    }
}
