/*
 * Concrete app wrapper whose clearAppState does nothing, so no state is reset.
 */
package com.belvalia.fpk.android.app;

public class AppWrapper extends AppCoreWrapper {

  @Override
  public void clearAppState() {
  }
}
