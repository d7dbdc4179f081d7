/*
 * Holds one lazily created MessageUtil_ bound to the application context of the first caller;
 * later calls return that instance whatever context they pass. While it is built, the current
 * OnViewChangedNotifier is set aside and restored afterward. init_ fills app and bam from their
 * own singletons so getDisplayMessage can use bam.
 */
package com.ralvovo.ama.util;

import android.content.Context;

import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.ralvovo.ama.CoreApplication_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MessageUtil_ extends MessageUtil {
  private Context context_;
  private Object rootFragment_;

  private static MessageUtil_ instance_;

  private MessageUtil_(Context context) {
    context_ = context;
  }

  private MessageUtil_(Context context, Object rootFragment) {
    context_ = context;
    rootFragment_ = rootFragment;
  }

  public static MessageUtil_ getInstance_(Context context) {
    if (instance_ == null) {
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      instance_ = new MessageUtil_(context.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance_;
  }

  private void init_() {
    app = CoreApplication_.getInstance();
    bam = BuddyAccountManager_.getInstance_(context_);
  }

}
