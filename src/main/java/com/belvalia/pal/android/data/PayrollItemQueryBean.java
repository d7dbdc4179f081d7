package com.belvalia.pal.android.data;

/**
 * Concrete item query bean; its fields come from PayrollItemCoreQueryBean.
 */
public class PayrollItemQueryBean
        extends PayrollItemCoreQueryBean {
}
