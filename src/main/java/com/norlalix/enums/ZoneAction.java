/*
 * Plain enum of fifteen action constants with no fields or methods.
 */
package com.norlalix.enums;

public enum ZoneAction {
	MYZONE_NOTIFY,
	MYZONE_MSG,
	SHOW_DETAIL,
	SHOW_ZONE,
	SHOW_FOLLOW,
	DETAIL_REPLY,
	SLIDEMENU_HOME,
	SLIDEMENU_TOPIC,
	SLIDEMENU_VIDEO,
	SLIDEMENU_NEWER,
	SLIDEMENU_WEEKGIRL,
	SLIDEMENU_MONTHGIRL,
	SLIDEMENU_MONTHVIDEO,
	CHECK_ZONE,
	REPLY;
}
