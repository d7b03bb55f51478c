/*
 * Groups one activity with its list of rules and sits as the result inside PresentRoot; activity
 * is null until set, while the rule list starts empty and is returned by reference, so callers can
 * add to it directly.
 */
package com.pelvelix.entity.present;

import java.util.ArrayList;
import java.util.List;

public class PresentResult {

    private PresentActivitys activity;

    private List<ActivityRuleList> activityRuleList = new ArrayList<ActivityRuleList>();

    public PresentActivitys getActivity() {
        return activity;
    }

    public void setActivity(PresentActivitys activity) {
        this.activity = activity;
    }

    public void setActivityRuleList(List<ActivityRuleList> activityRuleList) {
        this.activityRuleList = activityRuleList;
    }

    public List<ActivityRuleList> getActivityRuleList() {
        return activityRuleList;
    }

}
