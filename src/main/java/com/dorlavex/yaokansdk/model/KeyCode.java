/*
 * Holds one key's code data: key name kn, source code, short code and order. Gson maps it from
 * JSON, where src and short are the keys for srcCode and shortCode, and Parcelable moves it
 * between Android components. learnCode is kept only in memory: it is neither marked @Expose nor
 * written to the parcel.
 */
package com.dorlavex.yaokansdk.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import android.os.Parcel;
import android.os.Parcelable;

public class KeyCode implements Parcelable {
    @Expose
    private String kn;
    @Expose
    @SerializedName("src")
    private String srcCode;
    /**
     * The JSON key is "short", which is a Java keyword and so cannot be a field name; the
     * annotation maps it onto shortCode.
     */
    @Expose
    @SerializedName("short")
    private String shortCode;
    @Expose
    private int order;
    private String learnCode;

    public String getKn() {
        return kn;
    }

    public String getLearnCode() {
        return learnCode;
    }

    public int getOrder() {
        return order;
    }

    public String getShortCode() {
        return shortCode;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setKn(String kn) {
        this.kn = kn;
    }

    public void setLearnCode(String learnCode) {
        this.learnCode = learnCode;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setShortCode(String shortCode) {
        this.shortCode = shortCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    /**
     * learnCode is not included in the output.
     */
    @Override
    public String toString() {
        return "KeyCode [kn=" + kn + ", srcCode=" + srcCode + ", shortCode=" + shortCode + ", order=" + order + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes kn, srcCode, shortCode and order in this order, and the private constructor reads
        // them back in the same order.
        dest.writeString(this.kn);
        dest.writeString(this.srcCode);
        dest.writeString(this.shortCode);
        dest.writeInt(this.order);
    }

    public KeyCode() {
    }

    /**
     * Private, so other code builds a KeyCode from a Parcel only through CREATOR.
     */
    private KeyCode(Parcel in) {
        this.kn = in.readString();
        this.srcCode = in.readString();
        this.shortCode = in.readString();
        this.order = in.readInt();
    }

    public static final Parcelable.Creator<KeyCode> CREATOR = new Parcelable.Creator<KeyCode>() {
        @Override
        public KeyCode createFromParcel(Parcel source) {
            return new KeyCode(source);
        }

        @Override
        public KeyCode[] newArray(int size) {
            return new KeyCode[size];
        }
    };
}
