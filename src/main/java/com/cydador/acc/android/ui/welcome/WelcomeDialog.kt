/*
 * Shows a fullscreen welcome dialog for a domain that the local group cache marks as new. It shows
 * the dialog first without text, then again once the server's welcome message arrives or the
 * request fails. show checks the domain and the cache, displays the dialog through
 * showDialogIncludingWelcomeMessage, and starts an async fetch whose callbacks call that same
 * method with the text or with an empty string. Both passes fill the same views, so the second
 * overwrites the first. Pressing the button dismisses the dialog and clears the new flag on the
 * server and in the cache.
 */
package com.cydador.acc.android.ui.welcome

import android.app.Activity
import android.app.Dialog
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.belvalia.bdd.R
import com.belvalia.bdd.api.android.data.DomainGetWelcomeContentArgData
import com.belvalia.bdd.api.android.data.TenantUserMapExtSetIsNewArgData
import com.belvalia.bdd.api.android.resource.BDD708MRsc
import com.belvalia.bdd.api.android.resource.BDD759MRsc
import com.cydador.bdd.android.data.DispGroupData
import com.cydador.bdd.android.data.cache.GroupDao
import com.cydador.bdd.android.data.cache.GroupDao_
import com.cydador.bdd.android.imageloader.BDDImageLoader
import com.cydador.bdd.android.ui.BlurSnapshotDrawable
import com.cydador.bdd.android.util.UiUtils
import com.ralvovo.ama.data.Ids
import com.ralvovo.ama.data.RestResult
import com.ralvovo.ama.exception.RestException
import com.ralvovo.ama.http.LifecycleAwareApiCallback
import com.ralvovo.ama.http.RestRscHolder
import com.ralvovo.ama.util.ErrorMessageUtil
import com.ralvovo.ama.util.SkyMobileSetting
import com.ralvovo.ama.util.SkyMobileSetting_
import com.ralvovo.ama.util.StringUtil
import com.ralvovo.ama.util.parcel
import com.ralvovo.ama.util.show
import java.sql.SQLException

/**
 * <pre>
 * call show to show the dialog.
 * </pre>
 */
class WelcomeDialog : Dialog {
    private lateinit var activity: Activity
    /**
     * Lazy so it is first read after the constructor has assigned activity; reading it earlier
     * would touch the uninitialised lateinit field.
     */
    private val settings : SkyMobileSetting by lazy { SkyMobileSetting_.getInstance_(activity) }
    private val groupDao : GroupDao by lazy { GroupDao_.getInstance_(activity) }

    /**
     * View lookups are lazy and resolve against the layout set in the constructor, so they must
     * not be read before setContentView runs.
     */
    private val dialogImage by lazy { findViewById(R.id.dialog_image) as ImageView }
    private val dialogTitle by lazy { findViewById(R.id.dialog_title) as TextView }
    private val dialogContent by lazy { findViewById(R.id.dialog_content) as TextView }
    private val dialogButtonYes by lazy { findViewById(R.id.dialog_button) as Button }

    //<editor-fold desc="constructor">
    constructor(activity: Activity) : super(activity, R.style.AppBaseTheme_Fullscreen_Transparent) {
        this.activity = activity

        setContentView(R.layout.dialog_one_button_with_title_pic_fullscreen)
        window?.findViewById<View>(android.R.id.content)?.apply {
            // Posting defers the blur until the content view has been laid out; the activity check
            // skips it if the activity is no longer available by then.
            post {
                if(UiUtils.isActivityAvailable(activity)){
                    background = BlurSnapshotDrawable(activity, 7)
                }
            }
        }
    }
    //</editor-fold>

