/*
 * Concrete table-parameter query bean that adds no members to PayrollItemTblParamCoreQueryBean.
 */
package com.belvalia.pal.android.data;

public class PayrollItemTblParamQueryBean
        extends PayrollItemTblParamCoreQueryBean {
}
