/*
 * Shows a full-screen preview of one captured photo or video file whose absolute path arrives as
 * an intent extra, and returns the caller's choice as an activity result. Callers build the launch
 * intent with getStartIntent, which puts either the photo or the video path into the intent. The
 * activity reads that path back to pick a view. Its cancel, retake and done buttons each finish
 * with a different result code. The isVideo flag ties the player's resume, pause and release to
 * the activity lifecycle.
 */
package com.cydador.bdd.android.ui.camera

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.belvalia.bdd.R
import com.cydador.bdd.android.imageloader.loadPhoto
import com.cydador.bdd.android.ui.videoPlayer.VideoPlayerUtil
import com.cydador.bdd.android.util.Utils
import com.google.android.exoplayer2.ui.SimpleExoPlayerView
import java.io.File
import org.slf4j.LoggerFactory

class CameraPreviewActivity : FragmentActivity() {

    private val logger by lazy { LoggerFactory.getLogger(CameraPreviewActivity::class.java) }

    private val bt_cancel: View by lazy { findViewById(R.id.bt_cancel) }
    private val bt_retake: View by lazy { findViewById(R.id.bt_retake) }
    private val bt_done: View by lazy { findViewById(R.id.bt_done) }
    private val iv_photoPreview: ImageView by lazy { findViewById(R.id.iv_photoPreview) }
    private val view_videoPreview: SimpleExoPlayerView by lazy { findViewById(R.id.view_videoPreview)}
    private val videoPlayerUtil: VideoPlayerUtil by lazy { VideoPlayerUtil(this) }

    /**
     * Set only after video playback starts, so for photo previews the lifecycle hooks skip the
     * player entirely and the lazy VideoPlayerUtil is never created.
     */
    private var isVideo = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera_preview)
        initViews()
    }

    private fun initViews() {
        bt_cancel.setOnClickListener {
            // Each button returns a copy of the launching intent, so the caller gets the same
            // photo or video path extra back alongside the result code.
            setResult(Activity.RESULT_CANCELED, Intent(intent))
            finish()

        }
        bt_retake.setOnClickListener {
            setResult(RESULT_RETAKE, Intent(intent))
            finish()
        }
        bt_done.setOnClickListener {
            setResult(Activity.RESULT_OK, Intent(intent))
            finish()
        }

        intent?.let {
            when {
                // The photo extra is checked first, so an intent carrying both extras previews the
                // photo.
                it.hasExtra(INTENT_PHOTO) -> {
                    val photoFilePath = it.getStringExtra(INTENT_PHOTO)
                    iv_photoPreview.visibility = View.VISIBLE
                    val photoUri = Uri.fromFile(File(photoFilePath)).toString()
                    iv_photoPreview.loadPhoto(photoUri)
                }

                it.hasExtra(INTENT_VIDEO) -> {
                    val videoFilePath = it.getStringExtra(INTENT_VIDEO)
                    view_videoPreview.visibility = View.VISIBLE
                    videoPlayerUtil.setupVideoPlayerView(view_videoPreview)
                    videoPlayerUtil.prepareAndPlay(videoFilePath)
                    isVideo = true
                }

                else -> {
                    // Finishing without setResult leaves the default RESULT_CANCELED for the
                    // caller.
                    logger.error("No photo or video path found in intent, intent: ${Utils.intentToString(intent)}")
                    finish()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (isVideo) videoPlayerUtil.resume()
    }

    override fun onPause() {
        super.onPause()
        if (isVideo) videoPlayerUtil.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stop comes before release so playback halts before the player's resources are freed.
        if (isVideo) {
            videoPlayerUtil.stop()
            videoPlayerUtil.release()
        }
    }

    companion object {

        /**
         * Distinct from RESULT_OK (-1) and RESULT_CANCELED (0), letting the caller tell a retake
         * request apart.
         */
        const val RESULT_RETAKE = 1000

        const val INTENT_PHOTO = "photo"

        const val INTENT_VIDEO = "video"

        /**
         * The photo takes precedence: passing both files stores only the photo path, and passing
         * neither throws IllegalArgumentException.
         */
        fun getStartIntent(context: Context, photoFile: File? = null, videoFile: File? = null): Intent {
            val intent = Intent(context, CameraPreviewActivity::class.java)

            when {
                photoFile != null -> intent.putExtra(INTENT_PHOTO, photoFile.absolutePath)
                videoFile != null -> intent.putExtra(INTENT_VIDEO, videoFile.absolutePath)
                else -> throw IllegalArgumentException("Both photoFile and videoFile arguments are null")
            }

            return intent
        }
    }
}
