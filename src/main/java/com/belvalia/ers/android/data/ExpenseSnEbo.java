/*
 * Concrete, empty subclass that makes the abstract ExpenseSnCoreEbo instantiable.
 */
package com.belvalia.ers.android.data;

public class ExpenseSnEbo extends ExpenseSnCoreEbo {
}
