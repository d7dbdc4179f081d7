/*
 * Concrete criteria type for EmpImpReqIm, adding nothing to EmpImpReqImCoreQueryBean.
 */
package com.belvalia.hrs.android.data;

public class EmpImpReqImQueryBean
    extends EmpImpReqImCoreQueryBean
{
}
