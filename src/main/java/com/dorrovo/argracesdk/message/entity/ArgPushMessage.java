/*
 * One page of push messages and the total record count.
 */
package com.dorrovo.argracesdk.message.entity;

import java.util.List;

/**
 * 推送消息分页
 */
public class ArgPushMessage {
    private List<ArgPushMessageDetail> data;
    /**
     * Counts every record, not only those in data.
     */
    private int totalRecords;

    public List<ArgPushMessageDetail> getData() {
        return data;
    }

    public int getTotalRecords() {
        return totalRecords;
    }
}
