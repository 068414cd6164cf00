/*
 * Holds one BLE scan result (the BluetoothDevice, its raw scan record, RSSI and scan time) and
 * stamps it with the wall-clock time it was built. It is Parcelable so it can travel in Intents or
 * Bundles. writeToParcel and the Parcel constructor must handle the five fields in the same order,
 * and CREATOR is the hook Android uses to rebuild instances.
 */
package ai.solvovex.app.britetro.networksdk.ble.data;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

public class BleDevice implements Parcelable {
    public BluetoothDevice device;
    public byte[] scanRecord;
    public int rssi;
    public long scanTime;
    public long createdTime;

    public BleDevice(BluetoothDevice device, int rssi, byte[] scanRecord, long scanTime) {
        this.device = device;
        this.scanRecord = scanRecord;
        this.rssi = rssi;
        this.scanTime = scanTime;
        // createdTime is the moment of construction in milliseconds, not scanTime, and a parcel
        // round trip keeps the sender's value.
        this.createdTime = System.currentTimeMillis();
    }

    public String getNameAndAddress() {
        if (device != null) {
            // The two parts are joined with no separator, so a null name gives "null" followed by
            // the address.
            return device.getName() + device.getAddress();
        }
        // A missing device yields an empty string here, while getAddress and getName return null.
        return "";
    }

    public String getAddress() {
        if (device != null) {
            return device.getAddress();
        }
        return null;
    }

    public String getName() {
        if (device != null) {
            return device.getName();
        }
        return null;
    }

    @Override
    public String toString() {
        return "BleDevice{" +
          "mRssi=" + rssi +
          ", mAddress=" + getAddress() +
          ", mName = " + getName() +
          '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.device, flags);
        dest.writeByteArray(this.scanRecord);
        dest.writeInt(this.rssi);
        dest.writeLong(this.scanTime);
        dest.writeLong(this.createdTime);
    }

    public BleDevice(Parcel in) {
        // The BluetoothDevice class loader lets the platform class be found while unparceling.
        this.device = in.readParcelable(BluetoothDevice.class.getClassLoader());
        this.scanRecord = in.createByteArray();
        this.rssi = in.readInt();
        this.scanTime = in.readLong();
        this.createdTime = in.readLong();
    }

    public static final Creator<BleDevice> CREATOR = new Creator<BleDevice>() {
        @Override
        public BleDevice createFromParcel(Parcel source) {
            return new BleDevice(source);
        }

        @Override
        public BleDevice[] newArray(int size) {
            return new BleDevice[size];
        }
    };
}
