package ai.solvovex.app.britetro.main.ui.home.data;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * One row of the batch removal list: a device (the section header) or one scene linked to the
 * group, under the device it is removed from.
 */
public class DeviceLinkSceneModel implements SectionEntity {

    private final boolean header;

    private final String localSceneId;

    private final String deviceId;

    private final String name;

    private final String icon;

    /**
     * A device header.
     */
    public DeviceLinkSceneModel(String deviceId, String name, String icon) {
        this.header = true;
        this.localSceneId = null;
        this.deviceId = deviceId;
        this.name = name;
        this.icon = icon;
    }

    /**
     * A scene row under the device.
     */
    public DeviceLinkSceneModel(String localSceneId, String deviceId, String name, String icon) {
        this.header = false;
        this.localSceneId = localSceneId;
        this.deviceId = deviceId;
        this.name = name;
        this.icon = icon;
    }

    @Override
    public boolean isHeader() {
        return header;
    }

    public String getLocalSceneId() {
        return localSceneId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
