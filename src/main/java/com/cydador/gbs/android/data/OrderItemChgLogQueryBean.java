/*
 * Concrete criteria class; everything comes from OrderItemChgLogCoreQueryBean.
 */
package com.cydador.gbs.android.data;

@SuppressWarnings("serial")
public class OrderItemChgLogQueryBean extends OrderItemChgLogCoreQueryBean {


}
