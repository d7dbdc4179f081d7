/*
 * Concrete row type for EmpImpReqExWork; it adds nothing to EmpImpReqExWorkCoreEbo.
 */
package com.belvalia.hrs.android.data;

public class EmpImpReqExWorkEbo
    extends EmpImpReqExWorkCoreEbo
{
}
