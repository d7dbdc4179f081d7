/*
 * Concrete wrapper whose app-state clearing does nothing; it inherits everything else from the
 * base class.
 */
package com.solrotor.abs.android.app;

public class AppWrapper extends AppCoreWrapper
{
	@Override
	public void clearAppState()
	{
	}
}
