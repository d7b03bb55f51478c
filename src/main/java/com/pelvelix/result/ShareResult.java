/*
 * Share data for an order's red envelope, and also an ORMLite row of table t_share_cache. Each
 * @DatabaseField field becomes a column, and ORMLite fills the generated id itself, which is why
 * id has neither getter nor setter.
 */
package com.pelvelix.result;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.pelvelix.base.BaseEntity;

/**
 * 订单分享红包；按 orderId 缓存在本地数据库
 */
@DatabaseTable(tableName = "t_share_cache")
public class ShareResult extends BaseEntity {

    /** 本地自增主键，DAO 按它删除记录（DAO 的 id 类型为 Integer） */
    @DatabaseField(generatedId = true)
    private Integer id;
    /**
     * orderId is a plain column, neither unique nor indexed, so finding the cached share of an
     * order is a query on this column and can match more than one row.
     */
    @DatabaseField
    private String orderId;
    @DatabaseField
    private String redenvlpId;
    @DatabaseField
    private String shareTitle;
    @DatabaseField
    private String shareContent;
    @DatabaseField
    private String shareImg;
    @DatabaseField
    private String shareUrl;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getRedenvlpId() {
        return redenvlpId;
    }

    public void setRedenvlpId(String redenvlpId) {
        this.redenvlpId = redenvlpId;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareImg() {
        return shareImg;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
