/*
 * Concrete, empty subclass so the abstract EmpLveBalanceEmpCoreEbo can be instantiated.
 */
package com.belvalia.lvs.android.data;

public class EmpLveBalanceEmpEbo extends EmpLveBalanceEmpCoreEbo {

}
