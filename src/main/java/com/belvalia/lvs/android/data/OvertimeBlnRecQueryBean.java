/*
 * Concrete OvertimeBlnRecCoreQueryBean that gets its constructor defaults from the parent.
 */
package com.belvalia.lvs.android.data;

public class OvertimeBlnRecQueryBean extends OvertimeBlnRecCoreQueryBean {
}
