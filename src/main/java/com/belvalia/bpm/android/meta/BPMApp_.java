/*
 * Lazily creates one cached BPMApp_ that holds the application context rather than the context it
 * was given, so an Activity passed in is not kept alive. getInstance_ builds it on the first call
 * and returns that same object on every later call.
 */
package com.belvalia.bpm.android.meta;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BPMApp_ extends BPMApp {
  private Context context_;

  private static BPMApp_ instance_;

  private BPMApp_(Context context) {
    context_ = context;
  }

  private BPMApp_(Context context, Object rootFragment) {
    context_ = context;

    rootFragment_ = rootFragment;
  }

  private Object rootFragment_;

  public static BPMApp_ getInstance_(Context context) {
    if ( instance_ == null) {
      // The active notifier is set aside while the instance is built and initialised, then put
      // back.
      OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(null);
      instance_ = new BPMApp_(context.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }
    return instance_;
  }

  private void init_() {
  }

}
