/*
 * Parcelable model of a device, either found by BLE scan or known by id and product key, carrying
 * mesh, product and provisioning details. The Parcel constructor and writeToParcel must handle the
 * same fields in the same order. isCanConfig, power consumption and the room list are not
 * parcelled. The MAC and a product id are derived from other fields rather than read directly.
 */
package ai.solvovex.app.britetro.configuration.data.model;

import com.blankj.utilcode.util.GsonUtils;

import ai.solvovex.android.mesh.ble.bean.AdvertisingDevice;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeRoomModel;
import ai.solvovex.app.britetro.networksdk.ble.data.BleDevice;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dorrovo.argracesdk.device.entity.DeviceRelativeFunctionInfo;

import java.util.List;

public class BleDeviceModel implements Parcelable {

    /**
     * CREATOR delegates to the Parcel constructor, which Android uses to rebuild instances.
     */
    public static final Parcelable.Creator<BleDeviceModel> CREATOR = new Parcelable.Creator<BleDeviceModel>() {
        @Override
        public BleDeviceModel createFromParcel(Parcel source) {
            return new BleDeviceModel(source);
        }

        @Override
        public BleDeviceModel[] newArray(int size) {
            return new BleDeviceModel[size];
        }
    };
    /**
     * This flag is not written to the Parcel, so it reads false after a round trip.
     */
    private boolean isCanConfig;  // 记录当前蓝牙设备的配网状态
    private BleDevice mDevice;
    private String mImageUrl;
    private String mProductKey;
    private String mDeviceId;
    private String mDeviceName;
    private String mMeshUUID;
    private int meshPrimaryAddress;
    /**
     * Used by getMac only when mDevice is null.
     */
    private String mMac;
    /**
     * Not parcelled, so it resets to 0 after a round trip.
     */
    private int mPowerConsumption;
    /**
     * Defaults to true and is parcelled as one byte, 1 or 0.
     */
    private boolean mSupportWifi = true;


    private String protocolType;

    private String mModelTypeId;
    private String mModelId;


    private String deviceRealType;
    // 2: 极简配网
    private int configType = 0;
    /**
     * Parcelled as a JSON string rather than as a Parcelable.
     */
    private DeviceRelativeFunctionInfo deviceRelativeFunctionInfo;
    //房屋集合
    private List<Britetro_HomeRoomModel> mHomeRoomModelList;

    /**
     * Leaves mDevice null, so getMac returns mMac.
     */
    public BleDeviceModel(String deviceId, String productKey) {
        mDeviceId = deviceId;
        mProductKey = productKey;
    }

    public BleDeviceModel(BleDevice device) {
        // Only the device is set; the ids and product key stay null until their setters are
        // called.
        mDevice = device;
    }

    /**
     * Wraps the advertising device's Bluetooth device, RSSI and scan record in a new BleDevice,
     * passing 0L as the final argument.
     */
    public BleDeviceModel(AdvertisingDevice advertisingDevice) {
        mDevice = new BleDevice(advertisingDevice.device, advertisingDevice.rssi, advertisingDevice.scanRecord, 0L);
    }

    /**
     * Reads in exactly the order writeToParcel writes, so changing either side alone shifts every
     * later value. isCanConfig, power consumption and the room list are not read and keep their
     * defaults.
     */
    public BleDeviceModel(Parcel in) {
        mDevice = in.readParcelable(BleDevice.class.getClassLoader());
        mImageUrl = in.readString();
        mProductKey = in.readString();
        mDeviceId = in.readString();
        mMeshUUID = in.readString();
        meshPrimaryAddress = in.readInt();
        mMac = in.readString();
        mDeviceName = in.readString();
        // Any non-zero byte reads as true.
        mSupportWifi = in.readByte() != 0;
        protocolType = in.readString();
        mModelTypeId = in.readString();
        mModelId = in.readString();
        deviceRealType = in.readString();
        configType = in.readInt();
        // Any exception while parsing leaves the info null instead of failing the whole read.
        String info = in.readString();
        try {
            deviceRelativeFunctionInfo = GsonUtils.fromJson(info, DeviceRelativeFunctionInfo.class);
        } catch (Exception e) {
            deviceRelativeFunctionInfo = null;
        }
    }

    public boolean isCanConfig() {
        return isCanConfig;
    }

    public void setCanConfig(boolean canConfig) {
        isCanConfig = canConfig;
    }

