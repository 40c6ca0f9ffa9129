/*
 * Three selection kinds, each carrying a fixed int code from 1 to 3.
 */
package com.norlalix.model;

public enum SelectType {
    FOLLOW(1),
    USER(2),
    TOPIC(3);
    public final int value;
    private SelectType(int value) {
        this.value = value;
    }
}
