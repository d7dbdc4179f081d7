package com.cydador.rms.android.data;

/**
 * EBO implementation for table 'BkList'
 */
public class BkListEbo extends BkListCoreEbo {

}
