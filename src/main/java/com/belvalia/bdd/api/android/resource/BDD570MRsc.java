/*
 * Subclass of BDD570MCoreRsc with no members; it only forwards the Context.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD570MRsc extends BDD570MCoreRsc {
	public BDD570MRsc(Context context) {
		super(context);
	}
}
