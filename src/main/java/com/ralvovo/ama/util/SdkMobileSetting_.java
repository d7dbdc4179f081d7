/*
 * Keeps one lazily created SdkMobileSetting_ built from the first caller's application context, so
 * getBrandName reads resources through that context whatever context later calls pass. The
 * OnViewChangedNotifier is set aside during construction and restored afterward; init_ has nothing
 * to fill.
 */
package com.ralvovo.ama.util;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SdkMobileSetting_ extends SdkMobileSetting {
  private Context context_;
  private Object rootFragment_;

  private static SdkMobileSetting_ instance_;

  private SdkMobileSetting_(Context context) {
    super(context);
    context_ = context;
  }

  private SdkMobileSetting_(Context context, Object rootFragment) {
    super(context);
    context_ = context;
    rootFragment_ = rootFragment;
  }

  public static SdkMobileSetting_ getInstance_(Context context) {
    if (instance_ == null) {
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      instance_ = new SdkMobileSetting_(context.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance_;
  }

  private void init_() {
  }

}
