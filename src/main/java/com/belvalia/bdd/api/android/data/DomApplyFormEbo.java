/*
 * An empty concrete subclass, so the abstract form entity can be instantiated.
 */
package com.belvalia.bdd.api.android.data;

public class DomApplyFormEbo extends DomApplyFormCoreEbo {
}
