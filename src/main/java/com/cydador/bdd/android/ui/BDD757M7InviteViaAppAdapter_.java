/*
 * Adapts the invite adapter so that its inherited mContext is taken from the context given at
 * construction or to rebind, and so that list updates reach the superclass on the main thread.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.os.Looper;

import java.util.List;

import org.androidannotations.api.UiThreadExecutor;

public final class BDD757M7InviteViaAppAdapter_ extends BDD757M7InviteViaAppAdapter {
  private Context context_;
  private Object rootFragment_;
  
  private BDD757M7InviteViaAppAdapter_(Context context) {
    context_ = context;
    init_();
  }

  private BDD757M7InviteViaAppAdapter_(Context context, Object rootFragment) {
    context_ = context;
    rootFragment_ = rootFragment;
    init_();
  }

  public static BDD757M7InviteViaAppAdapter_ getInstance_(Context context) {
    return new BDD757M7InviteViaAppAdapter_(context);
  }

  public static BDD757M7InviteViaAppAdapter_ getInstance_(Context context, Object rootFragment) {
    return new BDD757M7InviteViaAppAdapter_(context, rootFragment);
  }

  /**
   * Copies the held context into the inherited mContext, so rebind takes effect through the same
   * path the constructors use.
   */
  private void init_() {
    mContext = context_;
  }

  public void rebind(Context context) {
    context_ = context;
    init_();
  }

  @Override
  public void setListFG(final List<AbstractBDD757M7InviteViaOtherAppFragment.ResolveInfoItem> list) {
    // On the main thread the list is applied at once. From any other thread it is posted to the UI
    // thread with no delay, so this call returns before the list is applied.
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.setListFG(list);
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
        @Override
        public void run() {
          BDD757M7InviteViaAppAdapter_.super.setListFG(list);
        }
      }, 0L);
    }
  }
}
