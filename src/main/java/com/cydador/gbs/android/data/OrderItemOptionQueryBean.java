package com.cydador.gbs.android.data;

/**
 * The OrderItemOption query bean class.
 * Note that this class is derived from {@link OrderItemOptionCoreQueryBean OrderItemOptionCoreQueryBean} class.
 */
public class OrderItemOptionQueryBean extends OrderItemOptionCoreQueryBean {
}
