/*
 * A LitePal-stored toggle record that ties one key of one remote (rid plus key) to a string open
 * flag. Only id and open can be read back; rid and key are write-only here.
 */
package com.dorlavex.yaokansdk.model;

import com.dorlavex.litepal.crud.LitePalSupport;

/**
 * 按键翻转状态：open 为 "1" 时下次发送反向按键
 */
public class KeyStatus extends LitePalSupport {
    private int id;
    private String rid;
    private String key;
    private String open;

    public int getId() {
        return id;
    }

    public String getOpen() {
        return open;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setOpen(String open) {
        this.open = open;
    }
}
