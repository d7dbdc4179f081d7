/*
 * Concrete, empty subclass so the abstract EmpLveBalanceEmpCoreQueryBean can be instantiated.
 */
package com.belvalia.lvs.android.data;

public class EmpLveBalanceEmpQueryBean extends EmpLveBalanceEmpCoreQueryBean {

}
