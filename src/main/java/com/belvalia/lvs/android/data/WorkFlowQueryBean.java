/*
 * Empty concrete subclass that lets the abstract WorkFlowCoreQueryBean be instantiated.
 */
package com.belvalia.lvs.android.data;

public class WorkFlowQueryBean extends WorkFlowCoreQueryBean {
}
