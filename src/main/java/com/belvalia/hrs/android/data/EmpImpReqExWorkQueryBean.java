/*
 * Concrete criteria type for EmpImpReqExWork, adding nothing to EmpImpReqExWorkCoreQueryBean.
 */
package com.belvalia.hrs.android.data;

public class EmpImpReqExWorkQueryBean
    extends EmpImpReqExWorkCoreQueryBean
{
}
