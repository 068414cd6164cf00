package com.dorrovo.argracesdk.family.entity;

/**
 * 常用设备
 */
public class ArgFrequentDevice {
}
