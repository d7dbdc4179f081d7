/*
 * Concrete, instantiable form of the abstract OrphanEformFromRfaCoreEbo, adding nothing.
 */
package com.belvalia.bpm.android.data;

public class OrphanEformFromRfaEbo extends OrphanEformFromRfaCoreEbo {

	public OrphanEformFromRfaEbo() {
		super();
	}


}
