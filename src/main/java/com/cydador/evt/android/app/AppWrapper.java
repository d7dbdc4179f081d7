/*
 * Concrete app wrapper whose clearAppState has an empty body, so calling it changes nothing.
 */
package com.cydador.evt.android.app;

public class AppWrapper extends AppCoreWrapper {
	@Override
	public void clearAppState() {
	};

}
