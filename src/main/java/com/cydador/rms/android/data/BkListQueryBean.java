package com.cydador.rms.android.data;

/**
 * Query Bean for EBO 'BkListEbo'
 */
public class BkListQueryBean extends BkListCoreQueryBean {

}
