/*
 * Holds one message with a numeric id, its text, a creation time kept as text and an int status,
 * with plain accessors.
 */
package com.pelvelix.entity;

import com.pelvelix.base.BaseEntity;

/**
 * 优惠消息
 */
public class MessageDiscount extends BaseEntity {

    private long id;
    private String messageContent;
    private String createTime;
    /**
     * status defaults to 0 when never set, and the class assigns no meaning to any of its values.
     */
    private int status;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
