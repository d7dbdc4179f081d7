/*
 * Concrete item-map query bean that declares no members beyond those it inherits from
 * PayrollItemMapCoreQueryBean.
 */
package com.belvalia.pal.android.data;

public class PayrollItemMapQueryBean
        extends PayrollItemMapCoreQueryBean {
}
