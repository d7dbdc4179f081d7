/*
 * Shows a camera preview, captures a photo or records a video into the cache directory, and
 * returns the path the user accepts to the calling activity. Button clicks drive CameraView, and
 * the listener callbacks save the capture, remember its path in pendingMediaPath and open
 * CameraPreviewActivity for a result. onActivityResult then forwards the path, or deletes it on
 * cancel or retake. recordStartTime is the shared state: it is non-null only while a recording
 * runs, and both the button layout in updateViewState and the countdown loop in
 * updateRecordingTime depend on it.
 */
package com.cydador.bdd.android.ui.camera

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.belvalia.bdd.R
import com.cydador.bdd.android.util.UiUtils
import com.cydador.bdd.android.util.Utils
import com.ralvovo.ama.data.TimeLimitType
import com.ralvovo.ama.util.RequestCodeStore
import com.ralvovo.ama.util.SkyMobileSetting_
import com.ralvovo.ama.util.bgSilent
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.controls.Mode
import java.io.File
import org.slf4j.LoggerFactory

class CameraViewActivity : FragmentActivity() {
  private val logger by lazy { LoggerFactory.getLogger(this::class.java) }

  private val setting by lazy { SkyMobileSetting_.getInstance_(this) }

  private val cameraView by lazy { findViewById<CameraView>(R.id.camera) }
  private val bt_stopRecord by lazy { findViewById<View>(R.id.bt_stopRecord) }
  private val bt_takePhoto by lazy { findViewById<View>(R.id.bt_takePhoto) }
  private val bt_recordVideo by lazy { findViewById<View>(R.id.bt_recordVideo) }
  private val bt_switchCamera by lazy { findViewById<View>(R.id.bt_switchCamera) }
  private val bt_switchFlash by lazy { findViewById<ImageButton>(R.id.bt_switchFlash) }
  private val bt_switchMode by lazy { findViewById<View>(R.id.bt_switchMode) }
  private val tv_videoRecordingCountDown by lazy { findViewById<TextView>(R.id.tv_videoRecordingCountDown) }

  /**
   * Set when recording starts and cleared in onVideoRecordingEnd, so a non-null value means a
   * recording is in progress.
   */
  private var recordStartTime: Long? = null

  // Path of the capture last handed to the preview, used when the preview returns no data.
  private var pendingMediaPath: String? = null

  private val handler by lazy { Handler(Looper.getMainLooper()) }

  /**
   * Reads the current CameraView mode on every access, so it reflects a mode switch at once.
   */
  private val isPhotoMode: Boolean
    get() = cameraView.mode == Mode.PICTURE

  private val cameraListener = object : CameraListener() {

    override fun onPictureTaken(result: PictureResult) {
      super.onPictureTaken(result)
      logger.debug("onPictureTaken, size=${result.data}")

      // The millisecond timestamp gives each capture its own file name in cacheDir.
      val originPhotoFile = File(cacheDir, "cameraPhotoTemp_${System.currentTimeMillis()}.jpg")

      // The callback receives null when saving failed, and the preview opens only once the file
      // exists on disk.
      result.toFile(originPhotoFile) { photoFile: File? ->
        logger.debug("Photo file ready, path=${photoFile?.absolutePath}, originPath=${originPhotoFile.absolutePath}, exists=${photoFile?.exists()}, size=${photoFile?.length()}")
        if (photoFile != null) {
          if (photoFile.exists()) {
            pendingMediaPath = photoFile.absolutePath
            startActivityForResult(CameraPreviewActivity.getStartIntent(this@CameraViewActivity, photoFile),
                RequestCodeStore.CAMERA_PREVIEW_CODE)
          } else {
            logger.error("Photo file does not exist")
          }
        } else {
          logger.error("Photo save failed")
        }
      }
    }

    // Clearing recordStartTime also ends the countdown loop, because updateRecordingTime reposts
    // itself only while that value is set.
    override fun onVideoRecordingEnd() {
      super.onVideoRecordingEnd()
      recordStartTime = null
      bt_stopRecord.isEnabled = false
    }

    override fun onVideoTaken(result: VideoResult) {
      super.onVideoTaken(result)
      result.file.let {
        logger.debug("onVideoTaken, file=${it.absolutePath}, exists=${it.exists()}, size=${it.length()}")
        if (it.exists()) {
          pendingMediaPath = it.absolutePath
          startActivityForResult(CameraPreviewActivity.getStartIntent(this@CameraViewActivity, null, it),
              RequestCodeStore.CAMERA_PREVIEW_CODE)
        } else {
          logger.error("Video file does not exist")
        }
      }
      // After DELAY_CAPTURED (1000 ms) the stop button is enabled again and the controls refresh,
      // which brings back the record, mode, camera and flash buttons.
      handler.postDelayed({
        bt_stopRecord.isEnabled = true
        updateViewState()
      }, DELAY_CAPTURED)
    }
  }

