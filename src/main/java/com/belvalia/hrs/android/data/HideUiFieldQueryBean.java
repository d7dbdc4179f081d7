/*
 * Public concrete form of HideUiFieldCoreQueryBean that keeps its empty orderBy and ascending
 * default.
 */
package com.belvalia.hrs.android.data;

public class HideUiFieldQueryBean extends HideUiFieldCoreQueryBean {
    public HideUiFieldQueryBean() {
        super();
    }
}
