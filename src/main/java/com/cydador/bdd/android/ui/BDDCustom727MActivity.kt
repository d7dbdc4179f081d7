/*
 * Receives ACTION_SEND shares of text, images, videos or other files, turns them into a parcelable
 * ShareType and sends them on to a destination the user picks. On first creation handleIntent
 * checks the login and builds shareType. For stream shares it then asks for storage permission,
 * and startDomainSelector loads the domains off the main thread and opens a selector. The
 * selector's result comes back through onActivityResult to handleTenantSelected. That method
 * either sends a chat message at once or opens a post-creation screen with request code 400, whose
 * OK result shows a success toast. shareType and selectorStarted are saved so that a recreated
 * activity picks up where it stopped.
 */
package com.cydador.bdd.android.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.belvalia.bdd.R
import com.cydador.acc.android.service.SkyMessagingManagerProxy
import com.cydador.acc.android.ui.AccActivity
import com.cydador.acc.android.ui.CydaDorLogoutActivity
import com.cydador.acc.android.ui.Starter
import com.cydador.acc.android.ui.deeplink.DeepLinksActivity_
import com.cydador.acc.android.util.SelectTenantHelper
import com.cydador.acc.android.util.UrlDispatcher
import com.cydador.bdd.android.util.UiUtils
import com.cydador.bdd.android.util.Utils
import com.ralvovo.ama.util.ErrorMessageUtil
import com.ralvovo.ama.util.ErrorMessageUtil_
import com.ralvovo.ama.util.FileUtil
import com.ralvovo.ama.util.isAvailable
import com.ralvovo.ama.util.MessageUtil
import com.ralvovo.ama.util.RequestCodeStore
import com.ralvovo.ama.util.ShareLinkUtil
import com.ralvovo.ama.util.permission.PermissionCheck
import com.ralvovo.ama.util.permission.PermissionType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * This activity will be showed when user choose to share data to our App (e.g. Text, Picture, Video)
 */
open class BDDCustom727MActivity: AccActivity() {

    private val logger: Logger by lazy { LoggerFactory.getLogger(BDDCustom727MActivity::class.java) }

    private val errorMessageUtil: ErrorMessageUtil by lazy { ErrorMessageUtil_.getInstance_(this) }

    /**
     * True for Text, Image and Video, and also while shareType is null, because null is not a
     * File.
     */
    private val supportMyShelfOrMoment: Boolean
        get()= shareType !is ShareType.File

    /**
     * Only Text, Image or a null shareType allow chat, so File and Video shares are offered Post
     * only.
     */
    private val showChatOrNote: Boolean
        get() = when(shareType) {
            is ShareType.File -> false
            is ShareType.Video -> false
            else -> true
        }

    /**
     * Stays null when the intent has no stream and only blank text, and onActivityResult then
     * finishes without acting.
     */
    private var shareType: ShareType? = null

    /**
     * Once true and saved, a recreated activity skips handleIntent and just waits for the selector
     * result.
     */
    private var selectorStarted = false

    /**
     * code is one of the TYPE_SHARE_IN_* constants; it is written first to the parcel so that
     * CREATOR can pick the subclass.
     */
    private sealed class ShareType(val code: Int): Parcelable {
        data class Text(val text: String, val subject: String?, val isLink: Boolean): ShareType(TYPE_SHARE_IN_TEXT) {
            override fun describeContents() = 0
        }

        /**
         * Groups the Uri-carrying kinds so that the permission check and the persistable Uri grant
         * can test for all of them at once.
         */
        abstract class StreamType(code: Int, open val uri: Uri): ShareType(code)

        data class Image(override val uri: Uri): StreamType(TYPE_SHARE_IN_IMAGE, uri) {
            override fun describeContents() = 0
        }

        data class Video(override val uri: Uri): StreamType(TYPE_SHARE_IN_VIDEO, uri) {
            override fun describeContents() = 0
        }

        data class File(override val uri: Uri): StreamType(TYPE_SHARE_IN_FILE, uri) {
            override fun describeContents() = 0
        }

