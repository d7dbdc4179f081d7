package com.cydador.gbs.android.data;

/**
 * The OrderItemOption entity bean class.
 * Note that this entity class is derived from {@link OrderItemOptionCoreEbo OrderItemOptionCoreEbo} class.
 */
public class OrderItemOptionEbo extends OrderItemOptionCoreEbo {
}
