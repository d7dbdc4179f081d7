/*
 * Concrete query bean for change-log records that adds nothing to the inherited core query fields.
 */
package com.belvalia.lvs.android.data;

public class EmpLveBlnChgLogQueryBean extends EmpLveBlnChgLogCoreQueryBean {
}
