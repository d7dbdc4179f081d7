/*
 * Hosts the hang-up, answer and close-camera controls for an incoming call and forwards their
 * presses to one callback. Each constructor attaches the inflated layout before it looks up the
 * buttons, because the lookups search this view's children. The owner shows or hides the camera
 * toggle with setVideoMode and sets its state with setCameraClosed.
 */
package com.belvalia.call

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ToggleButton
import com.belvalia.bdd.R
import com.ralvovo.ama.util.setCheckedWithoutListener
import com.ralvovo.ama.util.setupOnCheckedChangeListener
import com.ralvovo.ama.util.show

class BDD784M1IncomingStateButtonWrapper: FrameLayout {
    private val wrapper = inflate(context, R.layout.bdd784m1_incoming_state_button_wrapper, null)
    private val tbCloseCamera by lazy {findViewById<ToggleButton>(R.id.tb_closeCamera)}

    /**
     * The callback is read when a click happens, so it can be set or replaced after construction.
     * The safe calls drop any click that arrives while it is null.
     */
    var callback: OnIncomingStateButtonClicked? = null

    constructor(context: Context) : super(context){
        addView(wrapper, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        findViewById<View>(R.id.bt_hangup).setOnClickListener { view -> callback?.onHangupButtonClicked() }
        findViewById<View>(R.id.bt_answer).setOnClickListener { view -> callback?.onAnswerButtonClicked() }
        // Passes the toggle's new checked state on as closeCamera, so a checked toggle means the
        // camera should be closed.
        tbCloseCamera.setupOnCheckedChangeListener { _, isChecked ->
            callback?.onCloseCameraButtonClicked(isChecked)
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        addView(wrapper, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        findViewById<View>(R.id.bt_hangup).setOnClickListener { view -> callback?.onHangupButtonClicked() }
        findViewById<View>(R.id.bt_answer).setOnClickListener { view -> callback?.onAnswerButtonClicked() }
        tbCloseCamera.setupOnCheckedChangeListener { _, isChecked ->
            callback?.onCloseCameraButtonClicked(isChecked)
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        addView(wrapper, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        findViewById<View>(R.id.bt_hangup).setOnClickListener { view -> callback?.onHangupButtonClicked() }
        findViewById<View>(R.id.bt_answer).setOnClickListener { view -> callback?.onAnswerButtonClicked() }
        tbCloseCamera.setupOnCheckedChangeListener { _, isChecked ->
            callback?.onCloseCameraButtonClicked(isChecked)
        }
    }

    /**
     * Only the camera toggle's visibility follows videoMode, through show. The hang-up and answer
     * buttons are not affected.
     */
    fun setVideoMode(videoMode: Boolean) {
        tbCloseCamera.show(videoMode)
    }

    /**
     * Sets the toggle through setCheckedWithoutListener, not the plain checked setter.
     */
    fun setCameraClosed(cameraClosed: Boolean) {
        tbCloseCamera.setCheckedWithoutListener(cameraClosed)
    }

    /**
     * Each constructor wires all three events. None of them fires while callback is null.
     */
    interface OnIncomingStateButtonClicked {
        fun onHangupButtonClicked()
        fun onAnswerButtonClicked()
        fun onCloseCameraButtonClicked(closeCamera: Boolean)
    }
}
