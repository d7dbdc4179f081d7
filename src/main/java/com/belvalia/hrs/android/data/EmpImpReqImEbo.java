/*
 * Concrete row type for EmpImpReqIm, adding nothing to EmpImpReqImCoreEbo.
 */
package com.belvalia.hrs.android.data;

public class EmpImpReqImEbo
    extends EmpImpReqImCoreEbo
{
}
