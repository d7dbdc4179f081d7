/*
 * Guava predicate that accepts an item when any of its filterable strings contains the pattern,
 * optionally lowercasing those strings first.
 */
package com.cydador.bdd.android.util;

import com.google.common.base.Predicate;
import com.ralvovo.ama.util.StringUtil;

import java.util.Collection;
import java.util.Locale;

public class MultipleStringFilter implements Predicate<MultipleStringFilter.Filterable> {

    final private String findPattern;
    final private boolean doesNeedToLowerCase;

    public MultipleStringFilter(String findPattern) {
        this(findPattern, false);
    }

    public MultipleStringFilter(String findPattern, boolean doesNeedToLowerCase) {
        // An empty pattern matches any item that offers at least one string, since contains("") is
        // always true.
        this.findPattern = StringUtil.nullToEmpty(findPattern);
        this.doesNeedToLowerCase = doesNeedToLowerCase;
    }

    @Override
    public boolean apply(MultipleStringFilter.Filterable item) {
        for (String filterableString : item.getFilterableStrings()) {
            if (doesNeedToLowerCase) {
                // Only the item strings are lowercased, never the pattern: pattern "ann" matches
                // "Anna", but "Ann" does not. Locale.ENGLISH keeps the result the same whatever
                // the device locale.
                filterableString = filterableString.toLowerCase(Locale.ENGLISH);
            }
            if (filterableString.contains(this.findPattern)) {
                return true;
            }
        }
        // An item with no strings is rejected.
        return false;
    }

    public interface Filterable {

        /**
         * @return the strings to match against the pattern
         */
        Collection<String> getFilterableStrings();
    }
}
