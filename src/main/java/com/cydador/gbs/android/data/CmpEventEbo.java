/*
 * Concrete tenant-event record with no additions.
 */
package com.cydador.gbs.android.data;

public class CmpEventEbo extends CmpEventCoreEbo {
	
	public CmpEventEbo() {
	}
}
