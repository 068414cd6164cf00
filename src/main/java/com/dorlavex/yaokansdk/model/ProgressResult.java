/*
 * Pairs a mac string with a progress string, filled by the two-argument constructor or the
 * setters. toString quotes both, so an unset field prints as 'null'.
 */
package com.dorlavex.yaokansdk.model;

public class ProgressResult {

  private String mac;
  private String progress;

  public ProgressResult() {
  }

  public ProgressResult(String mac, String progress) {
    this.mac = mac;
    this.progress = progress;
  }

  public String getMac() {
    return mac;
  }

  public String getProgress() {
    return progress;
  }

  public void setMac(String mac) {
    this.mac = mac;
  }

  public void setProgress(String progress) {
    this.progress = progress;
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("ProgressResult{");
    sb.append("mac='").append(mac).append('\'');
    sb.append(", progress='").append(progress).append('\'');
    sb.append('}');
    return sb.toString();
  }
}
