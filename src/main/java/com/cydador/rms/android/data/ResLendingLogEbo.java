/*
 * Concrete, instantiable lending log record that adds nothing to its abstract parent.
 */
package com.cydador.rms.android.data;

public class ResLendingLogEbo extends com.cydador.rms.android.data.ResLendingLogCoreEbo {

}
