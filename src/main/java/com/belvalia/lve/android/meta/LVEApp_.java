/*
 * Keeps one process-wide LVEApp_ built from the application context; getInstance_ creates it on
 * the first call and returns that same object on every later call.
 */
package com.belvalia.lve.android.meta;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LVEApp_ extends LVEApp {

  private static LVEApp_ instance_;
  private Context context;
  private Object rootFragment;

  private LVEApp_(Context context) {
    this.context = context;
  }

  private LVEApp_(Context context, Object rootFragment) {
    this.context = context;
    this.rootFragment = rootFragment;
  }

  public static LVEApp_ getInstance_(Context context) {
    if (instance_ == null) {
      // The current view-change notifier is swapped out while init_ runs and put back afterwards,
      // so the caller's notifier is left as it was.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      instance_ = new LVEApp_(context.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance_;
  }

  private void init_() {
  }

}
