/*
 * Sorts strings in reverse natural order, so "B" comes before "A".
 */
package com.wellebex.hosnavi.v1.adapter;

import java.util.Comparator;

/**
 * 分组标题倒序比较器.
 */
class SectionComparator implements Comparator<String>{

	public int compare(String lhs, String rhs) {
		return rhs.compareTo(lhs);
	}
	
}