    public int getConfigType() {
        return configType;
    }

    public void setConfigType(int configType) {
        this.configType = configType;
    }

    public BleDevice getDevice() {
        return mDevice;
    }

    public void setDevice(BleDevice device) {
        this.mDevice = device;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.mImageUrl = imageUrl;
    }

    public String getProductKey() {
        return mProductKey;
    }

    public void setProductKey(String productKey) {
        this.mProductKey = productKey;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public void setDeviceId(String deviceId) {
        this.mDeviceId = deviceId;
    }

    public String getMeshUUID() {
        return mMeshUUID;
    }

    public void setMeshUUID(String meshUUID) {
        mMeshUUID = meshUUID;
    }

    public String getProductIdFromUUID() {
        // Needs at least 16 characters; otherwise, including when the UUID is null, the empty
        // string is returned.
        if (TextUtils.isEmpty(mMeshUUID) || mMeshUUID.length() < 16) {
            return "";
        } else {
            // Takes characters 8 to 15. For example, "0123456789ABCDEF" gives "89ABCDEF".
            return this.mMeshUUID.substring(8, 16);
        }

    }

    public int getMeshPrimaryAddress() {
        return meshPrimaryAddress;
    }

    public void setMeshPrimaryAddress(int meshPrimaryAddress) {
        this.meshPrimaryAddress = meshPrimaryAddress;
    }

    public String getMac() {
        // A set BleDevice wins: its address is returned and mMac is ignored.
        return mDevice == null ? mMac : mDevice.getAddress();
    }

    public void setMac(String mac) {
        this.mMac = mac;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public void setDeviceName(String deviceName) {
        this.mDeviceName = deviceName;
    }

    public int getPowerConsumption() {
        return mPowerConsumption;
    }

    public void setPowerConsumption(int powerConsumption) {
        mPowerConsumption = powerConsumption;
    }

    public boolean isSupportWifi() {
        return mSupportWifi;
    }

    public void setSupportWifi(boolean supportWifi) {
        mSupportWifi = supportWifi;
    }

    public String getProtocolType() {
        return protocolType;
    }

    public void setProtocolType(String protocolType) {
        this.protocolType = protocolType;
    }

    public String getModelTypeId() {
        return mModelTypeId;
    }

    public void setModelTypeId(String modelTypeId) {
        mModelTypeId = modelTypeId;
    }

    public String getModelId() {
        return mModelId;
    }

    public void setModelId(String modelId) {
        mModelId = modelId;
    }

    public String getDeviceRealType() {
        return deviceRealType;
    }

    public void setDeviceRealType(String deviceRealType) {
        this.deviceRealType = deviceRealType;
    }

    /**
     * configType defaults to 0, so this is false until it is set to 2.
     */
    public boolean isSimplifyProvision() {
        return configType == 2;
    }

    public DeviceRelativeFunctionInfo getDeviceRelativeFunctionInfo() {
        return deviceRelativeFunctionInfo;
    }

    public void setDeviceRelativeFunctionInfo(DeviceRelativeFunctionInfo deviceRelativeFunctionInfo) {
        this.deviceRelativeFunctionInfo = deviceRelativeFunctionInfo;
    }

    public List<Britetro_HomeRoomModel> getHomeRoomModelList() {
        return mHomeRoomModelList;
    }

    public void setHomeRoomModelList(List<Britetro_HomeRoomModel> room) {
        this.mHomeRoomModelList = room;
    }

    /**
     * No special objects are flattened, so the contents flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor field for field.
        dest.writeParcelable(mDevice, flags);
        dest.writeString(mImageUrl);
        dest.writeString(mProductKey);
        dest.writeString(mDeviceId);
        dest.writeString(mMeshUUID);
        dest.writeInt(meshPrimaryAddress);
        dest.writeString(mMac);
        dest.writeString(mDeviceName);
        dest.writeByte(mSupportWifi ? (byte) 1 : (byte) 0);
        dest.writeString(protocolType);
        dest.writeString(mModelTypeId);
        dest.writeString(mModelId);
        dest.writeString(deviceRealType);
        dest.writeInt(configType);
        // If JSON conversion throws, an empty string is written so the reader still finds a string
        // in this slot and later fields stay aligned.
        try {
            dest.writeString(GsonUtils.toJson(deviceRelativeFunctionInfo));
        } catch (Exception e) {
            dest.writeString("");
        }
    }

}
