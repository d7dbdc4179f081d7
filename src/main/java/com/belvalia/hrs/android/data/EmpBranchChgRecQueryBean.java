/*
 * Concrete, instantiable form of the branch change record query bean, adding nothing.
 */
package com.belvalia.hrs.android.data;

public class EmpBranchChgRecQueryBean extends EmpBranchChgRecCoreQueryBean {
}
