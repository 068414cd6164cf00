/*
 * Pairs a device id with an untyped properties object, both set once in the constructor and only
 * read afterwards.
 */
package ai.solvovex.app.britetro.main.ui.home.data;

public class Britetro_PropertiesModel {

    private String mDeviceId;

    private Object mProperties;

    public Britetro_PropertiesModel(String id, Object properties) {
        this.mDeviceId = id;
        this.mProperties = properties;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public Object getProperties() {
        return mProperties;
    }
}
