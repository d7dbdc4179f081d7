/*
 * Concrete BDD863M resource made of one constructor passing Context upward.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD863MRsc extends BDD863MCoreRsc {
	public BDD863MRsc(Context context) {
		super(context);
	}
}
