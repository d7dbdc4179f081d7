/*
 * A concrete wrapper whose clearAppState does nothing; all other behaviour comes from
 * AppCoreWrapper.
 */
package com.belvalia.sft.android.app;

public class AppWrapper extends AppCoreWrapper {
	@Override
	public void clearAppState() {
	}
}
