/*
 * A select-user row whose only override returns true from useAvatorAsDefault.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;

public class SelectContactItemView extends SelectUserItemView {

	public SelectContactItemView(Context context) {
		super(context);
	}

	@Override
	boolean useAvatorAsDefault() {
		return true;
	}
}
