/*
 * Gson-mapped holder for one product template, which ArgParentProduct lists under
 * "productTemplates". The JSON key "id" fills templateId. getConfigsArray turns the configs of the
 * nested templateProtocol back into a JSON string through JsonUtils. All other members are plain
 * accessors.
 */
package com.dorrovo.argracesdk.product.entity;

import lib.json.core.util.JsonUtils;
import com.google.gson.annotations.SerializedName;

public class ArgChildProduct {
    private int dataType;
    private String description;
    private int modelId;
    private String name;
    private String nodeType;
    private String picUrl;
    private String productKey;
    private int protocolId;
    private String protocolType;
    /**
     * The server's "id" field is read and written through the templateId accessors. A name-based
     * lookup of "templateId" in the JSON would find nothing.
     */
    @SerializedName("id")
    private int templateId;
    private ArgTemplateProtocolInfo templateProtocol;

    /**
     * templateProtocol must be set, because a null value throws NullPointerException here. The
     * result is a fresh JSON string rather than the configs object itself.
     */
    public String getConfigsArray() {
        return JsonUtils.toJson(this.templateProtocol.getConfigs());
    }

    public int getDataType() {
        return this.dataType;
    }

    public String getDescription() {
        return this.description;
    }

    public int getModelId() {
        return this.modelId;
    }

    public String getName() {
        return this.name;
    }

    public String getNodeType() {
        return this.nodeType;
    }

    public String getPicUrl() {
        return this.picUrl;
    }

    public String getProductKey() {
        return this.productKey;
    }

    public int getProtocolId() {
        return this.protocolId;
    }

    public String getProtocolType() {
        return this.protocolType;
    }

    public int getTemplateId() {
        return this.templateId;
    }

    public ArgTemplateProtocolInfo getTemplateProtocol() {
        return this.templateProtocol;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNodeType(String nodeType) {
        this.nodeType = nodeType;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public void setProtocolId(int protocolId) {
        this.protocolId = protocolId;
    }

    public void setProtocolType(String protocolType) {
        this.protocolType = protocolType;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public void setTemplateProtocol(ArgTemplateProtocolInfo templateProtocol) {
        this.templateProtocol = templateProtocol;
    }
}
