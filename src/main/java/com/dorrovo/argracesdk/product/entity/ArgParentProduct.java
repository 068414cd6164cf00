/*
 * Gson-mapped product group holding an id, a label and the ArgChildProduct entries read from the
 * JSON key "productTemplates", which the categoryDtoList accessors expose.
 */
package com.dorrovo.argracesdk.product.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ArgParentProduct {
    @SerializedName("productTemplates")
    private List<ArgChildProduct> categoryDtoList;
    private int id;
    private String label;

    public List<ArgChildProduct> getCategoryDtoList() {
        return this.categoryDtoList;
    }

    public int getId() {
        return this.id;
    }

    public String getLabel() {
        return this.label;
    }

    public void setCategoryDtoList(List<ArgChildProduct> categoryDtoList) {
        this.categoryDtoList = categoryDtoList;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
