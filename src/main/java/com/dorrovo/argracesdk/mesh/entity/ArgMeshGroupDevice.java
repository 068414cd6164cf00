package com.dorrovo.argracesdk.mesh.entity;

/**
 * Mesh 组内设备: a group member as the group's device list carries it (deviceId, addr, groupId,
 * switchOn), with the device's name.
 */
public class ArgMeshGroupDevice extends ArgMeshGroup.MeshGroupDevice {

    private String name;
}