    /**
     * work domain will not show
     */
    fun show(activity: Activity, did: String) {
        // Returns before any cache lookup for domains the settings classify as either of the two
        // excluded kinds.
        if(settings.isBelvaLiaDomain(did) || settings.isWorkDoDomain(did)){
            return;
        }

        val data = groupDao.queryMyDispGroupData(did)
        // Nothing is shown or fetched unless data?.isNew.parcel() is true.
        if (data?.isNew.parcel()) {
            // The dialog appears at once with no message; the callbacks below fill it in again.
            showDialog(activity, data)

            DomainGetWelcomeContentArgData().apply { this.did = did }
                    .apply {
                        val ids = Ids().did(did)
                        val groupRSC = RestRscHolder.getObjectMap(BDD759MRsc::class.java)
                        groupRSC.getWelcomeContentAsync(this, ids,
                                object : LifecycleAwareApiCallback<String>(activity as FragmentActivity) {
                                    override fun onSuccess(result: RestResult<String>) {
                                        showDialogIncludingWelcomeMessage(activity, data, result.entity ?: "")
                                    }

                                    // A failed fetch still shows the dialog, with the message view
                                    // hidden because the text is empty.
                                    override fun onFailed(result: RestResult<String>?) {
                                        super.onFailed(result)
                                        showDialogIncludingWelcomeMessage(activity, data, "")
                                    }
                                })
                    }
        }
    }

    private fun showDialog(activity: Activity, groupData: DispGroupData?) {
        showDialogIncludingWelcomeMessage(activity, groupData, "")
    }

    internal fun showDialogIncludingWelcomeMessage(activity: Activity, groupData: DispGroupData?, welcomeContent: String) {
        val did = groupData?.did

        // A finished activity, a missing group id, or a group that is not the current domain all
        // skip showing, so a callback arriving after the current domain changed shows nothing.
        if (UiUtils.isActivityUnavailable(activity)
                || StringUtil.isEmpty(did)
                || !StringUtil.equals(did, settings.currentDomainId)) {
            return
        }

        val headerPhotoUrl = groupData?.photoLargeUrl ?: ""
        val title = groupData?.tenantName ?: ""

        dialogImage?.apply {
            val headerPhotoUrlExist = StringUtil.isNonEmpty(headerPhotoUrl)
            show(headerPhotoUrlExist)
            if(headerPhotoUrlExist) BDDImageLoader.loadPhoto(this, headerPhotoUrl)
        }

        dialogTitle?.apply {
            val dialogWithTitle = StringUtil.isNonEmpty(title)
            // The title text is always set from the format string, even when the name is empty;
            // only the visibility call below hides it then.
            text = context.getString(R.string.bdd_752m_1_ppHeader_welcomeDomain, title)
            show(dialogWithTitle)
        }

        dialogContent?.apply {
            text = welcomeContent
            // Scrolling movement lets long welcome text scroll inside the view instead of being
            // cut off.
            movementMethod = ScrollingMovementMethod()

            val welcomeContentExist = StringUtil.isNonEmpty(welcomeContent)
            show(welcomeContentExist)
        }

        dialogButtonYes?.apply {
            setOnClickListener {
                dismiss()
                bgUnMarkGroupIsNew(did)
            }

            // The button, the only control here that clears the new flag, is shown only when both
            // the photo URL and the tenant name are non-empty; a group with a name but no photo
            // gets no button.
            val buttonExist = StringUtil.isNonEmpty(headerPhotoUrl)
                    && StringUtil.isNonEmpty(title)
            show(buttonExist)
        }

        // Both the immediate call and the callback call reach here, refreshing the same views each
        // time.
        show()
    }

    //<editor-fold desc="unmark the new group.">
    private fun bgUnMarkGroupIsNew(did: String?) {
        try {
            // The remote request is issued first; if it throws RestException, the cache update is
            // skipped and the error is reported, while an SQLException from the cache is rethrown
            // unchecked.
            unMarkGroupIsNew(did)
            groupDao.setNew(did, did, false)
        } catch (e: RestException) {
            ErrorMessageUtil.handleException(context, e)
        } catch (e: SQLException) {
            throw RuntimeException(e)
        }
    }

    private fun unMarkGroupIsNew(tid: String?) {
        val groupRSC = RestRscHolder.getObjectMap(BDD708MRsc::class.java)
        TenantUserMapExtSetIsNewArgData()
                .apply {
                    // The group id passed in is sent as the tid.
                    this.tid = tid
                    this.isNew = false
                }
                .apply {
                    val ids = Ids()
                            .tid(tid)
                    // Success needs no handling; failures fall to the callback's inherited
                    // onFailed.
                    groupRSC.setIsNewAsync(this, ids, object : LifecycleAwareApiCallback<Void>(activity as FragmentActivity) {
                        override fun onSuccess(result: RestResult<Void>) {
                        }
                    })
                }
    }
    //</editor-fold>
}
