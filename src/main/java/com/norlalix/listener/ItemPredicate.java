/*
 * Test that decides whether an item is accepted for a given ActionType.
 */
package com.norlalix.listener;

import com.norlalix.enums.ActionType;

public interface ItemPredicate {
	public boolean accept(ActionType action, Object item);
}
