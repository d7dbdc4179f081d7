package com.belvalia.hrs.android.data;

/**
 * Placeholder class for EmpExWorkCoreEbo.
 *
 * @see com.belvalia.hrs.android.data.EmpExWorkCoreEbo
 */
public class EmpExWorkEbo extends EmpExWorkCoreEbo {
}
