/*
 * One timer as shown in the list and passed between screens as a Parcelable. It holds the time,
 * the enabled flag, and either repeat weekdays or a one-shot date. It also holds the command map
 * and the cmdCount and deviceKey that isOn uses to read the on/off value. writeToParcel and the
 * Parcel constructor must read and write fields in the same order.
 */
package ai.solvovex.app.britetro.scene.timer;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class TimerBean implements Parcelable {
    public int id;
    public int hour;
    public int minute;
    /**
     * New beans start enabled.
     */
    public boolean enabled = true;
    /**
     * Null or empty means a one-shot timer that uses date instead.
     */
    public int[] weekDays;
    public String date;

    /**
     * Starts as an empty map; writeToParcel needs it non-null because it calls size().
     */
    public Map<String, String> cmd = new HashMap<>();
    public int cmdCount;
    public String deviceKey;

    /**
     * With cmdCount above 1 the key is deviceKey + "_1", so a deviceKey of "k" reads "k_1";
     * otherwise it reads "k". Only the exact string "1" counts as on, and a null map gives false.
     */
    public boolean isOn() {
        if (cmd != null) {
            if (cmdCount > 1) {
                return "1".equals(cmd.get(deviceKey + "_" + 1));
            } else {
                return "1".equals(cmd.get(deviceKey));
            }
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.hour);
        dest.writeInt(this.minute);
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        // A null array is written as length -1, and createIntArray reads that back as null.
        dest.writeIntArray(this.weekDays);
        dest.writeString(this.date);
        dest.writeString(this.deviceKey);
        dest.writeInt(this.cmdCount);

        // The map is written as its size followed by key, value pairs, matching the read loop in
        // the Parcel constructor.
        dest.writeInt(this.cmd.size());
        for (Map.Entry<String, String> entry : this.cmd.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }

    public TimerBean() {
    }

    /**
     * Reads in exactly the write order; a field added on one side must be added at the same place
     * on the other.
     */
    public TimerBean(Parcel in) {
        this.id = in.readInt();
        this.hour = in.readInt();
        this.minute = in.readInt();
        this.enabled = in.readByte() != 0;
        this.weekDays = in.createIntArray();
        this.date = in.readString();
        this.deviceKey = in.readString();
        this.cmdCount = in.readInt();

        final int mapSize = in.readInt();
        this.cmd = new HashMap<>(mapSize);
        for (int i = 0; i < mapSize; i++) {
            String key = in.readString();
            String value = in.readString();
            this.cmd.put(key, value);
        }
    }

    public static final Creator<TimerBean> CREATOR = new Creator<TimerBean>() {
        @Override
        public TimerBean createFromParcel(Parcel source) {
            return new TimerBean(source);
        }

        @Override
        public TimerBean[] newArray(int size) {
            return new TimerBean[size];
        }
    };
}
