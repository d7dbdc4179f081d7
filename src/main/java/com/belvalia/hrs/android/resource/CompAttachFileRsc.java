/*
 * Subclass of CompAttachFileCoreRsc that adds no members and only forwards the Context.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

public class CompAttachFileRsc extends CompAttachFileCoreRsc {
	public CompAttachFileRsc(Context context) {
		super(context);
	}
}
