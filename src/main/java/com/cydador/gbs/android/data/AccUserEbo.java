/*
 * Concrete user record with no additions; all its fields and behaviour come from AccUserCoreEbo.
 */
package com.cydador.gbs.android.data;

public class AccUserEbo extends AccUserCoreEbo {
	
	public AccUserEbo() {
	}
}
