/*
 * Orders strings in reverse natural order by negating String.compareTo, so "b" sorts before "a".
 */
package org.andengine.util.adt.dictionary;

import java.util.Comparator;

class DescendingStringComparator implements Comparator {
	  public int compareDescending(String s1, String s2) {
	      return -(s1.compareTo(s2));
	  }

	  public int compare(Object o1, Object o2) {
	      // Non-String arguments throw ClassCastException at the cast.
	      return compareDescending((String) o1, (String) o2);
	  }
}
