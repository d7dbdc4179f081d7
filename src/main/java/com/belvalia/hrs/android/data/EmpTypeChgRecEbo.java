/*
 * Empty concrete subclass, so the abstract EmpTypeChgRecCoreEbo can be instantiated.
 */
package com.belvalia.hrs.android.data;

public class EmpTypeChgRecEbo extends EmpTypeChgRecCoreEbo {
}
