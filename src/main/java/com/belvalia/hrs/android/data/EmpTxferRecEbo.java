/*
 * Empty concrete subclass, so the abstract EmpTxferRecCoreEbo can be instantiated.
 */
package com.belvalia.hrs.android.data;

public class EmpTxferRecEbo extends EmpTxferRecCoreEbo {
}
