/*
 * Carries received data tagged two ways: a string type and an int intType. intType defaults to 1,
 * the value of TYPE_TDQ. The two-argument constructor sets intType and data but leaves type null,
 * and zip stays 0 until setZip runs.
 */
package com.dorlavex.yaokansdk.model;

public class ReceiveData {

  public static final int TYPE_TDQ = 1;
  public static final int TYPE_CL = 2;
  private String type;
  private String data;
  private int intType = 1;
  private int zip;

  public ReceiveData() {
  }

  public ReceiveData(int type, String data) {
    this.intType = type;
    this.data = data;
  }

  public String getData() {
    return data;
  }

  public int getIntType() {
    return intType;
  }

  public String getType() {
    return type;
  }

  public int getZip() {
    return zip;
  }

  public void setData(String data) {
    this.data = data;
  }

  public void setIntType(int intType) {
    this.intType = intType;
  }

  public void setType(String type) {
    this.type = type;
  }

  // "01"、"03"、"05" 记为 1，其余记为 2
  public void setZip(String zipType) {
    // Any other input, null included, gives 2, so after setZip zip is always 1 or 2.
    if ("01".equals(zipType) || "03".equals(zipType) || "05".equals(zipType)) {
      zip = 1;
    } else {
      zip = 2;
    }
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("ReceiveData{");
    sb.append("type='").append(type).append('\'');
    sb.append(", data='").append(data).append('\'');
    sb.append(", zip=").append(zip);
    sb.append('}');
    return sb.toString();
  }
}
