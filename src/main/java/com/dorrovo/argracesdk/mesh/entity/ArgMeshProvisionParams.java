/*
 * Carries the parameters for provisioning one node: an auth key, product id and key, node type,
 * element count, a unicast address block in MeshProvisionAddressBean, and a per-element list of
 * model strings in the nested Model class. Every accessor only reads or writes a field.
 */
package com.dorrovo.argracesdk.mesh.entity;

import java.util.List;

public class ArgMeshProvisionParams {
    /**
     * authKey : <auth-key>
     * elementCount : 1
     * meshModels : [{"elementIndex":0,"models":"-400002-;-400234-;-000003-;-000004-"}]
     * nodeType : 0
     * productId : <product-id>
     * productKey : <product-key>
     * unicastAddressVo : {"addressCount":1,"primaryAddress":32771}
     */

    private String authKey;
    /**
     * In the sample, elementCount 1 pairs with addressCount 1 and a single Model at elementIndex
     * 0. The class stores these three separately and checks none of them against the others, so
     * changing one means updating the rest by hand.
     */
    private int elementCount;
    private int nodeType;
    private String productId;
    private String productKey;
    private MeshProvisionAddressBean unicastAddressVo;
    /**
     * meshModels is null until set, and the getter returns the stored list itself rather than a
     * copy.
     */
    private List<Model> meshModels;

    public String getAuthKey() {
        return authKey;
    }

    public int getElementCount() {
        return elementCount;
    }

    public List<Model> getMeshModels() {
        return meshModels;
    }

    public int getNodeType() {
        return nodeType;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductKey() {
        return productKey;
    }

    public MeshProvisionAddressBean getUnicastAddressVo() {
        return unicastAddressVo;
    }

    public void setAuthKey(String authKey) {
        this.authKey = authKey;
    }

    public void setElementCount(int elementCount) {
        this.elementCount = elementCount;
    }

    public void setMeshModels(List<Model> meshModels) {
        this.meshModels = meshModels;
    }

    public void setNodeType(int nodeType) {
        this.nodeType = nodeType;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public void setUnicastAddressVo(MeshProvisionAddressBean unicastAddressVo) {
        this.unicastAddressVo = unicastAddressVo;
    }

    /**
     * Links one element index to a single String of model ids. In the sample that String is
     * semicolon-separated, with each id wrapped in dashes. No parsing of it happens here.
     */
    public static class Model {
        /**
         * elementIndex : 0
         * models : -400002-;-400234-;-000003-;-000004-
         */

        private int elementIndex;
        private String models;

        public int getElementIndex() {
            return elementIndex;
        }

        public String getModels() {
            return models;
        }

        public void setElementIndex(int elementIndex) {
            this.elementIndex = elementIndex;
        }

        public void setModels(String models) {
            this.models = models;
        }
    }
}
