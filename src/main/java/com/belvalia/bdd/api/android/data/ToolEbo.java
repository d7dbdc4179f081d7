/*
 * Concrete ToolCoreEbo with only an explicit empty no-argument constructor.
 */
package com.belvalia.bdd.api.android.data;

public class ToolEbo extends ToolCoreEbo {
  public ToolEbo() {
  }
}
