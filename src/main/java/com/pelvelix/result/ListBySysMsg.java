/*
 * Holds one system message: id, title, content, type, creation time and status, plus three
 * booleans, check, editFlag and cancleFlag. All fields are plain and unchecked, and the booleans
 * have is-prefixed getters.
 */
package com.pelvelix.result;

import com.pelvelix.base.BaseEntity;

/**
 * 系统消息
 */
public class ListBySysMsg extends BaseEntity {

    /**
     * A long, so ids beyond the int range are kept whole.
     */
    private long id;
    private String messageTitle;
    private String messageContent;
    private int messageType;
    /**
     * A raw string; nothing here parses it or orders messages by it.
     */
    private String createTime;
    /**
     * messageType and status are plain ints whose values this class does not define.
     */
    private int status;
    /**
     * All three booleans default to false until set.
     */
    private boolean check;
    private boolean editFlag;
    private boolean cancleFlag;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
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

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isEditFlag() {
        return editFlag;
    }

    public void setEditFlag(boolean editFlag) {
        this.editFlag = editFlag;
    }

    public boolean isCancleFlag() {
        return cancleFlag;
    }

    public void setCancleFlag(boolean cancleFlag) {
        this.cancleFlag = cancleFlag;
    }
}
