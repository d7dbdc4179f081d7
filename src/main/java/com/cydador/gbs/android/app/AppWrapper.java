/*
 * Concrete app wrapper whose clearAppState override does nothing.
 */
package com.cydador.gbs.android.app;

public class AppWrapper extends AppCoreWrapper {
	public AppWrapper() {
	}
	@Override
	public void clearAppState() {
	}

}
