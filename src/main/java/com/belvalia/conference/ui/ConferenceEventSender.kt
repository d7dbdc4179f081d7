package com.belvalia.conference.ui

import com.belvalia.call.AudioDevice
import com.belvalia.call.OnAudioDeviceChanged
import com.facebook.react.bridge.Arguments
import com.facebook.react.modules.core.DeviceEventManagerModule
import org.jitsi.meet.sdk.ReactInstanceManagerHolder
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Sends the native side's changes to the conference script as device events: the unread message
 * count of the group chat and the selected audio device. The script reads the starting values
 * from the "nativeBridge" config under the same keys.
 */
class ConferenceEventSender : OnAudioDeviceChanged {

    override fun onAudioDeviceChanged(selected: AudioDevice) {
        sendEvent(EVENT_AUDIO_DEVICE_CHANGED, ARG_SELECTED_AUDIO_DEVICE, selected.name)
    }

    fun sendUnreadMessageCount(count: Int) {
        sendEvent(EVENT_UNREAD_MESSAGE_COUNT_CHANGED, ARG_UNREAD_MESSAGE_COUNT, count)
    }

    /**
     * Dropped, with a log line, while no React context is running, e.g. before the conference
     * view has loaded its script.
     */
    private fun sendEvent(eventName: String, key: String, value: Any) {
        val reactContext = ReactInstanceManagerHolder.getReactInstanceManager()?.currentReactContext
        if (reactContext == null || !reactContext.hasActiveCatalystInstance()) {
            logger.debug("No react context, drop event: $eventName, $key: $value")
            return
        }

        val params = Arguments.createMap()
        when (value) {
            is Int -> params.putInt(key, value)
            else -> params.putString(key, value.toString())
        }
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                .emit(eventName, params)
    }

    companion object {
        private val logger: Logger = LoggerFactory.getLogger(ConferenceEventSender::class.java)

        private const val EVENT_AUDIO_DEVICE_CHANGED = "audioDeviceChanged"
        private const val EVENT_UNREAD_MESSAGE_COUNT_CHANGED = "unreadMessageCountChanged"
        private const val ARG_UNREAD_MESSAGE_COUNT = "unreadMessageCount"

        /**
         * Key of the selected audio device's name, in the events and in the start config.
         */
        @JvmStatic
        val ARG_SELECTED_AUDIO_DEVICE = "selectedAudioDevice"
    }
}
