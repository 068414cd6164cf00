/*
 * A mesh unicast address; reads 0 when never set.
 */
package com.dorrovo.argracesdk.mesh.entity;

/**
 * Mesh 单播地址
 */
public class ArgMeshAddress {
    private int primaryAddress;

    public int getPrimaryAddress() {
        return primaryAddress;
    }
}
