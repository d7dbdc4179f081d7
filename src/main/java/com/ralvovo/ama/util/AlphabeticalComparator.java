package com.ralvovo.ama.util;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * Orders strings by the rules of the default locale's collator, so that case and accents do not
 * split words that belong together and Chinese names follow the locale's order. Null sorts after
 * every non-null string.
 */
public class AlphabeticalComparator implements Comparator<String> {

    private static final AlphabeticalComparator INSTANCE = new AlphabeticalComparator();

    private AlphabeticalComparator() {
    }

    public static AlphabeticalComparator getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(String lhs, String rhs) {
        if (lhs == rhs) {
            return 0;
        }
        if (lhs == null) {
            return 1;
        }
        if (rhs == null) {
            return -1;
        }
        // Collator instances are not thread-safe, so each comparison takes its own.
        Collator collator = Collator.getInstance(Locale.getDefault());
        collator.setStrength(Collator.SECONDARY);
        int result = collator.compare(lhs, rhs);
        return result != 0 ? result : lhs.compareTo(rhs);
    }
}
