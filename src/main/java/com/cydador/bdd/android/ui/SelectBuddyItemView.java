/*
 * A select-user row whose only override returns false from useAvatorAsDefault.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;

public class SelectBuddyItemView extends SelectUserItemView {

	public SelectBuddyItemView(Context context) {
		super(context);
	}

	@Override
	boolean useAvatorAsDefault() {
		return false;
	}
}
