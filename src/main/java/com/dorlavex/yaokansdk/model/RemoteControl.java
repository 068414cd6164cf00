/*
 * Extends RcDevice with a map from key names to KeyCode, read from the JSON key rc_command. For
 * Parcel transport, writeToParcel writes four ints, then eight inherited strings, then the map,
 * and the private constructor reads them back in that exact sequence. Changing one side alone
 * shifts every later field.
 */
package com.dorlavex.yaokansdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class RemoteControl extends RcDevice implements Parcelable {

    @Expose
    @SerializedName("rc_command")
    private HashMap<String, KeyCode> rcCommand;

    public HashMap<String, KeyCode> getRcCommand() {
        return rcCommand;
    }

    public void setRcCommand(HashMap<String, KeyCode> rcCommand) {
        this.rcCommand = rcCommand;
    }

    /**
     * Leaves out the inherited one and zero strings, though the parcel carries both.
     */
    @Override
    public String toString() {
        return "RemoteControl [rid=" + rid + ", name=" + name + ", tId=" + tId + ", beRmodel=" + beRmodel + ", rmodel="
                + rmodel + ", rdesc=" + rdesc + ", orderNo=" + orderNo + ", zip=" + zip + ", version=" + version
                + ", codeset=" + codeset + ", rcCommand=" + rcCommand + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeInt(tId);
        dest.writeInt(zip);
        dest.writeInt(version);
        dest.writeInt(codeset);
        dest.writeString(rid);
        dest.writeString(name);
        dest.writeString(beRmodel);
        dest.writeString(rmodel);
        dest.writeString(rdesc);
        dest.writeString(orderNo);
        dest.writeString(one);
        dest.writeString(zero);
        dest.writeMap(rcCommand);
    }

    /**
     * Declared as a Creator of RcDevice but always builds RemoteControl objects and arrays, so
     * unparcelling through the base type still yields this subclass.
     */
    public static final Parcelable.Creator<RcDevice> CREATOR =
            new Parcelable.Creator<RcDevice>() {
                @Override
                public RcDevice createFromParcel(Parcel source) {
                    return new RemoteControl(source);
                }

                @Override
                public RcDevice[] newArray(int size) {
                    return new RemoteControl[size];
                }
            };

    @SuppressWarnings("unchecked")
    private RemoteControl(Parcel in) {
        this.tId = in.readInt();
        this.zip = in.readInt();
        this.version = in.readInt();
        this.codeset = in.readInt();
        this.rid = in.readString();
        this.name = in.readString();
        this.beRmodel = in.readString();
        this.rmodel = in.readString();
        this.rdesc = in.readString();
        this.orderNo = in.readString();
        this.one = in.readString();
        this.zero = in.readString();
        // Uses KeyCode's class loader so that map values can be rebuilt as KeyCode instances.
        this.rcCommand = in.readHashMap(KeyCode.class.getClassLoader());
    }
}
