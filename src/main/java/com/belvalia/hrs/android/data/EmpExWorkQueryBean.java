package com.belvalia.hrs.android.data;

/**
 * Placeholder class for EmpExWorkCoreQueryBean.
 *
 * @see com.belvalia.hrs.android.data.EmpExWorkCoreQueryBean
 */
public class EmpExWorkQueryBean extends EmpExWorkCoreQueryBean {
}
