package com.cydador.rms.android.data;

/**
 * Concrete, instantiable lending log query criteria with nothing added to its parent.
 */
public class ResLendingLogQueryBean extends com.cydador.rms.android.data.ResLendingLogCoreQueryBean {

}
