package com.ralvovo.ama.util;

import java.util.Collection;

public class CollectionUtil {

    private CollectionUtil() {
    }

    /**
     * Null and empty collections are both empty.
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * True when value equals one of the candidates; a null value or null array gives false.
     */
    public static <T> boolean in(T value, T[] candidates) {
        if (value == null || candidates == null) {
            return false;
        }
        for (T candidate : candidates) {
            if (value.equals(candidate)) {
                return true;
            }
        }
        return false;
    }
}
