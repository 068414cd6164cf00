/*
 * Plain holder for an update record: numeric id and version code, a version string, a file
 * address, and two int flags, forceUpgrade and test. None of its fields carry annotations, so any
 * JSON mapping relies on the field names as written.
 */
package com.dorrovo.argracesdk.family.entity;

public class ArgUpdateModel {

    private int id;
    private String version;
    private String fileUrl;
    /**
     * forceUpgrade and test are ints, not booleans, and this class gives no meaning to their
     * values, so readers decide how to interpret them.
     */
    private int forceUpgrade;
    private int test;
    private int versionCode;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public int getForceUpgrade() {
        return forceUpgrade;
    }

    public void setForceUpgrade(int forceUpgrade) {
        this.forceUpgrade = forceUpgrade;
    }

    public int getTest() {
        return test;
    }

    public void setTest(int test) {
        this.test = test;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

}
