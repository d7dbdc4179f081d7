/*
 * Builds availableDevices by hand from broadcasts and polled state, for platforms where the device
 * callback is not used. refreshCurrent adds the speaker, adds the earpiece when the device has
 * telephony, then probes the wired headset and Bluetooth state. registerReceivers listens for
 * headset plug broadcasts and creates a BluetoothHeadsetMonitor for this selector, and
 * unregisterReceivers undoes both. Every change updates availableDevices and calls the plug or
 * unplug hook while holding the availableDevices lock.
 */
package com.belvalia.call

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.media.AudioManager
import android.os.Build

class AudioDeviceSelectorPreM: AudioDeviceSelector() {

    /**
     * The action string is chosen by API level: AudioManager's constant from Lollipop on, Intent's
     * constant before that.
     */
    private val ACTION_HEADSET_PLUG: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) AudioManager.ACTION_HEADSET_PLUG else Intent.ACTION_HEADSET_PLUG

    private var wiredHeadsetReceiver: BroadcastReceiver? = null
    /**
     * Stays null until registerReceivers runs, and is null again after unregisterReceivers.
     */
    private var bluetoothHeadsetMonitor: BluetoothHeadsetMonitor? = null

    override fun registerReceivers() {
        // Monitor wired headset changes
        val wiredFilter = IntentFilter(ACTION_HEADSET_PLUG)
        wiredHeadsetReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                logger.debug("Wired headset added / removed")
                if (intent.hasExtra("state")) {
                    // A state of 1 means plugged in, and any other value counts as unplugged.
                    val headsetPluggedIn = intent.getIntExtra("state", 0) == 1
                    synchronized(availableDevices) {
                        if (headsetPluggedIn) {
                            availableDevices.add(AudioDevice.Headset)
                            onAudioDevicePlugged(AudioDevice.Headset)
                        } else {
                            availableDevices.remove(AudioDevice.Headset)
                            onAudioDeviceUnplugged(AudioDevice.Headset)
                        }
                    }
                }
            }
        }
        context.registerReceiver(wiredHeadsetReceiver, wiredFilter)
        // Monitor bluetooth changes
        bluetoothHeadsetMonitor = BluetoothHeadsetMonitor(this, context)
    }

    override fun unregisterReceivers() {
        wiredHeadsetReceiver?.let {
            try {
                // unregisterReceiver throws if the receiver is not registered. Swallowing the
                // exception lets this run more than once.
                context.unregisterReceiver(it)
            } catch (e: Exception) {
                // ignored
            }
        }
        wiredHeadsetReceiver = null
        bluetoothHeadsetMonitor?.release()
        bluetoothHeadsetMonitor = null
    }

    override fun refreshCurrent() {
        val packageManager = context.packageManager
        // The earpiece is only offered on devices with telephony
        synchronized(availableDevices) {
            if (packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
                availableDevices.add(AudioDevice.Receiver)
            }
            availableDevices.add(AudioDevice.Speaker)
        }
        // Only the headset probe calls updateAudioRoute. The Bluetooth probe updates the set and
        // the hooks but does not re-route.
        onHeadsetDeviceChange()
        onBluetoothDeviceChange()
    }

    private fun onHeadsetDeviceChange() {
        synchronized(availableDevices) {
            // The unplug hook fires even when no headset was present before, so a refresh with
            // nothing plugged in still reports Headset unplugged.
            if (audioManager.isWiredHeadsetOn) {
                availableDevices.add(AudioDevice.Headset)
                onAudioDevicePlugged(AudioDevice.Headset)
            } else {
                availableDevices.remove(AudioDevice.Headset)
                onAudioDeviceUnplugged(AudioDevice.Headset)
            }
            updateAudioRoute()
        }
    }

    fun onBluetoothDeviceChange() {
        synchronized(availableDevices) {
            // While the monitor is null, for example before registerReceivers, the check is false,
            // so Bluetooth is removed and reported as unplugged.
            if (bluetoothHeadsetMonitor?.isHeadsetAvailable() == true) {
                availableDevices.add(AudioDevice.Bluetooth)
                onAudioDevicePlugged(AudioDevice.Bluetooth)
            } else {
                availableDevices.remove(AudioDevice.Bluetooth)
                onAudioDeviceUnplugged(AudioDevice.Bluetooth)
            }
        }
    }

}
