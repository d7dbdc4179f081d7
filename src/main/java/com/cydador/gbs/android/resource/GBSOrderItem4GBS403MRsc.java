package com.cydador.gbs.android.resource;

import android.content.Context;

/**
 * Inherits all GBS403M order-item calls from its core class unchanged; its constructor only passes
 * the Context up.
 */
public class GBSOrderItem4GBS403MRsc extends GBSOrderItem4GBS403MCoreRsc {

	public GBSOrderItem4GBS403MRsc(Context context) {
		super(context);
	}
	
}
