/*
 * Concrete dialog data whose fields come from InfoItemDialogCoreData. Only the no-argument
 * constructor is available here.
 */
package com.belvalia.pal.android.data;

public class InfoItemDialogData extends InfoItemDialogCoreData {
	
}
