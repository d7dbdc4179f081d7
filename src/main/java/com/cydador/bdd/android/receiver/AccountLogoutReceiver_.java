/*
 * On every broadcast, fills the app and bam fields from their shared instances and then runs the
 * parent's onReceive, which needs bam to be set first.
 */
package com.cydador.bdd.android.receiver;

import android.content.Context;
import android.content.Intent;

import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.ralvovo.ama.CoreApplication_;

public final class AccountLogoutReceiver_ extends AccountLogoutReceiver {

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
