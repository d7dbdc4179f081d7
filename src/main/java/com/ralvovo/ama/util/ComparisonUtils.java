package com.ralvovo.ama.util;

public class ComparisonUtils {

    private ComparisonUtils() {
    }

    /**
     * Compares two names the way a person sorts them, through AlphabeticalComparator; null names
     * sort after all others.
     */
    public static int compareAlphabetically(String lhs, String rhs) {
        return AlphabeticalComparator.getInstance().compare(lhs, rhs);
    }

    /**
     * Natural order with null sorting after every non-null value.
     */
    public static <T extends Comparable<? super T>> int compare(T lhs, T rhs) {
        if (lhs == rhs) {
            return 0;
        }
        if (lhs == null) {
            return 1;
        }
        if (rhs == null) {
            return -1;
        }
        return lhs.compareTo(rhs);
    }
}
