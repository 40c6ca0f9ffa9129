/*
 * Plain enum of fourteen action constants with no fields or methods.
 */
package com.norlalix.enums;

public enum ActionType {


    MODIFY_USERINFO,
    ISFOLLOW_USERZONE,
    ISFOLLOW_DETAIL,
    LOGIN_ISFOLLOW,
    LIKE,
    COMMENT,
    UPDATA_FOLLOWLIST,
    UPDATA_USERINFO,
    SQUAREDATA,
    SETTING,
    SAVEING,
    EXIT,
    MESSAGE,

    SLIDEMENU

}
