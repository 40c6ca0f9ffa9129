/*
 * Supplies the letter key that SortComparator orders items by.
 */
package com.norlalix.util;

public interface Sortable {
	
	String getSortLetters();

}
