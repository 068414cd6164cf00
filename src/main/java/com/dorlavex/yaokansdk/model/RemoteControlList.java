/*
 * A BaseResult whose payload is a list of RemoteControl, read from the JSON key list by its field
 * name.
 */
package com.dorlavex.yaokansdk.model;

import com.google.gson.annotations.Expose;

import java.util.List;

public class RemoteControlList extends BaseResult {
    @Expose
    private List<RemoteControl> list;

    public List<RemoteControl> getList() {
        return list;
    }

    public void setList(List<RemoteControl> list) {
        this.list = list;
    }
}
