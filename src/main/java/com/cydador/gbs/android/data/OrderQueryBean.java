package com.cydador.gbs.android.data;

/**
 * The Order query bean class.
 * Note that this class is derived from {@link OrderCoreQueryBean OrderCoreQueryBean} class.
 */
public class OrderQueryBean extends OrderCoreQueryBean {
}
