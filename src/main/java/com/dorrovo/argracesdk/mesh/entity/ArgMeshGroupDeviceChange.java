/*
 * Reports the outcome of adding devices to, or removing them from, one group. It carries the group
 * address as a String, an add flag, and the lists of element ids that succeeded and failed.
 */
package com.dorrovo.argracesdk.mesh.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ArgMeshGroupDeviceChange {

    private List<String> elementsFail;

    /**
     * Gson fills this field from the key elementsSuccess, or from elements when that alternate key
     * appears instead. If neither key is present, the list stays null.
     */
    @SerializedName(value = "elementsSuccess", alternate = {"elements"})
    private List<String> elementsSuccess;
    /**
     * groupAddr : 0xc005
     * isAdd : true
     */

    private String groupAddr;
    /**
     * Gson binds this by field name (isAdd), regardless of the accessor names isAdd() and
     * setAdd(). Renaming the field changes the expected key.
     */
    private boolean isAdd;

    public List<String> getElementsFail() {
        return elementsFail;
    }

    public List<String> getElementsSuccess() {
        return elementsSuccess;
    }

    /**
     * groupAddr is kept as a String, as in the hex sample above, unlike ArgMeshGroup.groupAddress,
     * which is an int. Comparing the two needs a parse.
     */
    public String getGroupAddr() {
        return groupAddr;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public void setElementsFail(List<String> elementsFail) {
        this.elementsFail = elementsFail;
    }

    public void setElementsSuccess(List<String> elementsSuccess) {
        this.elementsSuccess = elementsSuccess;
    }

    public void setGroupAddr(String groupAddr) {
        this.groupAddr = groupAddr;
    }

}
