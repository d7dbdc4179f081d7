/*
 * Subclass whose only addition is a static intent builder tied to this class, so callers address
 * the service through FloatingWindowService_.
 */
package com.cydador.logger;

import android.content.Context;

import org.androidannotations.api.builder.ServiceIntentBuilder;

public final class FloatingWindowService_
	extends FloatingWindowService
{


	public static FloatingWindowService_.IntentBuilder_ intent(Context context) {
		return new FloatingWindowService_.IntentBuilder_(context);
	}

	public static class IntentBuilder_
		extends ServiceIntentBuilder<FloatingWindowService_.IntentBuilder_>
	{

		public IntentBuilder_(Context context) {
			super(context, FloatingWindowService_.class);
		}

	}

}
