/*
 * Empty concrete subclass that lets the abstract WorkFlowCoreEbo be instantiated.
 */
package com.belvalia.lvs.android.data;

public class WorkFlowEbo extends WorkFlowCoreEbo {
}
