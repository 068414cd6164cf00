/*
 * One page of device messages, with the page size and total count.
 */
package com.dorrovo.argracesdk.message.entity;

import java.util.List;

/**
 * 设备消息分页
 */
public class ArgPushDeviceMessage {
    private List<ArgPushDeviceMessageDetail> data;
    private int pageSize;
    /**
     * Total across all pages, so it can exceed data's size.
     */
    private int totalRecords;

    public List<ArgPushDeviceMessageDetail> getData() {
        return data;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalRecords() {
        return totalRecords;
    }
}
