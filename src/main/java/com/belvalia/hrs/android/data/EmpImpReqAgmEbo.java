package com.belvalia.hrs.android.data;

/**
 * Placeholder class for EmpImpReqAgmCoreEbo.
 *
 * @see com.belvalia.hrs.android.data.EmpImpReqAgmCoreEbo
 */
public class EmpImpReqAgmEbo extends EmpImpReqAgmCoreEbo {
}
