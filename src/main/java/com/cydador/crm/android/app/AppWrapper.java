/*
 * Concrete wrapper whose clearAppState does nothing; the service name lookup is inherited.
 */
package com.cydador.crm.android.app;

public class AppWrapper extends AppCoreWrapper {
	@Override
	public void clearAppState() {
	}
}
