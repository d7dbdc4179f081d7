/*
 * Concrete subclass that adds nothing, so WorkDayCfgCoreQueryBean can be instantiated.
 */
package com.belvalia.hrs.android.data;

public class WorkDayCfgQueryBean extends WorkDayCfgCoreQueryBean {
}
