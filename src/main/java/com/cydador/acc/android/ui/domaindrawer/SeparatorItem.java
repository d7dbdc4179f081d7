/*
 * Carries the heading text for a separator row, and getType always returns SEPERATOR. The
 * no-argument constructor leaves the text empty, which BDD758mSeperatorView hides.
 */
package com.cydador.acc.android.ui.domaindrawer;

public class SeparatorItem implements DomainListItem{
    public String separator = "";

    public SeparatorItem() {

    }
    public SeparatorItem(String sep) {
        separator = sep;
    }

    @Override
    public ViewType getType() {
        return ViewType.SEPERATOR;
    }

}
