/*
 * Concrete, empty subclass that makes the abstract ExpenseFlowLogCoreEbo instantiable.
 */
package com.belvalia.ers.android.data;

public class ExpenseFlowLogEbo extends ExpenseFlowLogCoreEbo {
}
