/*
 * Holds a type string and a list of ActivityList records. The list starts empty, so
 * getActivityList returns an empty list rather than null unless the setter is passed null.
 */
package com.pelvelix.entity.firstPage;

import com.pelvelix.base.BaseEntity;

import java.util.ArrayList;
import java.util.List;

public class ActivityListOutLet extends BaseEntity {
    private List<ActivityList> activityList = new ArrayList<ActivityList>();

    /**
     * Stores the caller's list reference without copying it.
     */
    public void setActivityList(List<ActivityList> activityList) {
        this.activityList = activityList;
    }

    public List<ActivityList> getActivityList() {
        return this.activityList;
    }

    private String type;

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return this.type;
    }

    /**
     * Prints the list through each element's toString (for example []), then type in quotes, or
     * 'null' if unset.
     */
    @Override
    public String toString() {
        return "ActivityListOutLet{" +
                "activityList=" + activityList +
                ", type='" + type + '\'' +
                '}';
    }
}
