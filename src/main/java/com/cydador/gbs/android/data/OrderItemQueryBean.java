package com.cydador.gbs.android.data;

/**
 * The OrderItem query bean class.
 * Note that this class is derived from {@link OrderItemCoreQueryBean OrderItemCoreQueryBean} class.
 */
public class OrderItemQueryBean extends OrderItemCoreQueryBean {
}
