/*
 * Fills app and bam from their shared instances on each broadcast, then calls the parent's
 * onReceive, which returns early unless bam reports a logged-in user.
 */
package com.cydador.bdd.android.receiver;

import android.content.Context;
import android.content.Intent;

import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.ralvovo.ama.CoreApplication_;

public final class EventReceiver_ extends EventReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    init_(context);
    super.onReceive(context, intent);
  }

  private void init_(Context context) {
    app = CoreApplication_.getInstance();
    bam = BuddyAccountManager_.getInstance_(context);
  }
}