  /**
   * Video limit in milliseconds from the settings, used both as the recording limit and as the
   * countdown total.
   */
  private val maxRecordTime by lazy { setting.getTimeLimitMilliSecs(TimeLimitType.Video) }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(R.layout.activity_camera_view)
    initViews()
  }

  private fun initViews() {
    // Binding the view to this activity's lifecycle opens and closes the camera along with it.
    cameraView.setLifecycleOwner(this)

    // Events
    cameraView.addCameraListener(cameraListener)

    cameraView.flash = Flash.AUTO

    bt_takePhoto.setOnClickListener {
      cameraView.takePicture()
      // For one second, repeated taps cannot start further captures.
      bt_takePhoto.isEnabled = false
      handler.postDelayed({
        bt_takePhoto.isEnabled = true
      }, DELAY_CAPTURED)
    }

    bt_recordVideo.setOnClickListener {
      // The second argument caps the recording at maxRecordTime milliseconds, converted to Int.
      cameraView.takeVideo(File(cacheDir, "${CameraViewActivity.videoFilePrefix}${System.currentTimeMillis()}.mp4"),
          maxRecordTime.toInt())
      recordStartTime = System.currentTimeMillis()
      updateViewState()
      // Posting the first countdown update lets it run after this click handler returns.
      handler.post({
        updateRecordingTime()
      })
    }

    bt_stopRecord.setOnClickListener {
      // Disabled first, so a second tap cannot call stopVideo again while the recording ends.
      bt_stopRecord.isEnabled = false
      cameraView.stopVideo()
    }

    bt_switchCamera.setOnClickListener {
      cameraView.facing = if (cameraView.facing == Facing.BACK) Facing.FRONT else Facing.BACK
    }

    bt_switchFlash.setOnClickListener {
      // Cycles AUTO to ON to OFF and back to AUTO; any other flash value also maps to AUTO.
      cameraView.flash = when (cameraView.flash) {
      Flash.AUTO -> Flash.ON
      Flash.ON -> Flash.OFF
      else -> Flash.AUTO
      }
      updateViewState()
    }

    bt_switchMode.setOnClickListener {
      cameraView.mode = if (isPhotoMode) Mode.VIDEO else Mode.PICTURE
      updateViewState()
    }

    updateViewState()
  }

  private fun updateViewState() {
    // Delayed handler callbacks can arrive after the activity has gone, so they return here
    // without touching the views.
    if (UiUtils.isActivityUnavailable(this)) {
      return
    }
    bt_takePhoto.visibility = if (isPhotoMode) View.VISIBLE else View.INVISIBLE
    bt_recordVideo.visibility = if (!isPhotoMode && recordStartTime == null) View.VISIBLE else View.INVISIBLE
    bt_stopRecord.visibility = if (!isPhotoMode && recordStartTime != null) View.VISIBLE else View.INVISIBLE
    bt_switchCamera.visibility = if (recordStartTime == null) View.VISIBLE else View.INVISIBLE
    bt_switchMode.visibility = if (recordStartTime == null) View.VISIBLE else View.INVISIBLE
    bt_switchFlash.visibility = if (recordStartTime == null) View.VISIBLE else View.INVISIBLE
    tv_videoRecordingCountDown.visibility = if (recordStartTime == null) View.INVISIBLE else View.VISIBLE

    // The icon follows the same cycle as the flash button, and any non-AUTO, non-ON value shows
    // the off icon.
    bt_switchFlash.setImageDrawable(ContextCompat.getDrawable(this, when (cameraView.flash) {
      Flash.AUTO -> R.drawable.camera_ic_flash_auto_white_24dp
      Flash.ON -> R.drawable.camera_ic_flash_on_white_24dp
      else -> R.drawable.camera_ic_flash_off_white_24dp
    }))
  }

  private fun updateRecordingTime() {
    recordStartTime?.let {
      if (UiUtils.isActivityAvailable(this)) {
        val timeSpentMill = System.currentTimeMillis() - it
        // Example: with a 30000 ms limit and 12300 ms elapsed, 17700 ms remain, which ceil turns
        // into 18 seconds; the clamp keeps the display from going negative.
        val remainingTimeMill = Math.max(maxRecordTime - timeSpentMill, 0L)
        val remainingTime = Math.ceil(remainingTimeMill.toDouble() / 1000.toDouble()).toInt()
        val timeStr = Utils.formatTimeSpent(remainingTime)
        tv_videoRecordingCountDown.text = timeStr

        // Refreshes every 200 ms and stops at zero, or earlier when recordStartTime is cleared or
        // the activity is unavailable.
        if (remainingTimeMill != 0L) {
          handler.postDelayed({
            updateRecordingTime()
          }, DELAY_TIMER_UPDATE)
        }
      }
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    logger.debug("onActivityResult(), intent: ${Utils.intentToString(data)}")
    when (requestCode) {
      RequestCodeStore.CAMERA_PREVIEW_CODE -> {
        // The preview reports its path under "photo" or "video", and both are null when it returns
        // no data.
        val photoPath = data?.getStringExtra("photo")
        val videoPath = data?.getStringExtra("video")
        when (resultCode) {
          RESULT_OK -> {
            logger.debug("Send photo")
            // A photo path takes precedence over a video path; when neither is present, the result
            // is OK with no extras.
            setResult(RESULT_OK, Intent().also {
              if (photoPath != null) {
                it.putExtra(RESULT_PHOTO_PATH, photoPath)
              } else if (videoPath != null) {
                it.putExtra(RESULT_VIDEO_PATH, videoPath)
              }
            })
            finish()
          }
          RESULT_CANCELED -> {
            logger.debug("Cancel photo")
            // When the preview returned no data, pendingMediaPath still identifies the capture to
            // delete.
            removeFile(photoPath ?: videoPath ?: pendingMediaPath)
            setResult(RESULT_CANCELED)
            finish()
          }
          CameraPreviewActivity.RESULT_RETAKE -> {
            logger.debug("Retake photo")
            // With no data, videoPath is null, so the mode is set to PICTURE and no file is
            // removed.
            removeFile(photoPath ?: videoPath)
            cameraView.mode = if (videoPath != null) Mode.VIDEO else Mode.PICTURE
            updateViewState()
          }
        }
      }
      else -> {}
    }
  }

  private fun removeFile(mediaFile: String?) {
    // A null path is ignored, so callers can pass a chain of nullable paths directly.
    if (mediaFile == null) {
      return
    }
    // The existence check and the delete run inside bgSilent.
    bgSilent {
      val file = File(mediaFile)
      if (file.exists()) {
        file.delete()
      }
    }
  }

  companion object {
    @JvmStatic
    val videoFilePrefix = "cameraVideoTemp_"

    fun getStartIntent(context: Context): Intent {
      return Intent(context, CameraViewActivity::class.java)
    }

    /**
     * DELAY_CAPTURED is the button re-enable delay, and DELAY_TIMER_UPDATE is the countdown
     * refresh interval, both in milliseconds.
     */
    private const val DELAY_CAPTURED = 1000L
    private const val DELAY_TIMER_UPDATE = 200L

    //Output
    const val RESULT_PHOTO_PATH = "photoPath"
    /**
     * Intent extra keys under which the caller reads the accepted path; a result sets at most one
     * of them.
     */
    const val RESULT_VIDEO_PATH = "videoPath"
  }
}
