package com.cydador.gbs.android.data;

/**
 * The SubscribeEvent entity bean class.
 * Note that this entity class is derived from {@link SubscribeEventCoreEbo SubscribeEventCoreEbo} class.
 */
public class SubscribeEventEbo extends SubscribeEventCoreEbo {
}
