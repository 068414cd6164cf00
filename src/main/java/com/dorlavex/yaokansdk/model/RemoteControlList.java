package com.dorlavex.yaokansdk.model;

import lib.json.mapping.annotations.JsonField;

import java.util.List;

public class RemoteControlList extends BaseResult {
    @JsonField
    private List<RemoteControl> list;

    public List<RemoteControl> getList() {
        return list;
    }

    public void setList(List<RemoteControl> list) {
        this.list = list;
    }
}
