package ai.solvovex.app.britetro.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

@Entity(tableName = "devices")
public class DeviceEntity {
    @PrimaryKey(autoGenerate = true)
    private int id;
    @ColumnInfo(name = "home_id")
    private String homeId;
    private String description;
    /**
     * The field is spelled useName but the column is user_name. SQL must use the column name,
     * while the accessors keep the field's spelling.
     */
    @ColumnInfo(name = "user_name")
    private String useName;
    @ColumnInfo(name = "product_key")
    private String productKey;
    @ColumnInfo(name = "device_id")
    private String deviceId;
    /**
     * The field image is stored in the column image_url, and it reaches ArgDevice through
     * setImage.
     */
    @ColumnInfo(name = "image_url")
    private String image;
    private String name;
    /**
     * The online state is held as text and passed to ArgDevice unchanged, with no mapping to a
     * boolean.
     */
    @ColumnInfo(name = "on_line")
    private String onLineState;
    @ColumnInfo(name = "node_type")
    private String nodeType;
    private String mac;

    /**
     * Each call builds a fresh ArgDevice. The local row id becomes the placeholder id as a decimal
     * string, so id 42 gives "42", and homeId is written as the house id. description and useName
     * are not copied, so they are absent from the result.
     */
    public ArgDevice convert() {
        ArgDevice device = new ArgDevice();
        device.setName(name);
        device.setDeviceId(deviceId);
        device.setPlaceHolderId(String.valueOf(this.id));
        device.setProductKey(productKey);
        device.setOnlineState(onLineState);
        device.setImage(image);
        device.setNodeType(nodeType);
        device.setMac(mac);
        device.setHouseId(homeId);
        return device;
    }

    public String getDescription() {
        return description;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getHomeId() {
        return homeId;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }

    public String getNodeType() {
        return nodeType;
    }

    public String getOnLineState() {
        return onLineState;
    }

    public String getProductKey() {
        return productKey;
    }

    public String getUseName() {
        return useName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setHomeId(String homeId) {
        this.homeId = homeId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNodeType(String nodeType) {
        this.nodeType = nodeType;
    }

    public void setOnLineState(String onLineState) {
        this.onLineState = onLineState;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public void setUseName(String useName) {
        this.useName = useName;
    }
}
