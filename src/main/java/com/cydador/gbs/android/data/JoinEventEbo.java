package com.cydador.gbs.android.data;

/**
 * Concrete join event entity; all fields come from JoinEventCoreEbo.
 */
public class JoinEventEbo extends JoinEventCoreEbo {
}
