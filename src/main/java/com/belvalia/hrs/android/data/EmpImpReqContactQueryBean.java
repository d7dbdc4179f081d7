package com.belvalia.hrs.android.data;

/**
 * Placeholder class for EmpImpReqContactCoreQueryBean.
 *
 * @see com.belvalia.hrs.android.data.EmpImpReqContactCoreQueryBean
 */
public class EmpImpReqContactQueryBean extends EmpImpReqContactCoreQueryBean {
}
