/*
 * Concrete app wrapper whose clearAppState has nothing to reset.
 */
package com.cydador.nts.android.app;

public class AppWrapper extends AppCoreWrapper
{
	@Override
    public void clearAppState()
	{
	}
}
