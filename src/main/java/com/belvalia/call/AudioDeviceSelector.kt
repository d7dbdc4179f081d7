/*
 * Chooses and applies the call audio output route among headset, Bluetooth, earpiece receiver and
 * speaker by driving AudioManager mode, audio focus, speakerphone and Bluetooth SCO. newManager
 * picks a subclass by API level, and the subclass fills availableDevices and reports device
 * changes through its receivers and refreshCurrent. Plug and unplug events, mode changes, the
 * toggle and the selector dialog all adjust the preference and then call updateAudioRoute. That
 * method, run through threadUIReuse while holding the availableDevices lock, picks a device by
 * priority, lets a still-available user choice override it, applies it and notifies both
 * callbacks. start registers the receivers, and stop unregisters them and falls back to Default,
 * which releases focus and clears the selection.
 */
package com.belvalia.call

import android.content.Context
import android.media.AudioManager
import android.os.Build
import android.view.View
import com.belvalia.bdd.R
import com.belvalia.bdd.vcall.service.IAudioDeviceSelector
import com.belvalia.bdd.vcall.service.OnReceiverEnabledCallback
import com.cydador.acc.android.ui.widget.AudioFocusManager_
import com.cydador.bdd.android.util.DialogHelper
import com.ralvovo.ama.CoreApplication
import com.ralvovo.ama.CoreApplication_
import com.ralvovo.ama.util.ActivityStackHolder
import com.ralvovo.ama.util.asString
import com.ralvovo.ama.util.threadUIReuse
import org.slf4j.Logger
import org.slf4j.LoggerFactory

