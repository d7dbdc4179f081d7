/*
 * Runs Wi-Fi scans and passes the results to a callback, either once or repeatedly at a fixed
 * interval. start registers a broadcast receiver for scan-result intents, and startScan then
 * requests a scan. Each received broadcast sends the results to callback and, when the interval is
 * zero or more, reposts the loop runnable so doScan runs again later. A scan runs only when GPS is
 * on, location permission is granted, and Wi-Fi or scan-always-available is on; otherwise callback
 * gets an empty list at once. stop cancels the loop and unregisters the receiver.
 */
package com.ralvovo.ama.util

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Build

import com.ralvovo.ama.util.permission.OnPermCheckCallback
import com.ralvovo.ama.util.permission.PermissionCheckUtil
import com.ralvovo.ama.util.permission.PermissionType

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class WifiScanner(context:Context) {
  private val usePermission = arrayOf(PermissionType.ACCESS_LOCATION)
  private val appContext = context.applicationContext
  private val wifiManager:WifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
  private val logger: Logger = LoggerFactory.getLogger(WifiScanner::class.java)
  private var started: Boolean = false
  /**
   * Negative means a single scan; zero or more is the delay in ms before the next scan after each
   * result broadcast.
   */
  private var scanningInterval = -1L
  private val wifiScanningLoopRunnable by lazy {
    Runnable {
      logger.debug("wifiScanningLoopRunnable fired.")
      doScan()
    }
  }

  var callback:((List<ScanResult>) -> Unit)? = null

  val isWifiEnabled:Boolean get() = wifiManager.isWifiEnabled
  /**
   * Always false below API 18, where the platform call is missing.
   */
  val isScanAlwaysAvailable:Boolean get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
    wifiManager.isScanAlwaysAvailable() else false
  private val isGPSEnabled:Boolean get() = GPSManager.isGPSPositioningEnabled()

  /**
   * Checks run in order (GPS, then permission, then Wi-Fi state), so the logged reason names the
   * first unmet condition.
   */
  val isScannable:Boolean get() {
      val isScannable =
          if (!isGPSEnabled) {
            logger.warn("** Wifi is not scannable ** GPS is not enabled.")
            false
          } else if (!PermissionCheckUtil.checkPermission(appContext, *usePermission)) {
            logger.warn("** Wifi is not scannable ** no GPS permission.")
            false
          } else {
            if (isWifiEnabled) true else {
              val scanAlwaysAvailable = isScanAlwaysAvailable
              if (!isScanAlwaysAvailable) {
                logger.warn("** Wifi is not scannable ** user doesn't enable Wifi and 'scan always available.'")
              }
              scanAlwaysAvailable
            }
          }

        return isScannable
      }

  /**
   * Interactive version of isScannable: it shows a client error message or asks for the
   * permission, and reports the outcome through result, run via threadUISafe on the activity.
   */
  fun checkScannable(activity:Activity, result:(Boolean) -> Unit) {
    if (!isGPSEnabled) {
      ErrorMessageUtil_.getInstance_(activity).showMessageByClientErrorCode(activity, 604, null);
      result(false);
    } else {
      PermissionCheckUtil.checkWithAlert(activity, object : OnPermCheckCallback() {
        override fun onAllowed() {
          activity.threadUISafe(true) {
            if (!isWifiEnabled && !isScanAlwaysAvailable) {
                ErrorMessageUtil_.getInstance_(activity).showMessageByClientErrorCode(activity, 608, null);
                result(false);
            } else {
              result(true);
            }
          }
        }

        override fun onDenied() {
          activity.threadUISafe(true) { result(false); }
        }
      }, *usePermission);
    }
  }

  /**
   * The started flag makes repeat calls no-ops, so the receiver is registered only once; without
   * start no results reach callback.
   */
  fun start() {
    synchronized {
      if (started) {
        return@synchronized;
      }
      logger.debug("start()");
      appContext.registerReceiver(receiver, IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
      started = true;
    }
  }

  /**
   * Example: startScan(10000) scans now and then every 10 s after each result broadcast;
   * startScan() scans once, since -1 stops rescheduling.
   */
  fun startScan(scanningInterval:Long = -1L) {
    logger.debug("startScan()")
    this.scanningInterval = scanningInterval
    wifiScanningLoopRunnable.cancel()
    doScan()
  }

  /**
   * The not-scannable path requests no scan, so no broadcast and no next scan follow from it.
   */
  private fun doScan() {
    if (!isScannable) {
      logger.warn("Wifi is not scannable, ignore the request");
      callback?.invoke(emptyList<ScanResult>())
    } else {
      @Suppress("DEPRECATION")
      wifiManager.startScan()
    }
  }

  fun cancelContinuousScanning() {
    logger.debug("cancelContinuousScanning()")
    wifiScanningLoopRunnable.cancel()
  }

  fun stop() {
    synchronized {
      if (!started) {
        return@synchronized;
      }

      logger.debug("stop()");
      wifiScanningLoopRunnable.cancel()
      // Any exception from unregistering is ignored, and started still goes back to false.
      try {
        appContext.unregisterReceiver(receiver)
      }
      catch (e:Exception) {
        // ignore
      }
      started = false
    }
  }

  private val receiver = object :BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
      if (intent?.action == WifiManager.SCAN_RESULTS_AVAILABLE_ACTION) {
        // Any Throwable from reading results is logged and treated as an empty list, so callback
        // still gets called.
        val scanResults = try {
          wifiManager.scanResults
        } catch (e:Throwable) {
          logger.warn(e)
          emptyList<ScanResult>()
        }

        logger.debug("Received wifi result, size: ${scanResults.size}")
        callback?.invoke(scanResults)
      }

      // Rescheduling happens for every intent received, outside the action check.
      if (scanningInterval >= 0) {
        logger.debug("Schedule next scanning for ${scanningInterval}ms")
        wifiScanningLoopRunnable.postDelay(scanningInterval)
      }
    }
  }
}
