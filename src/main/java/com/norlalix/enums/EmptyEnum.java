/*
 * Enum with no constants; the lone semicolon closes an empty constant list, so no instance can
 * exist.
 */
package com.norlalix.enums;

public enum EmptyEnum {;

}
