/*
 * Keeps a list of the platform's audio devices and turns it into availableDevices. The list is
 * filled once from AudioManager.getDevices and then kept current by an AudioDeviceCallback that is
 * registered in registerReceivers. Each add or remove event rebuilds availableDevices by mapping
 * each device type to an AudioDevice. It then either calls updateAudioRoute, or calls the plug
 * hook when a headset or Bluetooth device took part. currentDeviceInfoList and availableDevices
 * each have their own lock, and the code takes them one after the other rather than nested.
 */
package com.belvalia.call

import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo
import android.media.AudioManager

class AudioDeviceSelectorM: AudioDeviceSelector() {

    /**
     * Raw platform devices with one entry per id, guarded by synchronizing on the list itself.
     */
    val currentDeviceInfoList = mutableListOf<AudioDeviceInfo>()

    override fun registerReceivers() {
        // The list is filled before the callback is registered, so device events are merged into
        // it rather than filling it.
        detectAudioDevices()
        audioManager.registerAudioDeviceCallback(callback, null)
    }

    override fun unregisterReceivers() {
        audioManager.unregisterAudioDeviceCallback(callback)
    }

    override fun refreshCurrent() {
        detectAudioDevices()
    }

    val callback = object : AudioDeviceCallback() {
        override fun onAudioDevicesAdded(addedDevices: Array<out AudioDeviceInfo>?) {
            super.onAudioDevicesAdded(addedDevices)
            addedDevices?.let {
                synchronized(currentDeviceInfoList) {
                    // Devices whose id is already in the list are skipped, so a device reported
                    // again is never stored twice.
                    val deviceInfoToAdd = addedDevices.filter {
                        !currentDeviceInfoList.map { deviceInfo -> deviceInfo.id }.contains(it.id)
                    }
                    currentDeviceInfoList.addAll(deviceInfoToAdd)
                }
                // Only inform device change if at least one device was added and it's removable (like headset or bluetooth headset)
                val removableDevice = firstRemovableDeviceOrNull(addedDevices)
                // The route is only recomputed here when no headset or Bluetooth device was added.
                // For example, adding a wired headset gives Headset, skips updateAudioRoute and
                // calls onAudioDevicePlugged(Headset) instead.
                updateAvailableDevices(removableDevice == null)
                removableDevice?.let {
                    onAudioDevicePlugged(removableDevice)
                }
            }
        }

        override fun onAudioDevicesRemoved(removedDevices: Array<out AudioDeviceInfo>?) {
            super.onAudioDevicesRemoved(removedDevices)
            removedDevices?.let {
                synchronized(currentDeviceInfoList) {
                    // Matching is by id, because the removed AudioDeviceInfo objects need not be
                    // the same instances as the stored ones.
                    val deviceInfoToRemove = currentDeviceInfoList.filter { deviceInfo ->
                        removedDevices.map { removedDevice -> removedDevice.id }.contains(deviceInfo.id)
                    }
                    currentDeviceInfoList.removeAll(deviceInfoToRemove)
                }
                // Only inform device change if at least one device was removed and it's removable (like headset or bluetooth headset)
                val removableDevice = firstRemovableDeviceOrNull(removedDevices)
                updateAvailableDevices(removableDevice == null)
                removableDevice?.let {
                    onAudioDeviceUnplugged(removableDevice)
                }
            }
        }
    }

    private fun detectAudioDevices() {
        // The size check without the lock avoids locking once the list is filled, and the check
        // inside the lock stops two threads from both filling it. As a result, refreshCurrent does
        // nothing once the list holds any device.
        if (currentDeviceInfoList.size == 0) {
            synchronized(currentDeviceInfoList) {
                if (currentDeviceInfoList.size == 0) {
                    val audioDevices = audioManager.getDevices(AudioManager.GET_DEVICES_ALL).distinctBy { it.id }
                    currentDeviceInfoList.addAll(audioDevices)
                }
            }
            updateAvailableDevices()
        }
    }

    private fun updateAvailableDevices(updateRoute: Boolean = true) {
        synchronized(currentDeviceInfoList) {
            // Mapping happens under the list lock. The result is then published under the
            // availableDevices lock. Earpiece, speaker, wired headset and USB headset give
            // [Receiver, Speaker, Headset], because distinct merges the two Headset entries.
            currentDeviceInfoList.mapNotNull { toAudioDevice(it) }.distinct()
        }.also {
            synchronized(availableDevices) {
                availableDevices.clear()
                availableDevices.addAll(it)
            }
        }
        if (updateRoute) {
            updateAudioRoute()
        }
    }

    /**
     * Any type not listed gives null and is dropped. Only Bluetooth SCO counts as Bluetooth.
     */
    private fun toAudioDevice(audioDeviceInfo: AudioDeviceInfo): AudioDevice? =
        when (audioDeviceInfo.type) {
            AudioDeviceInfo.TYPE_BUILTIN_EARPIECE -> AudioDevice.Receiver
            AudioDeviceInfo.TYPE_WIRED_HEADPHONES -> AudioDevice.Headset
            AudioDeviceInfo.TYPE_WIRED_HEADSET -> AudioDevice.Headset
            AudioDeviceInfo.TYPE_USB_HEADSET ->  AudioDevice.Headset
            AudioDeviceInfo.TYPE_BUILTIN_SPEAKER -> AudioDevice.Speaker
            AudioDeviceInfo.TYPE_BLUETOOTH_SCO -> AudioDevice.Bluetooth
            else -> null
        }

    private fun firstRemovableDeviceOrNull(devices: Array<out AudioDeviceInfo>): AudioDevice? {
        val removableTypes =  arrayOf(
            AudioDevice.Headset,
            AudioDevice.Bluetooth
        )
        // Unmapped devices give null, which fails the contains check, so the result is the first
        // Headset or Bluetooth device in array order.
        return devices.map { toAudioDevice(it) }
            .filter { removableTypes.contains(it)}.distinct()
            .firstOrNull()
    }

}
