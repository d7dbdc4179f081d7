package com.cydador.crm.android.data;

/**
 * Activity persistent entity
 */
public class ActivityEbo extends ActivityCoreEbo {
}
