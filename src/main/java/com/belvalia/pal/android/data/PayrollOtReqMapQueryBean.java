package com.belvalia.pal.android.data;

/**
 * Concrete query bean. All criteria come from PayrollOtReqMapCoreQueryBean.
 */
public class PayrollOtReqMapQueryBean extends PayrollOtReqMapCoreQueryBean {
}
