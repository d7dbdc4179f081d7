/*
 * An empty concrete subclass, so the abstract query bean can be instantiated with its default
 * sort.
 */
package com.belvalia.bdd.api.android.data;

public class DomApplyFormQueryBean extends DomApplyFormCoreQueryBean {
}
