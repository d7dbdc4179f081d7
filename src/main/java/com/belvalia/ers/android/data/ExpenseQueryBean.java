/*
 * Empty subclass of ExpenseCoreQueryBean; it is the type of the expenseSqb fields.
 */
package com.belvalia.ers.android.data;

public class ExpenseQueryBean extends ExpenseCoreQueryBean {
}
