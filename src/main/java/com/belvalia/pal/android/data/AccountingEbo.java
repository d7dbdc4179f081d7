/*
 * Concrete accounting entity; every field and toString comes from AccountingCoreEbo.
 */
package com.belvalia.pal.android.data;

public class AccountingEbo extends AccountingCoreEbo {

}
