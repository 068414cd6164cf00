/*
 * Pairs a local scene id with a list of Integer device addresses. Both are stored and returned as
 * given, with no checks.
 */
package ai.solvovex.app.britetro.data.model;

import java.util.List;

public class DeleteSceneDeviceVo {
    private List<Integer> addressList;
    private String localSceneId;

    public List<Integer> getAddressList() {
        return addressList;
    }

    public String getLocalSceneId() {
        return localSceneId;
    }

    public void setAddressList(List<Integer> addressList) {
        this.addressList = addressList;
    }

    public void setLocalSceneId(String localSceneId) {
        this.localSceneId = localSceneId;
    }
}
