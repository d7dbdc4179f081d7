/*
 * Concrete, empty subclass so the abstract query bean can be instantiated.
 */
package com.belvalia.hrs.android.data;

public class RefreshEmpNumRecQueryBean extends RefreshEmpNumRecCoreQueryBean {
}
