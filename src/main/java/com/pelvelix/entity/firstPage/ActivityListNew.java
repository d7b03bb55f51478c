/*
 * Pairs a type string with a list of ActivityList records. The list starts empty, and
 * setActivityList replaces it by reference. toString prints the list through each element's
 * toString (for example [] when empty), followed by the type in quotes.
 */
package com.pelvelix.entity.firstPage;

import com.pelvelix.base.BaseEntity;

import java.util.ArrayList;
import java.util.List;

public class ActivityListNew extends BaseEntity {
    private List<ActivityList> activityList = new ArrayList<ActivityList>();

    public void setActivityList(List<ActivityList> activityList) {
        this.activityList = activityList;
    }

    public List<ActivityList> getActivityList() {
        return this.activityList;
    }

    /**
     * type has no initial value, so it prints as 'null' until it is set.
     */
    private String type;

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return this.type;
    }

    @Override
    public String toString() {
        return "ActivityListOutLet{" +
                "activityList=" + activityList +
                ", type='" + type + '\'' +
                '}';
    }
}
