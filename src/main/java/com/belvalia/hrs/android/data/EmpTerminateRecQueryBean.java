/*
 * Adds no members; every field comes from EmpTerminateRecCoreQueryBean.
 */
package com.belvalia.hrs.android.data;

public class EmpTerminateRecQueryBean extends EmpTerminateRecCoreQueryBean {
}
