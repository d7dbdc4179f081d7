/*
 * Extends BotRegCoreRsc unchanged, passing the Context straight through.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BotRegRsc extends BotRegCoreRsc {

	public BotRegRsc(Context context) {
		super(context);
	}

}
