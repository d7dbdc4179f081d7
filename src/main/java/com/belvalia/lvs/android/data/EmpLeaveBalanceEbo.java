/*
 * Adds nothing to EmpLeaveBalanceCoreEbo; instances carry only inherited fields and behavior.
 */
package com.belvalia.lvs.android.data;

public class EmpLeaveBalanceEbo extends EmpLeaveBalanceCoreEbo {

}
