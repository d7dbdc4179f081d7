/*
 * Concrete, empty subclass exposing the protected ExpenseSnCoreQueryBean constructor publicly.
 */
package com.belvalia.ers.android.data;

public class ExpenseSnQueryBean extends ExpenseSnCoreQueryBean {
}