        /**
         * The write order must match createFromParcel: code, then for Text the text, the subject
         * and isLink as 1 or 0, and for streams the Uri.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(code)
            when (this) {
                is Text -> { dest.writeString(text); dest.writeString(subject); dest.writeInt(if (isLink) 1 else 0) }
                is StreamType -> dest.writeParcelable(uri, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ShareType> {
                // Any code other than 1, 2 or 3 is read as File; text is read with !! because
                // writeToParcel always writes a non-null text.
                override fun createFromParcel(source: Parcel): ShareType = when (val code = source.readInt()) {
                    TYPE_SHARE_IN_TEXT -> Text(source.readString()!!, source.readString(), source.readInt() != 0)
                    TYPE_SHARE_IN_IMAGE -> Image(source.readParcelable(Uri::class.java.classLoader)!!)
                    TYPE_SHARE_IN_VIDEO -> Video(source.readParcelable(Uri::class.java.classLoader)!!)
                    else -> File(source.readParcelable(Uri::class.java.classLoader)!!)
                }

                override fun newArray(size: Int) = arrayOfNulls<ShareType>(size)
            }
        }
    }

    init {
        // The login state is checked by hand in handleIntent instead, so a logged-out user gets
        // the 810 dialog.
        checkLoginStatus = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UiUtils.setupRootViewToSendAssert(this)
        // Android calls onRestoreInstanceState, which restores shareType, before it delivers the
        // pending selector result.
        selectorStarted = savedInstanceState?.getBoolean(BUNDLE_SELECTOR_STARTED) ?: false
        if (!selectorStarted) {
            handleIntent()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(BUNDLE_SHARE_TYPE, shareType)
        outState.putBoolean(BUNDLE_SELECTOR_STARTED, selectorStarted)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // The nullable cast keeps a saved null shareType as null.
        shareType = savedInstanceState.getParcelable<Parcelable>(BUNDLE_SHARE_TYPE) as ShareType?
    }

    private fun handleIntent() {
        logger.debug("handleIntent(), intent: ${Utils.intentToString(intent)}")
        // Any action other than ACTION_SEND closes the activity right away.
        if (Intent.ACTION_SEND != intent.action) {
            finish()
            return
        }

        // Intents carrying exactly these flags are handed over to the deep link activity
        if(UrlDispatcher.FLAG_FRIEND_COMMUNICATE == intent.flags) {
            // Only the INTENT_KEY_URL extra is carried over to the deep link activity.
            DeepLinksActivity_.intent(this)
                .flags(UrlDispatcher.FLAG_FRIEND_COMMUNICATE)
                .extra("INTENT_KEY_URL", intent.getStringExtra("INTENT_KEY_URL"))
                .start()
            finish()
            return
        }
        // When the dialog button is pressed, the activity still exists if isAvailable is true, and
        // only then is the user sent to logout with the back stack cleared.
        if(!bam.isUserLogin) {
            this.errorMessageUtil.showMessageByClientErrorCode(this, 810, null) { di ->
                if(this.isAvailable()) {
                    di.dismiss()
                    CydaDorLogoutActivity.startWithClearTop(this, "${this.javaClass} | user is not login dialog")
                    this.finish()
                }
            }
            return
        }

        val intentType = intent.type
        val intentStreamUri = intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as Uri?
        val intentText = intent.getStringExtra(Intent.EXTRA_TEXT)
        // A stream takes precedence over text, e.g. "IMAGE/png" with both extras becomes Image
        // (the prefix match ignores case), and "application/pdf" or a null type becomes File.
        if(intentStreamUri != null) {
            shareType = when {
                intentType?.startsWith("image", true) ?: false -> ShareType.Image(intentStreamUri)
                intentType?.startsWith("video", true) ?: false -> ShareType.Video(intentStreamUri)
                else -> ShareType.File(intentStreamUri)
            }
        } else if (!intentText.isNullOrBlank()) {
            shareType = ShareType.Text(intentText, intent.getStringExtra(ShareLinkUtil.EXTRA_SUBJECT), intent.getBooleanExtra(ShareLinkUtil.EXTRA_IS_LINK, false))
        }

        //If this is a stream file, before we can use it we should make sure that the read sdcard permission is granted
        if(shareType is ShareType.StreamType) {
            // Denying the permission finishes the activity, and granting it continues with
            // startDomainSelector.
            PermissionCheck.checkWithAlert(this, arrayOf(PermissionType.ACCESS_STORAGE),
                { finish() },
                ::startDomainSelector)
        } else {
            startDomainSelector()
        }
    }

    private fun startDomainSelector() {
        // Set before the coroutine starts, so a state save while the selector is open already
        // records it.
        selectorStarted = true
        CoroutineScope(Dispatchers.Main).launch {
            // The domains are loaded on the Default dispatcher, and the code resumes on Main to
            // start activities.
            val domainList = withContext(Dispatchers.Default, BDDCustom727MActivityLoadActiveDomainsBlock())
            // Only a File share with exactly one domain skips domain choice and goes straight to
            // that domain's id with Post only; every other case opens the full selector.
            if (domainList.size == 1 && !this@BDDCustom727MActivity.supportMyShelfOrMoment) {
                SelectTenantHelper.start(
                        this@BDDCustom727MActivity,
                        domainList.first().id,
                        shareTargetTypes)
            } else {
                SelectTenantHelper.startDomainTenantSelector(
                        this@BDDCustom727MActivity,
                        shareTargetTypes,
                        this@BDDCustom727MActivity.supportMyShelfOrMoment,
                        this@BDDCustom727MActivity.supportMyShelfOrMoment)
            }
        }
    }

    private val shareTargetTypes: Array<SelectTenantHelper.ShareTargetType>
        get() {
            // Text or Image give [Post, ChatRoom], while Video or File give [Post].
            return if (this@BDDCustom727MActivity.showChatOrNote)
                arrayOf(SelectTenantHelper.ShareTargetType.Post, SelectTenantHelper.ShareTargetType.ChatRoom)
            else
                arrayOf(SelectTenantHelper.ShareTargetType.Post)
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        logger.debug("onActivityResult(), requestCode: $requestCode, resultCode: $resultCode, data: ${Utils.intentToString(data)}")
        //Finish the current activity if this activity can not be handled or some error occurred
        val shareType = this.shareType ?: run {
            finish()
            return
        }
        // A cancelled or failed selector or post screen ends the share.
        if(resultCode != RESULT_OK) {
            finish()
        } else if(requestCode == RequestCodeStore.SELECT_TENANT && data != null) {
            handleTenantSelected(data, shareType)
        } else if(requestCode == 400) {
            MessageUtil.showToastNoTrack(this, R.string.bdd_system_common_msg_successful)
            finish()
        } else {
            // Covers other request codes and a SELECT_TENANT result with null data.
            finish()
        }
    }

    private fun handleTenantSelected(data: Intent, shareType: ShareType) {
        val result = SelectTenantHelper.parseResult(data)
        val tid = result.firstTid
        // Without a first tenant id there is no target, so the share is dropped.
        if (tid == null) {
            logger.warn("The first tid is null")
            finish()
            return
        }
        val did = result.did
        val fromMyMoment = result.isFromMyMoment
        val shareTargetType = result.shareTargetType
        if(shareType is ShareType.StreamType) {
            // Keeps access to the shared Uri before it is passed to another screen or sender.
            FileUtil.takePersistableUriPermission(this, data, shareType.uri)
        }
        when(shareTargetType) {
            SelectTenantHelper.ShareTargetType.ChatRoom -> {
                // Text is sent as a text message and Image as a one-item photo list; other kinds
                // finish with no toast.
                when(shareType) {
                    is ShareType.Text ->
                        SkyMessagingManagerProxy.sendTextMessage(tid, shareType.text)
                    is ShareType.Image ->
                        SkyMessagingManagerProxy.sendPhoto(tid, listOf(shareType.uri))
                    else -> {
                        finish()
                        return
                    }
                }
                MessageUtil.showToastNoTrack(this, R.string.bdd_system_common_msg_successful)
                finish()
            }

            SelectTenantHelper.ShareTargetType.Post -> {
                //It is file, we should upload it
                //Go to create a file
                if (shareType is ShareType.File) {
                    // Every Post branch uses request code 400, so this activity stays open until
                    // that screen reports back.
                    Starter.startFMS100MCreateForShareIn(this, tid, did, 400, shareType.uri)
                    //Go to create a stream
                } else if (shareType is ShareType.StreamType) {
                    // shareType.code is 2 for Image or 3 for Video, which tells the post screen
                    // the media kind.
                    Starter.startBDDCustom570M1ForShare(this, tid, did, 400,
                            fromMyMoment, shareType.code, shareType.uri)
                    //Go to create a Text
                } else if (shareType is ShareType.Text) {
                    Starter.startBDDCustom570M1ForShare(this, tid, did, shareType.text, 400,
                            fromMyMoment, shareType.subject, shareType.isLink)
                }
            }

            // No target chosen, so nothing is sent.
            SelectTenantHelper.ShareTargetType.None -> finish()
        }
    }

    companion object {
        /**
         * These values serve as ShareType.code, as the parcel tag and as the media kind passed to
         * Starter.
         */
        const val TYPE_SHARE_IN_TEXT = 1
        const val TYPE_SHARE_IN_IMAGE = 2
        const val TYPE_SHARE_IN_VIDEO = 3
        const val TYPE_SHARE_IN_FILE = 4

        /**
         * Keys for the state written in onSaveInstanceState.
         */
        private const val BUNDLE_SHARE_TYPE = "shareType"
        private const val BUNDLE_SELECTOR_STARTED = "selectorStarted"
    }
}