abstract class AudioDeviceSelector : IAudioDeviceSelector, com.belvalia.bdd.conference.service.IAudioDeviceSelector {
    companion object {
        /**
         * Build.VERSION_CODES.M is API 23, so API 23 and newer get AudioDeviceSelectorM and older
         * versions get AudioDeviceSelectorPreM.
         */
        @JvmStatic
        fun newManager(): AudioDeviceSelector =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) AudioDeviceSelectorM() else AudioDeviceSelectorPreM()
    }

    var audioDeviceChangedCallback: OnAudioDeviceChanged? = null
    val logger: Logger by lazy { LoggerFactory.getLogger(AudioDeviceSelector::class.java) }
    val context: CoreApplication by lazy { CoreApplication_.getInstance() }
    val audioManager by lazy { context.getSystemService(Context.AUDIO_SERVICE) as AudioManager }
    private val audioFocusManager by lazy { AudioFocusManager_.getInstance_(context) }
    private val proximitySensorScreenManager by lazy { ProximitySensorScreenManager(context) }
    private var receiverEnabledCallback: OnReceiverEnabledCallback? = null

    /**
     * Every assignment re-runs routing, even when the value is unchanged, and assigning Default
     * tears the route down.
     */
    var mode = Mode.Default
        set(value) {
            field = value
            updateAudioRoute()
        }

    /**
     * This list is shared and guarded by synchronizing on the list itself, and duplicates are
     * removed before each read that makes a decision.
     */
    val availableDevices = mutableListOf<AudioDevice>()
    private var currentDevice: AudioDevice= AudioDevice.None
    /**
     * None means there is no preference; any other value overrides the automatic pick only while
     * that device is in availableDevices.
     */
    internal var userSelectedDevice: AudioDevice = AudioDevice.None
    val selectedAudioDevice: AudioDevice get() = currentDevice

    fun onAudioDevicePlugged(audioDevice: AudioDevice) {
        logger.debug("onAudioDevicePlugged(): $audioDevice")
        // A newly plugged device becomes the preference, so it is used right away instead of
        // waiting for its turn in the priority order.
        userSelectedDevice = audioDevice
        updateAudioRoute()
    }

    fun onAudioDeviceUnplugged(audioDevice: AudioDevice) {
        logger.debug("onAudioDeviceUnplugged(): $audioDevice")
        // The preference is cleared only when the device in use goes away; for example, unplugging
        // Bluetooth while on Speaker keeps the Speaker choice.
        if (currentDevice == audioDevice) {
            userSelectedDevice = AudioDevice.None
        }

        updateAudioRoute()
    }

    override fun start() {
        registerReceivers()
        refreshCurrent()
    }

    override fun stop() {
        unregisterReceivers()
        // The mode setter has already rerouted, so this call runs routing a second time in Default
        // mode.
        mode = Mode.Default
        updateAudioRoute()
    }

    override fun changeToAudioMode() {
        mode = Mode.Audio
    }

    override fun changeToVideoMode() {
        mode = Mode.Video
    }

    abstract fun refreshCurrent()
    abstract fun registerReceivers()
    abstract fun unregisterReceivers()

    /**
     * distinct() keeps the first occurrence of each device in its original order; the lock is
     * reentrant, so callers that already hold it can call this.
     */
    private fun distinctAudioDevice() {
        synchronized(availableDevices) {
            availableDevices.distinct().let {
                availableDevices.clear()
                availableDevices.addAll(it)
            }

        }
    }

    override fun setOnReceiverEnabledCallback(callback: OnReceiverEnabledCallback?) {
        receiverEnabledCallback = callback
    }

    override fun switchOrShowSelector() {
        threadUIReuse {
            // With only receiver and speaker available, toggle between them instead of showing a list
            if(availableDevices.any { it !in arrayOf(AudioDevice.Receiver, AudioDevice.Speaker ) }) {
                showSelector()
            }
            else {
                // From any device other than Receiver, including None, the toggle goes to
                // Receiver.
                userSelectedDevice = if (currentDevice == AudioDevice.Receiver) AudioDevice.Speaker else AudioDevice.Receiver
                updateAudioRoute()
            }
        }
    }

    private fun showSelector() {
        threadUIReuse {
            ActivityStackHolder.getTopAvailableActivity()?.let { activity ->
                val devices = synchronized(availableDevices) {
                    distinctAudioDevice()
                    // The receiver is hidden while a headset is plugged in
                    availableDevices
                            .filter { !((it == AudioDevice.Receiver && AudioDevice.Headset in availableDevices) || it == AudioDevice.None ) }
                            .sortedBy { it.sort }
                            .toList()
                }
                val selectIndex = devices.indexOf(currentDevice)
                // If the current device was filtered out, such as the Receiver while a headset is
                // present, or None, no dialog is shown.
                if (selectIndex >= 0) {
                    val names = devices.map { it.textCode.asString() }.toTypedArray()

                    val view = View.inflate(activity, R.layout.view_audio_output_device_selector, null)
                    val helper = DialogHelper(activity, view)
                    helper.show()

                    view.findViewById<View>(R.id.bt_close).setOnClickListener {
                        helper.dismiss()
                    }
                    view.findViewById<SingleSelectListView>(R.id.lv_singleSelect)
                            .setData(names.filterNotNull(), selectIndex, object : OnSingleSelectListViewCallback {
                                override fun onItemSelected(position: Int) {
                                    helper.dismiss()
                                    devices[position].let {
                                        // The list is checked again because devices may change
                                        // while the dialog is open.
                                        if (it in availableDevices) {
                                            userSelectedDevice = it
                                            updateAudioRoute()
                                        }
                                    }
                                }
                            })
                }
            }
        }
    }

    fun updateAudioRoute() {
        threadUIReuse {
            synchronized(availableDevices) {
                distinctAudioDevice()
                logger.debug("updateAudioRoute(), currentMode: $mode, currentDevice: $currentDevice, userSelectedDevice: $userSelectedDevice, availableDevices: $availableDevices")

                if (mode != Mode.Default) {
                    audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
                    audioManager.isMicrophoneMute = false

                    // On failure this returns with MODE_IN_COMMUNICATION already set but
                    // currentDevice, the routing and the callbacks left untouched.
                    if (!audioFocusManager.requestAudioFocus(AudioManager.STREAM_VOICE_CALL)) {
                        logger.warn("Request audio focus failed")
                        return@threadUIReuse
                    }

                    // Priority order is Headset, then Bluetooth, then Receiver only in Audio mode,
                    // then Speaker; so [Receiver, Speaker] gives Receiver in Audio mode but
                    // Speaker in Video mode.
                    var newDevice = when {
                        AudioDevice.Headset in availableDevices -> AudioDevice.Headset
                        AudioDevice.Bluetooth in availableDevices -> AudioDevice.Bluetooth
                        mode == Mode.Audio && AudioDevice.Receiver in availableDevices -> AudioDevice.Receiver
                        else -> AudioDevice.Speaker
                    }

                    logger.debug("Auto pick device: ${newDevice}")

                    // For example, a user who picked Speaker while a Headset is plugged in stays
                    // on Speaker.
                    if(userSelectedDevice != AudioDevice.None && userSelectedDevice in availableDevices) {
                        logger.debug("User's selection found, change to $userSelectedDevice")
                        newDevice = userSelectedDevice
                    }

                    logger.debug("Change audio device $currentDevice -> $newDevice")
                    currentDevice = newDevice

                    setBluetoothAudioRoute(currentDevice == AudioDevice.Bluetooth)
                    audioManager.isSpeakerphoneOn = currentDevice == AudioDevice.Speaker

                    // The proximity screen handling runs only while the earpiece is in use.
                    if (currentDevice == AudioDevice.Receiver) {
                        proximitySensorScreenManager.start()
                    } else {
                        proximitySensorScreenManager.stop()
                    }

                    logger.debug("Post onAudioDeviceChanged, currentDevice: $currentDevice")
                    audioDeviceChangedCallback?.onAudioDeviceChanged(currentDevice)
                    receiverEnabledCallback?.onReceiverEnabled(currentDevice == AudioDevice.Receiver)
                } else {
                    // Default mode also clears the user's preference, so the next call starts from
                    // the automatic pick.
                    logger.debug("Default mode, reset all.")
                    proximitySensorScreenManager.stop()
                    audioManager.mode = AudioManager.MODE_NORMAL

                    audioFocusManager.abandonAudioFocus()

                    audioManager.isSpeakerphoneOn = false
                    setBluetoothAudioRoute(false)

                    currentDevice = AudioDevice.None
                    userSelectedDevice = AudioDevice.None
                }
            }
        }
    }

    /**
     * SCO is started before it is switched on, and switched off before it is stopped.
     */
    private fun setBluetoothAudioRoute(enabled: Boolean) {
        if (enabled) {
            audioManager.startBluetoothSco()
            audioManager.isBluetoothScoOn = true
        } else {
            audioManager.isBluetoothScoOn = false
            audioManager.stopBluetoothSco()
        }
    }
}
