/*
 * Turns the platform device-idle-mode change into app-local ACTION_DEVICE_SLEEP or
 * ACTION_DEVICE_WAKE broadcasts. The start and stop methods register and unregister one shared
 * receiver with the given context; they are guarded by the static hasRegistered flag under the
 * class lock. When the platform broadcast arrives and the app is definitely not whitelisted, the
 * current idle state is read and the matching local action is sent. Other components subscribe to
 * those actions through registerReceiver and unregisterReceiver.
 */
package com.cydador.bdd.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.PowerManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cydador.bdd.android.util.DozeModeUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeviceIdleReceiver extends BroadcastReceiver {
  private static final Logger logger = LoggerFactory.getLogger(DeviceIdleReceiver.class);

  public static final String ACTION_DEVICE_SLEEP = "ACTION_DEVICE_SLEEP";
  public static final String ACTION_DEVICE_WAKE = "ACTION_DEVICE_WAKE";

  /**
   * Created once on the first start and then reused, so stop unregisters the same object that
   * start registered.
   */
  private static DeviceIdleReceiver receiver;
  private static boolean hasRegistered = false;

  public static synchronized void start(Context context) {
    // The idle-mode broadcast exists from API 23 (M). On older devices start returns without
    // registering, and hasRegistered stays false.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return ;

    if (context == null) {
      logger.error("Context is null");
      return;
    }
    if (hasRegistered) {
      logger.info("Has been registered");
      return;
    }
    logger.info("DeviceIdleReceiver start");
    if (receiver == null) receiver = new DeviceIdleReceiver();
    context.registerReceiver(receiver, new IntentFilter(PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED));
    hasRegistered = true;
  }

  public static synchronized void stop(Context context) {
    if (receiver == null) return;
    if (context == null) {
      logger.error("Context is null");
      return;
    }
    if (!hasRegistered) {
      logger.error("Not been registered");
      return;
    }
    logger.info("DeviceIdleReceiver stop");
    // The flag is cleared before unregistering, so a failed unregister still lets the next start
    // register again.
    hasRegistered = false;
    try {
      context.unregisterReceiver(receiver);
    } catch (Throwable ignore) {
      // Tolerate java.lang.IllegalArgumentException (Receiver not registered)
    }
  }

  /**
   * Subscribes a caller's receiver to the two local actions this class sends, through
   * LocalBroadcastManager, so only broadcasts sent inside this app process reach it.
   */
  public static void registerReceiver(Context context, BroadcastReceiver receiver) {
    IntentFilter filter = new IntentFilter();
    filter.addAction(ACTION_DEVICE_WAKE);
    filter.addAction(ACTION_DEVICE_SLEEP);
    LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
  }

  public static void unregisterReceiver(Context context, BroadcastReceiver receiver) {
    try {
      LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    } catch (Throwable e) {
      // Tolerate java.lang.IllegalArgumentException (Receiver not registered)
      e.printStackTrace();
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return ;

    Boolean isWhiteList = DozeModeUtil.isInWhiteList(context);
    // isInWhiteList can return null. A null or a true result sends nothing; only a definite false
    // sends a local broadcast.
    if (isWhiteList != null && !isWhiteList) {
      broadcastDeviceIdleStateChanged(context);
    }
  }

  private void broadcastDeviceIdleStateChanged(Context context) {
    Boolean isDeviceIdleMode = DozeModeUtil.isDeviceIdle(context);
    if (isDeviceIdleMode == null) return;

    String action;
    // For example, an idle state of true sends ACTION_DEVICE_SLEEP, false sends
    // ACTION_DEVICE_WAKE, and null has already returned.
    if (isDeviceIdleMode) action = ACTION_DEVICE_SLEEP;
    else action = ACTION_DEVICE_WAKE;

    logger.info("Got ACTION_DEVICE_IDLE_MODE_CHANGED, isDeviceIdleMode(): " + isDeviceIdleMode +
        ", send action: " + action);
    LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
    if (localBroadcastManager != null) {
      localBroadcastManager.sendBroadcast(new Intent(action));
    }
  }

}
