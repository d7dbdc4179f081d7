/*
 * Empty concrete subclass, so the abstract EmpTxferRecCoreQueryBean can be instantiated.
 */
package com.belvalia.hrs.android.data;

public class EmpTxferRecQueryBean extends EmpTxferRecCoreQueryBean {
}
