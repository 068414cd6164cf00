/*
 * Holds the result of a reset_gfsk request: a bind code, a MAC string and a list of RF code
 * entries. Gson fills it from JSON through the @SerializedName keys, and Parcelable lets it travel
 * between Android components. The outer object and its nested RfCodesBean entries each write and
 * read their fields in one fixed order, so the parcel written by writeToParcel is read back by the
 * Parcel constructor.
 */
package com.dorlavex.yaokansdk.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class GfskMacResult implements Parcelable {

    @Expose
    @SerializedName("reset_gfsk")
    private String bindCode;
    @Expose
    @SerializedName("mac")
    private String mac;
    /**
     * Each element is written into the parcel as a Parcelable, so each element must be an
     * RfCodesBean.
     */
    @Expose
    @SerializedName("rfCodes")
    private List<RfCodesBean> rfCodes;

    public String getBindCode() {
        return bindCode;
    }

    public String getMac() {
        return mac;
    }

    public List<RfCodesBean> getRfCodes() {
        return rfCodes;
    }

    public void setBindCode(String bindCode) {
        this.bindCode = bindCode;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setRfCodes(List<RfCodesBean> rfCodes) {
        this.rfCodes = rfCodes;
    }

    /**
     * One RF code entry with four string fields; it is parcelled on its own and also as an element
     * of the outer list.
     */
    public static class RfCodesBean implements Parcelable {

        @Expose
        @SerializedName("key")
        private String key;
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("funCode")
        private String funCode;
        @Expose
        @SerializedName("rfCode")
        private String rfCode;

        public String getFunCode() {
            return funCode;
        }

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }

        public String getRfCode() {
            return rfCode;
        }

        public void setFunCode(String funCode) {
            this.funCode = funCode;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRfCode(String rfCode) {
            this.rfCode = rfCode;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The order key, name, funCode, rfCode must match the Parcel constructor below, or fields
         * come back shifted into the wrong members.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.key);
            dest.writeString(this.name);
            dest.writeString(this.funCode);
            dest.writeString(this.rfCode);
        }

        public RfCodesBean() {
        }

        /**
         * Reads the four strings in the same order writeToParcel wrote them.
         */
        public RfCodesBean(Parcel in) {
            this.key = in.readString();
            this.name = in.readString();
            this.funCode = in.readString();
            this.rfCode = in.readString();
        }

        /**
         * Parcel uses this creator to rebuild list elements when readList in the outer class meets
         * an RfCodesBean.
         */
        public static final Parcelable.Creator<RfCodesBean> CREATOR = new Parcelable.Creator<RfCodesBean>() {
            @Override
            public RfCodesBean createFromParcel(Parcel source) {
                return new RfCodesBean(source);
            }

            @Override
            public RfCodesBean[] newArray(int size) {
                return new RfCodesBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // bindCode, mac, then the list; the Parcel constructor reads in this same order.
        dest.writeString(this.bindCode);
        dest.writeString(this.mac);
        dest.writeList(this.rfCodes);
    }

    public GfskMacResult() {
    }

    public GfskMacResult(Parcel in) {
        this.bindCode = in.readString();
        this.mac = in.readString();
        // A new ArrayList is always created here, so the restored rfCodes is an ArrayList whatever
        // List type was set before parcelling.
        this.rfCodes = new ArrayList<RfCodesBean>();
        // Passing RfCodesBean's class loader lets Parcel resolve the element class when it reads
        // each entry back.
        in.readList(this.rfCodes, RfCodesBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<GfskMacResult> CREATOR = new Parcelable.Creator<GfskMacResult>() {
        @Override
        public GfskMacResult createFromParcel(Parcel source) {
            return new GfskMacResult(source);
        }

        @Override
        public GfskMacResult[] newArray(int size) {
            return new GfskMacResult[size];
        }
    };
}
