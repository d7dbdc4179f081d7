/*
 * Holds one drawer entry for a domain: the domain, whether it is the user's shelf, a badge count
 * and the row type. BDD758mOtherDomainItemView.update reads these public fields directly. Items
 * are made through the nested builder, whose values the private constructor copies.
 */
package com.cydador.acc.android.ui.domaindrawer;

import com.cydador.acc.android.ui.domaindrawer.data.IDomain;

public class DomainItem implements DomainListItem{

    public IDomain domain;
    public boolean isMyShelf;
    public Integer badgeCount;
    public ViewType type;

    /**
     * Values not set on the builder stay null, except isMyShelf, which defaults to false. update
     * needs domain and type to be set.
     */
    private DomainItem(builder builder) {
        badgeCount = builder.count;
        type = builder.type;
        domain = builder.domain;
        isMyShelf = builder.isMyShelf;
    }
    @Override
    public ViewType getType() {
        return type;
    }


    /**
     * Each setter returns the builder for chaining. Every build call makes a new item from the
     * builder's current values.
     */
    public static class builder {
        private IDomain domain;
        private ViewType type;
        private Integer count;
        private boolean isMyShelf = false;
        public builder domain(IDomain d) {
            this.domain = d;
            return this;
        }

        public builder viewType(ViewType t) {
            this.type = t;
            return this;
        }
        public builder badgeCount(Integer count) {
            this.count = count;
            return this;
        }
        public builder isMyShelf(boolean is) {
            this.isMyShelf = is;
            return this;
        }
        public DomainItem build() {
            return new DomainItem(this);
        }
    }
}
