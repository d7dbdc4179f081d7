/*
 * Concrete, empty subclass so the abstract record class can be instantiated.
 */
package com.belvalia.hrs.android.data;

public class RefreshEmpNumRecEbo extends RefreshEmpNumRecCoreEbo {
}
