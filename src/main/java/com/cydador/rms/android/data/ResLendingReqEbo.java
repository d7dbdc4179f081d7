/*
 * Concrete borrowing request record that adds nothing to its abstract parent.
 */
package com.cydador.rms.android.data;

public class ResLendingReqEbo extends com.cydador.rms.android.data.ResLendingReqCoreEbo {

}
