/*
 * Launches the camera screen from a fragment to get a result, then turns the returned intent into
 * a CameraResult that holds either a photo path or a video path.
 */
package com.cydador.bdd.android.ui.camera

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment

class CameraViewUtil {
    data class CameraResult(val isPhoto: Boolean, val filePath: String)

    fun startCamera(fragment: Fragment, requestCode: Int) {
        fragment.startActivityForResult(CameraViewActivity.getStartIntent(fragment.requireActivity()), requestCode)
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): CameraResult? {
        if (resultCode == Activity.RESULT_OK && data != null) {
            val path = data.getStringExtra("photoPath")
            val videoPath = data.getStringExtra("videoPath")
            // A photo path wins when both extras are present. A non-OK result, a null intent or
            // neither extra gives null.
            if (path != null) {
                return CameraResult(true, path)
            } else if (videoPath != null) {
                return CameraResult(false, videoPath)
            }
        }
        return null
    }
}
