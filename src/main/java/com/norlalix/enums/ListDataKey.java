/*
 * Plain key enum whose names overlap with DataKey, but its constants belong to a separate type and
 * never equal DataKey's.
 */
package com.norlalix.enums;

public enum ListDataKey {
	TopSquareData, SquareData,SquareTime, FollowData,FollowTime,TopicData, ParticipantData, AdvertiseData,MyInfo;
}
