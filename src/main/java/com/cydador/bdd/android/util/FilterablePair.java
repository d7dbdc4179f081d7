/*
 * Pairs a wrapped object with an optional display object; subclasses supply the
 * StringFilter.Filterable methods, and displayObj stays null until setDisplayObj is called.
 */
package com.cydador.bdd.android.util;

import com.ralvovo.ama.util.StringFilter;

public abstract class FilterablePair<T1, T2> implements StringFilter.Filterable {
    protected T1 wrappedObj;
    protected T2 displayObj;

    public FilterablePair(T1 wrappedObj) {
        this.wrappedObj = wrappedObj;
        this.displayObj = null;
    }
    public T1 getWrappedObj() {
        return wrappedObj;
    }
    public T2 getDisplayObj() { return displayObj; }
    public void setDisplayObj(T2 displayObj) { this.displayObj = displayObj; }
}
