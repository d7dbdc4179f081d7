package com.cydador.rms.android.data;

/**
 * EBO implementation for table 'Area'
 */
public class AreaEbo extends AreaCoreEbo {

}
