/*
 * Keeps one LNKApp_ per process: getInstance_ builds it lazily from the application context on
 * first call, runs the empty init_, and returns that same object afterwards, ignoring contexts
 * passed later.
 */
package com.belvalia.lnk.android.meta;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LNKApp_
    extends LNKApp {
  private Context context;
  private Object rootFragment;

  private static LNKApp_ instance;

  private LNKApp_(Context context) {
    this.context = context;
  }

  private LNKApp_(Context context, Object rootFragment) {
    this.context = context;
    this.rootFragment = rootFragment;
  }

  public static LNKApp_ getInstance_(Context context) {
    if (instance == null) {
      // Suspend view notifications while the singleton is built
      OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(null);
      // The application context outlives any single activity, so the static instance holds no
      // activity.
      instance = new LNKApp_(context.getApplicationContext());
      instance.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }
    return instance;
  }

  private void init_() {
  }

}
