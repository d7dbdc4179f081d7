/*
 * A FrameLayout that inflates a row of call-control buttons and forwards their taps to one
 * optional callback. The wrapper adds the inflated layout in init and only then resolves each
 * child view lazily by id, since the lookups search this view's own children. setVideoMode
 * switches the controls between their video and audio variants, and the other setters adjust
 * single controls from outside. With no callback set, taps still toggle the buttons but reach no
 * one.
 */
package com.belvalia.call

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ToggleButton
import androidx.core.content.res.ResourcesCompat
import com.belvalia.bdd.R
import com.ralvovo.ama.util.setCheckedWithoutListener
import com.ralvovo.ama.util.setupOnCheckedChangeListener

class BDD785M3ActiveStateButtonWrapper @JvmOverloads constructor(
    context: Context,

    attrs: AttributeSet? = null,

    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    interface OnActiveStateButtonClicked {
        fun onHangupButtonClicked()
        fun onMuteMicrophoneButtonClicked(view: ToggleButton, muteMicrophone: Boolean)
        fun onAudioRouteButtonClicked()
        fun onSwitchToVideoCallButtonClicked()
        fun onCloseCameraButtonClicked(closeCamera: Boolean)
        fun onSwitchCameraButtonClicked()
    }

    var callback: OnActiveStateButtonClicked? = null

    private val wrapper by lazy {
        // The layout is inflated with no parent, so its root gets its size from the WRAP_CONTENT
        // params passed to addView in init.
        inflate(context, R.layout.bdd785m3_active_state_button_wrapper, null)
    }

    private val btSmallHangupVideo by lazy {
        findViewById<View>(R.id.bt_small_hangUp_video)
    }
    private val btSmallHangupAudio by lazy {
        findViewById<View>(R.id.bt_small_hangUp_audio)
    }
    /**
     * Internal rather than private, so code elsewhere in the module can reach the mute toggle
     * directly.
     */
    internal val tbMute by lazy {
        findViewById<ToggleButton>(R.id.tb_mute)
    }
    private val btAudioRoute by lazy {
        findViewById<ImageButton>(R.id.bt_audioRoute)
    }
    private val btSwitchToVideoCall by lazy {
        findViewById<View>(R.id.bt_switchToVideoCall)
    }
    private val tbCloseCamera by lazy {
        findViewById<ToggleButton>(R.id.tb_closeCamera)
    }
    private val btSwitchCamera by lazy {
        findViewById<View>(R.id.bt_switchCamera)
    }

    init {
        // This must run before any of the lazy lookups below; otherwise findViewById would find
        // nothing and the listener setup would fail.
        addView(wrapper, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        // Both hangup buttons report the same event; setVideoMode shows only one of them at a
        // time.
        btSmallHangupVideo.setOnClickListener {
            callback?.onHangupButtonClicked()
        }
        btSmallHangupAudio.setOnClickListener {
            callback?.onHangupButtonClicked()
        }
        // The receiver gets the toggle itself along with its new checked state.
        tbMute.setupOnCheckedChangeListener {
            _, checked ->
            callback?.onMuteMicrophoneButtonClicked(tbMute, checked)
        }
        btAudioRoute.setOnClickListener {
            callback?.onAudioRouteButtonClicked()
        }
        btSwitchToVideoCall.setOnClickListener {
            callback?.onSwitchToVideoCallButtonClicked()
        }
        tbCloseCamera.setupOnCheckedChangeListener {
            _, checked ->
            callback?.onCloseCameraButtonClicked(checked)
        }
        btSwitchCamera.setOnClickListener {
            callback?.onSwitchCameraButtonClicked()
        }
    }

    /**
     * For example, setVideoMode(true, false) shows the video hangup and close-camera controls,
     * hides switch-to-video, and leaves it disabled. INVISIBLE keeps a control's space in the row,
     * while GONE removes it.
     */
    fun setVideoMode(videoMode: Boolean, isActive: Boolean) {
        btSmallHangupVideo.visibility = if (videoMode) VISIBLE else GONE
        btSmallHangupAudio.visibility = if (videoMode) GONE else VISIBLE

        tbMute.background = ResourcesCompat.getDrawable(resources, if (videoMode) R.drawable.bt_video_call_small_mute_video else R.drawable.bt_video_call_small_mute_audio, null)
        btAudioRoute.background = ResourcesCompat.getDrawable(resources, if (videoMode) R.drawable.bt_video_call_small_speaker_video else R.drawable.bt_video_call_small_speaker_audio, null)

        // isActive only decides whether switch-to-video can be tapped, even in video mode where
        // that button is hidden.
        btSwitchToVideoCall.isEnabled = isActive
        btSwitchToVideoCall.visibility = if (videoMode) INVISIBLE else VISIBLE
        tbCloseCamera.visibility = if (videoMode) VISIBLE else INVISIBLE
        btSwitchCamera.background = ResourcesCompat.getDrawable(resources, if (videoMode) R.drawable.bt_video_call_small_switch_camera_video else R.drawable.bt_video_call_small_switch_camera_audio, null)
    }

    fun setCameraClosed(cameraClosed: Boolean) {
        // This goes through the helper rather than plain isChecked, so that setting the camera
        // state from code is kept apart from a user tap.
        tbCloseCamera.setCheckedWithoutListener(cameraClosed)
    }

    fun enableSwitchCamera(enable: Boolean) {
        btSwitchCamera.isEnabled = enable
    }

    fun setAudioRouteButtonIcon(drawable: Drawable?) {
        // Passing null clears the icon.
        btAudioRoute.setImageDrawable(drawable)
    }
}
