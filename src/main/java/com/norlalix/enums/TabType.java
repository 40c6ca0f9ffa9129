/*
 * Plain enum of five tab constants with no fields or methods.
 */
package com.norlalix.enums;

public enum TabType {
    Square,
    Zone,
    Topic,
    Follow,
    RankingVideo

}
