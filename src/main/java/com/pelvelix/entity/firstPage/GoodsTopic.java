/*
 * Holds one goods topic entry as plain mutable state: text, image and link fields, store and
 * exhibit ids, a start and end time, a weight and a limit, and two nested lists of rules and
 * items. Each getter returns its field and each setter overwrites it with no checks, so callers
 * fill the object field by field and read it back in any order. The two lists start empty, every
 * other reference field starts null, and each numeric field starts at zero.
 */
package com.pelvelix.entity.firstPage;

import com.pelvelix.base.BaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: GoodsTopic
 *
 */
public class GoodsTopic extends BaseEntity {

	private String itemType;
	private String activityIcon;
	/**
	 * Starts as an empty ArrayList, so getActivityRuleList returns a non-null list until
	 * setActivityRuleList is given null.
	 */
	private List<ActivityRule> activityRuleList = new ArrayList<ActivityRule>();
	private String activityPreference;
	/**
	 * Kept as one String beside activityRuleList; nothing here keeps the text and the list in
	 * step.
	 */
	private String activityRules;
	private String appointStoreType;
	private String backGroundUrl;
	private String createTime;
	private String creater;
	private String detailImageUrl;
	/**
	 * endTime and startTime are longs while createTime and modifyTime are Strings, so the two
	 * pairs cannot be compared without conversion; both longs default to 0 and nothing makes
	 * startTime precede endTime.
	 */
	private long endTime;
	private String exhibitDescription;
	private String exhibitId;
	private String exhibitName;
	private String exhibitStatus;
	private String exhibitType;
	private String groups;
	private String imageUrl;

	private String indexImageUrl;
	/**
	 * Starts as an empty ArrayList for the same reason as activityRuleList, so a topic with no
	 * items yields an empty list rather than null.
	 */
	private List<ItemList> itemList=new ArrayList<ItemList>();
	/**
	 * An int starting at 0; the setter takes any value, negatives included.
	 */
	private int limitCount;
	private String modifier;
	private String modifyTime;
	/**
	 * The accessors keep this spelling, so any code that binds by property name must also use
	 * overBackGorundUrl.
	 */
	private String overBackGorundUrl;
	private String remarks;
	private long startTime;
	private String storeId;
	private String storeName;
	private String subHeading;
	private String targetUrl;
	private int weight;

	public String getItemType() {
		return itemType;
	}

	public String getActivityIcon() {
		return activityIcon;
	}

	public void setActivityIcon(String activityIcon) {
		this.activityIcon = activityIcon;
	}

	public void setItemType(String itemType) {
		this.itemType = itemType;
	}

	/**
	 * Returns the field itself, not a copy, so a caller that adds rules to the result changes this
	 * topic.
	 */
	public List<ActivityRule> getActivityRuleList() {
		return activityRuleList;
	}

	/**
	 * Stores the caller's reference, so later changes to that list show up here; passing null
	 * makes the getter return null.
	 */
	public void setActivityRuleList(List<ActivityRule> activityRuleList) {
		this.activityRuleList = activityRuleList;
	}

	public void setActivityPreference(String activityPreference) {
		this.activityPreference = activityPreference;
	}

	public String getActivityPreference() {
		return activityPreference;
	}

	public void setActivityRules(String activityRules) {
		this.activityRules = activityRules;
	}

	public String getActivityRules() {
		return activityRules;
	}

	public void setAppointStoreType(String appointStoreType) {
		this.appointStoreType = appointStoreType;
	}

	public String getAppointStoreType() {
		return appointStoreType;
	}

	public void setBackGroundUrl(String backGroundUrl) {
		this.backGroundUrl = backGroundUrl;
	}

	public String getBackGroundUrl() {
		return backGroundUrl;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreater(String creater) {
		this.creater = creater;
	}

	public String getCreater() {
		return creater;
	}

	public void setDetailImageUrl(String detailImageUrl) {
		this.detailImageUrl = detailImageUrl;
	}

	public String getDetailImageUrl() {
		return detailImageUrl;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setExhibitDescription(String exhibitDescription) {
		this.exhibitDescription = exhibitDescription;
	}

	public String getExhibitDescription() {
		return exhibitDescription;
	}

	public void setExhibitId(String exhibitId) {
		this.exhibitId = exhibitId;
	}

	public String getExhibitId() {
		return exhibitId;
	}

	public void setExhibitName(String exhibitName) {
		this.exhibitName = exhibitName;
	}

	public String getExhibitName() {
		return exhibitName;
	}

	public void setExhibitStatus(String exhibitStatus) {
		this.exhibitStatus = exhibitStatus;
	}

	public String getExhibitStatus() {
		return exhibitStatus;
	}

	public void setExhibitType(String exhibitType) {
		this.exhibitType = exhibitType;
	}

	public String getExhibitType() {
		return exhibitType;
	}

	public void setGroups(String groups) {
		this.groups = groups;
	}

	public String getGroups() {
		return groups;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setIndexImageUrl(String indexImageUrl) {
		this.indexImageUrl = indexImageUrl;
	}

	public String getIndexImageUrl() {
		return indexImageUrl;
	}

	public void setItemList(List<ItemList> itemList) {
		this.itemList = itemList;
	}

	public List<ItemList> getItemList() {
		return itemList;
	}

	public void setLimitCount(int limitCount) {
		this.limitCount = limitCount;
	}

	public int getLimitCount() {
		return limitCount;
	}

	public void setModifier(String modifier) {
		this.modifier = modifier;
	}

	public String getModifier() {
		return modifier;
	}

	public void setModifyTime(String modifyTime) {
		this.modifyTime = modifyTime;
	}

	public String getModifyTime() {
		return modifyTime;
	}

	public void setOverBackGorundUrl(String overBackGorundUrl) {
		this.overBackGorundUrl = overBackGorundUrl;
	}

	public String getOverBackGorundUrl() {
		return overBackGorundUrl;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public String getStoreId() {
		return storeId;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setSubHeading(String subHeading) {
		this.subHeading = subHeading;
	}

	public String getSubHeading() {
		return subHeading;
	}

	public void setTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
	}

	public String getTargetUrl() {
		return targetUrl;
	}

	public void setWeight(int weight) {
		this.weight = weight;
	}

	public int getWeight() {
		return weight;
	}


	/**
	 * Prints only weight, e.g. a topic with weight 5 gives GoodsTopic{weight=5}; every other
	 * field, both lists included, is left out, so two topics of equal weight log the same.
	 */
	@Override
	public String toString() {
		return "GoodsTopic{" +
				"weight=" + weight +
				'}';
	}
}
