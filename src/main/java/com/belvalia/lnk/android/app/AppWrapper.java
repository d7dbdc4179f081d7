/*
 * Concrete wrapper whose clearAppState does nothing, leaving the rest to AppCoreWrapper.
 */
package com.belvalia.lnk.android.app;

public class AppWrapper extends AppCoreWrapper {
	@Override
	public void clearAppState() {
		
	}
}
