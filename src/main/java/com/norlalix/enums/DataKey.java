/*
 * Plain enum of key constants. Names that differ only in case, such as Name and NAME, are separate
 * constants, and several names repeat those in ListDataKey.
 */
package com.norlalix.enums;

public enum DataKey {
    TopSquareData,
    SquareData,
    SquareTime,
    FollowData,
    FollowTime,
    TopicData,
    ParticipantData,
    AdvertiseData,
    ContentItem,
    UserId,
    VideoUrlorPath,
    VideoPath,
    VideoCover,
    ParticiPant,
    ActivityId,
    UserZoneInfo,
    Thumbnail,

    TargetId,
    Name,
    Headportrait,
    Follow,
    Title,
    Mark,

    FileType,
    FilePath,
    URLS,
    BTURLS,
    POSTION,
    ISIMAGE,
    STATE,
    NAME,
    PWD,

    BACK,
    ISLOCAL


}
