/*
 * Wraps the system-message list as ListBySysMsg items; the list is null until set and is returned
 * as stored.
 */
package com.pelvelix.result;

import com.pelvelix.base.BaseEntity;

import java.util.List;

/**
 * 系统消息列表
 */
public class SysMsg extends BaseEntity {

    private List<ListBySysMsg> list;

    public List<ListBySysMsg> getList() {
        return list;
    }

    public void setList(List<ListBySysMsg> list) {
        this.list = list;
    }
}
