/*
 * Provisioner state: a unicast address, an IV index and a sequence number. Each is an int that
 * reads 0 when unset.
 */
package com.dorrovo.argracesdk.mesh.entity;

/**
 * Mesh 配网者信息
 */
public class ArgMeshProvisionerInfo {
    private int userUnicastAddress;
    private int ivIndex;
    private int sequenceNumber;

    public int getUserUnicastAddress() {
        return userUnicastAddress;
    }

    public int getIvIndex() {
        return ivIndex;
    }

    public int getSequenceNumber() {
        return sequenceNumber;
    }
}
