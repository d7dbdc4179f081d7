/*
 * Concrete, empty subclass whose public default constructor reaches the protected
 * ExpenseFlowLogCoreQueryBean one.
 */
package com.belvalia.ers.android.data;

public class ExpenseFlowLogQueryBean extends ExpenseFlowLogCoreQueryBean {
}
