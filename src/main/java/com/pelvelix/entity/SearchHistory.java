/*
 * Maps one search history row to the t_search_history table through ORMLite, with a generated id,
 * a key string and a Date. ORMLite builds instances through the implicit no-arg constructor, so
 * any constructor added here needs a no-arg one beside it.
 */
package com.pelvelix.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.pelvelix.base.BaseEntity;

import java.util.Date;

/**
 * 搜索历史
 */
@DatabaseTable(tableName = "t_search_history")
public class SearchHistory extends BaseEntity {

    /** 本地自增主键，DAO 按它删除记录（DAO 的 id 类型为 Integer） */
    @DatabaseField(generatedId = true)
    private Integer id;
    @DatabaseField
    private String key;
    @DatabaseField
    private Date time;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }
}
