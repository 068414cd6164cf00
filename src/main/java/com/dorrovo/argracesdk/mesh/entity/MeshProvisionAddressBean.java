/*
 * Describes the unicast address block for one provisioned node: a primary address and a count of
 * addresses. In the sample these are 32771 and 1. Both are plain ints with no range checks.
 */
package com.dorrovo.argracesdk.mesh.entity;

public class MeshProvisionAddressBean {

    /**
     * addressCount : 1
     * primaryAddress : 32771
     */
    private int addressCount;
    private int primaryAddress;

    public int getAddressCount() {
        return addressCount;
    }

    public int getPrimaryAddress() {
        return primaryAddress;
    }

    public void setAddressCount(int addressCount) {
        this.addressCount = addressCount;
    }

    public void setPrimaryAddress(int primaryAddress) {
        this.primaryAddress = primaryAddress;
    }
}
