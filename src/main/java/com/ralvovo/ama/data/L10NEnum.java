/*
 * Lets an enum render itself as text through an Android Context and report its ordinal.
 */
package com.ralvovo.ama.data;

import android.content.Context;

public interface L10NEnum {

	public String toString(Context context);
	
	public int ordinal();
}
