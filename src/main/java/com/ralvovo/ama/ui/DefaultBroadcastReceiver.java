/*
 * Base receiver for in-process broadcasts. A subclass lists its actions, the constructor folds
 * them into one filter, and register and unregister attach or detach the receiver on the app's
 * LocalBroadcastManager. The static broadcast helper sends an intent with an action and extras
 * through that same manager.
 */
package com.ralvovo.ama.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public abstract class DefaultBroadcastReceiver extends BroadcastReceiver
{

  protected IntentFilter intentFilter = new IntentFilter();

  public DefaultBroadcastReceiver()
  {
    super();

    // actions() runs inside the base constructor, before subclass fields are initialized, so it
    // must build its array without relying on instance state.
    for (String action: actions())
    {
      intentFilter.addAction(action);
    }
  }

  public void register(Context context)
  {
    getLbm(context).registerReceiver(this, intentFilter);
  }

  private LocalBroadcastManager instance;
  /**
   * Caches the manager from the first call, and later calls reuse it whatever context they pass.
   */
  private LocalBroadcastManager getLbm(Context context)
  {
    if (instance == null)
    {
      instance = LocalBroadcastManager.getInstance(context);
    }

    return instance;
  }

  public void unregister(Context context)
  {
    getLbm(context).unregisterReceiver(this);
  }

  /**
   * Sends through the local manager, so receivers registered via register() get this intent.
   */
  public static void broadcast(Context context, String action, Bundle extras)
  {
    Intent intent = new Intent();
    intent.setAction(action);
    intent.putExtras(extras);
    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
  }

  abstract public String[] actions();

}
