/*
 * Concrete subclass with no members of its own, so the abstract PayrollCoreEbo can be
 * instantiated.
 */
package com.belvalia.pal.android.data;

public class PayrollEbo extends PayrollCoreEbo {
}
