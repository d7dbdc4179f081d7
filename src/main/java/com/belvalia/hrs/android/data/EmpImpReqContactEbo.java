package com.belvalia.hrs.android.data;

/**
 * Placeholder class for EmpImpReqContactCoreEbo.
 *
 * @see com.belvalia.hrs.android.data.EmpImpReqContactCoreEbo
 */
public class EmpImpReqContactEbo extends EmpImpReqContactCoreEbo {
}
