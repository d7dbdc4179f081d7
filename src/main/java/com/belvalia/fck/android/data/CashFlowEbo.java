/*
 * Concrete cash-flow record; adds nothing to CashFlowCoreEbo's fields or toString.
 */
package com.belvalia.fck.android.data;

public class CashFlowEbo extends CashFlowCoreEbo {
}
