package com.belvalia.hrs.android.data;

/**
 * Placeholder class for EmpImAccountCoreQueryBean.
 *
 * @see com.belvalia.hrs.android.data.EmpImAccountCoreQueryBean
 */
public class EmpImAccountQueryBean extends EmpImAccountCoreQueryBean {
}
