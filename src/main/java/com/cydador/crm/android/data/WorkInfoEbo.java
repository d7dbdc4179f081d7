package com.cydador.crm.android.data;

/**
 * Working information
 */
public class WorkInfoEbo extends WorkInfoCoreEbo {

}
