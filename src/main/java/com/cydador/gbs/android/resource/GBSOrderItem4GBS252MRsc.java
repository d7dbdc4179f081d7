package com.cydador.gbs.android.resource;

import android.content.Context;

/**
 * Inherits all GBS252M order-item calls from its core class unchanged; its constructor only passes
 * the Context up.
 */
public class GBSOrderItem4GBS252MRsc extends GBSOrderItem4GBS252MCoreRsc {

	public GBSOrderItem4GBS252MRsc(Context context) {
		super(context);
	}
	
}
