/*
 * Orders Sortable items by their sort letters through the raw Comparator interface, casting both
 * arguments.
 */
package com.norlalix.util;

import java.util.Comparator;

public class SortComparator implements Comparator{

	@Override
	public int compare(Object o1, Object o2) {
		return compareModels((Sortable)o1, (Sortable)o2);
	}
	
	public int compareModels(Sortable o1, Sortable o2) {
		
		// "@" 排在最前，"#" 排在最后，其余按首字母排序
		if (!o1.getSortLetters().equals("@")&&!o2.getSortLetters().equals("#")) {
			if (o1.getSortLetters().equals("#")
					|| o2.getSortLetters().equals("@")) {
				return 1;
			} else {
				return o1.getSortLetters().compareTo(o2.getSortLetters());
			}
		} else {
			return -1;
		}
	}

}
