/*
 * Chat room version of KeyboardPresenter. Camera requests go straight to CameraViewUtil with the
 * fragment. Image uploads are capped according to reply mode and tagged as coming from chat before
 * the base presenter runs them.
 */
package com.cydador.acc.android.ui.chat

import androidx.fragment.app.Fragment

import com.belvalia.map.LocationServiceProvider
import com.cydador.acc.android.ui.widget.KeyboardPresenter
import com.cydador.bdd.android.service.StickerService
import com.cydador.bdd.android.ui.camera.CameraViewUtil
import com.ralvovo.ama.ui.ImageUploadHelper
import com.ralvovo.ama.ui.ImageUploadHelper_
import com.ralvovo.ama.util.RequestCodeStore

class BDD761M1ChatRoomFragmentKeyboardPresenter(
    private val fragment: BDD761M1ChatRoomFragment,
    private val isAllowSvcItems: Boolean,
    helper: ImageUploadHelper_,
    provider: LocationServiceProvider,
    service: StickerService, listener: BDD761M1ChatRoomFragmentAttachServiceButtonListener): KeyboardPresenter(helper, provider, service, isAllowSvcItems, listener) {
    /**
     * Both parameters are ignored: the camera is opened with the fragment and the CAMERA_UTIL
     * request code instead of the upload helper.
     */
    override fun startCamera(uploadHelper: ImageUploadHelper?, helperCallback: ImageUploadHelper.HelperCallback?) {
        CameraViewUtil().startCamera(fragment as Fragment, RequestCodeStore.CAMERA_UTIL)
    }

    override fun startImageUpload(uploadHelper: ImageUploadHelper, helperCallback: ImageUploadHelper.HelperCallback?) {
        // In reply mode only one item may be picked, otherwise ten. The limit is set on every call
        // because reply mode can change between calls.
        val maxMediaSelectCount = if (fragment.messageSendProxy.isReplyMode()) 1 else 10
        // 在訊息中會限制最多上傳10張圖片
        fragment.keyboardView.maxMediaSelectCount = maxMediaSelectCount
        // Tags the upload as coming from chat, then lets the base presenter start it with the
        // limit already set on keyboardView.
        uploadHelper.setFrom(ImageUploadHelper.From.Chat)
        super.startImageUpload(uploadHelper, helperCallback)
    }
}
