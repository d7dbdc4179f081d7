/*
 * Passes each received intent unchanged to the shared event job queue.
 */
package com.cydador.bdd.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cydador.acc.android.notification.event.EventJobQueueManager;

public class ConnectivityReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    // Hand the connectivity change to the event job queue
    try {
      EventJobQueueManager.getInstance().addJob(intent);
    } catch (EventJobQueueManager.EventQueueIllegalStateException e) {
      e.printStackTrace();
    }
  }
}
