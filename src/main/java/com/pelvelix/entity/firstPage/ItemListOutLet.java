/*
 * Holds one exhibit group: its id, name, type and a detail image URL, plus the ItemList entries
 * listed under it, with plain accessors.
 */
package com.pelvelix.entity.firstPage;

import com.pelvelix.base.BaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页商品楼层（展位）
 */
public class ItemListOutLet extends BaseEntity {

    private String exhibitId;
    private String exhibitName;
    /**
     * exhibitType is a String, so any value is accepted and the class gives none of them a
     * meaning.
     */
    private String exhibitType;
    private String themeDetailImageUrl;
    /**
     * Starts as an empty list, so a new instance reports 0 items rather than null; setItemList
     * stores the given reference, which may be null.
     */
    private List<ItemList> itemList = new ArrayList<>();

    public String getExhibitId() {
        return exhibitId;
    }

    public void setExhibitId(String exhibitId) {
        this.exhibitId = exhibitId;
    }

    public String getExhibitName() {
        return exhibitName;
    }

    public void setExhibitName(String exhibitName) {
        this.exhibitName = exhibitName;
    }

    public String getExhibitType() {
        return exhibitType;
    }

    public void setExhibitType(String exhibitType) {
        this.exhibitType = exhibitType;
    }

    public String getThemeDetailImageUrl() {
        return themeDetailImageUrl;
    }

    public void setThemeDetailImageUrl(String themeDetailImageUrl) {
        this.themeDetailImageUrl = themeDetailImageUrl;
    }

    public List<ItemList> getItemList() {
        return itemList;
    }

    public void setItemList(List<ItemList> itemList) {
        this.itemList = itemList;
    }
}
