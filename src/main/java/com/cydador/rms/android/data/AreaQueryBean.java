package com.cydador.rms.android.data;

/**
 * Query Bean for EBO 'AreaEbo'
 */
public class AreaQueryBean extends AreaCoreQueryBean {

}
