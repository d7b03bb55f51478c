/*
 * Plain bean for one extension module entry: activity text, activity id and name, an image URL and
 * a store id. No accessor checks or converts its value, and every field stays null until set.
 * FirstPageData holds a list of these entries.
 */
package com.pelvelix.entity;

public class AppExModule {

    private String activityContent;
    private String activityId;
    private String activityName;
    private String imageUrl;
    private String storeId;

    public String getActivityContent() {
        return activityContent;
    }

    public void setActivityContent(String activityContent) {
        this.activityContent = activityContent;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

}
