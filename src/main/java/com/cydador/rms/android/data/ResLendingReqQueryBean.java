package com.cydador.rms.android.data;

/**
 * Concrete, instantiable borrowing request criteria with nothing beyond its parent.
 */
public class ResLendingReqQueryBean extends com.cydador.rms.android.data.ResLendingReqCoreQueryBean {

}
