/*
 * Concrete HideUiFieldCoreEbo with no members of its own; everything is inherited.
 */
package com.belvalia.hrs.android.data;

public class HideUiFieldEbo extends HideUiFieldCoreEbo {
}
