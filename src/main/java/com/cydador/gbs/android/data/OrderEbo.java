/*
 * Concrete order record; all fields and toString come from OrderCoreEbo.
 */
package com.cydador.gbs.android.data;

@SuppressWarnings("serial")
public class OrderEbo extends OrderCoreEbo {

}
