/*
 * Concrete, empty subclass that makes the abstract ExpenseItemCoreEbo instantiable.
 */
package com.belvalia.ers.android.data;

public class ExpenseItemEbo extends ExpenseItemCoreEbo {
}
