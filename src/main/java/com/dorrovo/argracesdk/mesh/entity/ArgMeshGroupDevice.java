package com.dorrovo.argracesdk.mesh.entity;

/**
 * Mesh 组内设备
 */
public class ArgMeshGroupDevice {
}
