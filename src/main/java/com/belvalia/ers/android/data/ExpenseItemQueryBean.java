/*
 * Concrete, empty subclass exposing the protected ExpenseItemCoreQueryBean constructor publicly.
 */
package com.belvalia.ers.android.data;

public class ExpenseItemQueryBean extends ExpenseItemCoreQueryBean {
}
