/*
 * Gives the abstract CashFlowStatCoreQueryBean a concrete, instantiable subclass that adds
 * nothing.
 */
package com.belvalia.fck.android.data;

public class CashFlowStatQueryBean extends CashFlowStatCoreQueryBean {
}
