/*
 * Concrete BDD853M resource whose only code is a constructor delegating to BDD853MCoreRsc.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD853MRsc extends BDD853MCoreRsc {
	public BDD853MRsc(Context context) {
		super(context);
	}
}
