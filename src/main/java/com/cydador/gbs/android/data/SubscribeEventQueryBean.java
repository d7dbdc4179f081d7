package com.cydador.gbs.android.data;

/**
 * The SubscribeEvent query bean class.
 * Note that this class is derived from {@link SubscribeEventCoreQueryBean SubscribeEventCoreQueryBean} class.
 */
public class SubscribeEventQueryBean extends SubscribeEventCoreQueryBean {
}
