/*
 * A Guava predicate that keeps Filterable items whose string contains the find text. Both sides
 * are lowercased with the English locale unless matching is case-sensitive.
 */
package com.ralvovo.ama.util;

import com.google.common.base.Predicate;

import java.util.Locale;

public class StringFilter implements Predicate<StringFilter.Filterable> {
    public interface Filterable {
        String getFilterableString();
    }

    private final String findPattern;

    private final boolean isCaseSensitive;

    public StringFilter(String find) {
        this(find, false);
    }
    public StringFilter(String find, boolean isCaseSensitive) {
        // A null find text becomes empty, and every string contains the empty string, so such a
        // filter matches all targets.
        find = StringUtil.nullToEmpty(find);
        this.isCaseSensitive = isCaseSensitive;
        findPattern = isCaseSensitive ? find : find.toLowerCase(Locale.ENGLISH);
    }

    public boolean apply(StringFilter.Filterable target) {
        String s = target.getFilterableString();
        s = isCaseSensitive ? s : s.toLowerCase(Locale.ENGLISH);
        return s.contains(findPattern);
    }
}
