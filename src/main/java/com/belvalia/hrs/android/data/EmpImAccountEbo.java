package com.belvalia.hrs.android.data;

/**
 * Placeholder class for EmpImAccountCoreEbo.
 *
 * @see com.belvalia.hrs.android.data.EmpImAccountCoreEbo
 */
public class EmpImAccountEbo extends EmpImAccountCoreEbo {
}
