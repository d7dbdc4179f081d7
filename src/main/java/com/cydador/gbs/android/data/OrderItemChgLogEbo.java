/*
 * Concrete record class; everything comes from OrderItemChgLogCoreEbo.
 */
package com.cydador.gbs.android.data;

@SuppressWarnings("serial")
public class OrderItemChgLogEbo extends OrderItemChgLogCoreEbo {

}
