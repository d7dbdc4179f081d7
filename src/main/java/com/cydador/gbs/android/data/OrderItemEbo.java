/*
 * Concrete order item record; all fields and toString come from OrderItemCoreEbo.
 */
package com.cydador.gbs.android.data;

@SuppressWarnings("serial")
public class OrderItemEbo extends OrderItemCoreEbo {

}
