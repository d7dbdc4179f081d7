package com.belvalia.hrs.android.data;

/**
 * Placeholder class for EmpImpReqAgmCoreQueryBean.
 *
 * @see com.belvalia.hrs.android.data.EmpImpReqAgmCoreQueryBean
 */
public class EmpImpReqAgmQueryBean extends EmpImpReqAgmCoreQueryBean {
}
