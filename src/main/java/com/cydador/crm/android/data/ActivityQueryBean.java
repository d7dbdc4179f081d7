/*
 * Concrete activity query bean; all criteria are inherited from the parent.
 */
package com.cydador.crm.android.data;

public class ActivityQueryBean extends ActivityCoreQueryBean {
}
