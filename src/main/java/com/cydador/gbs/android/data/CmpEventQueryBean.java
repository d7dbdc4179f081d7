/*
 * Concrete tenant-event query criteria with no additions.
 */
package com.cydador.gbs.android.data;

public class CmpEventQueryBean extends CmpEventCoreQueryBean {
	
	public CmpEventQueryBean() {
	}
}
