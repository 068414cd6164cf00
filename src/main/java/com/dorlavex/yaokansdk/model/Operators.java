/*
 * Holds one operator record that Gson fills from the JSON keys operatorId, operatorName, bid, v
 * and areaId. getJson writes the same five keys back out with org.json. As a Parcelable it also
 * crosses process boundaries: writeToParcel and the Parcel constructor must handle the fields in
 * one shared order (name, id, bid, v, areaId), or every value lands in the wrong field.
 */
package com.dorlavex.yaokansdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

// 运营商
public class Operators implements Parcelable {

  @Expose
  @SerializedName(value = "operatorId")
  private String id;
  @Expose
  @SerializedName(value = "operatorName")
  private String name;
  @Expose
  @SerializedName(value = "bid")
  private int bid;
  @Expose
  @SerializedName(value = "v")
  private int v;
  @Expose
  @SerializedName(value = "areaId")
  private int areaId;

  public int getAreaId() {
    return areaId;
  }

  public int getBid() {
    return bid;
  }

  public String getId() {
    return id;
  }

  /**
   * Builds a fresh JSONObject on each call. A null id or name makes org.json drop that key, and a
   * swallowed JSONException returns whatever keys were put before the failure.
   */
  public String getJson() {
    JSONObject root = new JSONObject();
    try {
      root.put("operatorId", this.id);
      root.put("operatorName", this.name);
      root.put("bid", this.bid);
      root.put("v", this.v);
      root.put("areaId", this.areaId);
    } catch (JSONException e) {
    }
    return root.toString();
  }

  public String getName() {
    return name;
  }

  public int getV() {
    return v;
  }

  public void setAreaId(int areaId) {
    this.areaId = areaId;
  }

  public void setBid(int bid) {
    this.bid = bid;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setV(int v) {
    this.v = v;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(name);
    dest.writeString(id);
    dest.writeInt(bid);
    dest.writeInt(v);
    dest.writeInt(areaId);
  }

  /**
   * Android calls CREATOR to rebuild single instances and arrays from a Parcel.
   */
  public static final Creator<Operators> CREATOR =
      new Creator<Operators>() {
        @Override
        public Operators createFromParcel(Parcel source) {
          return new Operators(source);
        }

        @Override
        public Operators[] newArray(int size) {
          return new Operators[size];
        }
      };

  public Operators(Parcel in) {

    this.name = in.readString();
    this.id = in.readString();
    this.bid = in.readInt();
    this.v = in.readInt();
    this.areaId = in.readInt();
  }

  /**
   * Used by Gson and by callers that then use setters; until set, the strings stay null and the
   * ints stay 0.
   */
  public Operators() {

  }
}
