/*
 * Concrete subclass adding nothing to the abstract branch change record base.
 */
package com.belvalia.hrs.android.data;

public class EmpBranchChgRecEbo extends EmpBranchChgRecCoreEbo {
}
