/*
 * Holds one lazily created ERSApp_ per process, built on the application context so that callers
 * with any Context share the same instance.
 */
package com.belvalia.ers.android.meta;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ERSApp_
  extends ERSApp
{
  private Context context;
  private Object rootFragment;
  private static ERSApp_ instance;

  private ERSApp_(Context context) {
    this.context = context;
  }

  private ERSApp_(Context context, Object rootFragment) {
    this.context = context;
    this.rootFragment = rootFragment;
  }

  public static ERSApp_ getInstance_(Context context) {
    if (instance == null) {
      // The active notifier is set to null while the instance is built and init_ runs, then
      // restored, so building the instance reports no view changes to it.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      instance = new ERSApp_(context.getApplicationContext());
      instance.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance;
  }

  private void init_() {
  }

}
