/*
 * Concrete subclass that lets the abstract EmpLeaveBalanceCoreQueryBean, with its protected
 * constructor, be instantiated.
 */
package com.belvalia.lvs.android.data;

public class EmpLeaveBalanceQueryBean extends EmpLeaveBalanceCoreQueryBean {

}
