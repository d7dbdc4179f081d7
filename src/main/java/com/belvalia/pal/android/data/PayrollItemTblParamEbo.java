/*
 * Concrete table-parameter entity that adds no members to PayrollItemTblParamCoreEbo.
 */
package com.belvalia.pal.android.data;

public class PayrollItemTblParamEbo
        extends PayrollItemTblParamCoreEbo {
}
