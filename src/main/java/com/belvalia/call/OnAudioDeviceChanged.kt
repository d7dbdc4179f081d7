/*
 * Callback interface that receives the AudioDevice chosen after a change.
 */
package com.belvalia.call

interface OnAudioDeviceChanged {
    fun onAudioDeviceChanged(selected: AudioDevice)
}
