/*
 * Adds one more level of nesting: a list of ActivityListNew groups, each of which holds its own
 * ActivityList records. It has only the list accessors and declares no toString.
 */
package com.pelvelix.entity.firstPage;

import com.pelvelix.base.BaseEntity;

import java.util.ArrayList;
import java.util.List;

public class ActivityListOutLetNew extends BaseEntity {

    private List<ActivityListNew> activityList = new ArrayList<ActivityListNew>();

    /**
     * Stores the given list reference as is. Passing null makes getActivityList return null
     * instead of the initial empty list.
     */
    public void setActivityList(List<ActivityListNew> activityActivityListNew) {
        this.activityList = activityActivityListNew;
    }

    public List<ActivityListNew> getActivityList() {
        return this.activityList;
    }
}
