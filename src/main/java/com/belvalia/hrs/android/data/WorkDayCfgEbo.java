/*
 * Concrete subclass that adds nothing, so WorkDayCfgCoreEbo can be instantiated.
 */
package com.belvalia.hrs.android.data;

public class WorkDayCfgEbo extends WorkDayCfgCoreEbo {
}
