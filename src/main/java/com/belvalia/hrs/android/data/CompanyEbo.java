/*
 * Concrete company entity, adding nothing to CompanyCoreEbo's fields or behavior.
 */
package com.belvalia.hrs.android.data;

public class CompanyEbo extends CompanyCoreEbo {
}
