/*
 * Shows and edits the settings of one buddy. The buddy record is loaded from the local cache using
 * the uid and did held in the fragment arguments. That record fills the header, status and contact
 * rows, and each settings row is wired to a screen launch, a local database change or a server
 * request. onViewCreated must assign rootView first, because every view field is a lazy lookup on
 * it; the init steps then run in a fixed order and end with an asynchronous profile fetch.
 * Notification and starred toggles, block and unbuddy go through inner background tasks, and
 * results from launched screens come back through onActivityResult.
 */
package com.cydador.bdd.android.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.belvalia.bdd.R
import com.belvalia.bdd.api.android.data.BuddyGetMyBuddyByTidArgData
import com.belvalia.bdd.api.android.data.BuddySetBuddyChatNotifArgData
import com.belvalia.bdd.api.android.data.BuddySetStarredArgData
import com.belvalia.bdd.api.android.data.TenantExtGetGroupComprehensiveDataByTidArgData
import com.belvalia.bdd.api.android.resource.BDD709MRsc
import com.belvalia.bdd.api.android.resource.BDD750MRsc
import com.belvalia.bdd.api.android.resource.BDD790MRsc
import com.cydador.acc.android.ui.AccAsyncTask
import com.cydador.acc.android.ui.SingleFragmentActivity
import com.cydador.acc.android.ui.Starter
import com.cydador.acc.android.util.SelectTenantHelper
import com.cydador.acc.android.util.UrlDispatcher
import com.cydador.bdd.android.data.DispBuddyData
import com.cydador.bdd.android.data.cache.BuddyDao
import com.cydador.bdd.android.data.cache.BuddyDao_
import com.cydador.bdd.android.imageloader.BDDImageLoader
import com.cydador.bdd.android.imageloader.source.UserPhotoSource
import com.cydador.bdd.android.provider.RoomDao
import com.cydador.bdd.android.starter.MomentStarter
import com.cydador.bdd.android.starter.Starter713
import com.cydador.bdd.android.ui.chatSearch.BDD749M4ChatSearchRecordActivity
import com.cydador.bdd.android.util.DialogHelper
import com.cydador.bdd.android.util.DisplayNameRetriever
import com.cydador.bdd.android.util.setAllChildViewOnClickListener
import com.ralvovo.ama.data.DialogTypeEnum.DialogType
import com.ralvovo.ama.data.Ids
import com.ralvovo.ama.data.ImageSizeEnum
import com.ralvovo.ama.data.RestResult
import com.ralvovo.ama.http.RestRscHolder
import com.ralvovo.ama.ui.AmaFragment
import com.ralvovo.ama.util.AppType
import com.ralvovo.ama.util.LongTermAsyncTask
import com.ralvovo.ama.util.MessageUtil
import com.ralvovo.ama.util.MessageUtil_
import com.ralvovo.ama.util.RequestCodeStore
import com.ralvovo.ama.util.SkyMobileSetting
import com.ralvovo.ama.util.SkyMobileSetting_
import com.ralvovo.ama.util.StringUtil
import com.ralvovo.ama.util.isNotNullOrBlank
import fr.castorflex.android.smoothprogressbar.SmoothProgressBar
import java.sql.SQLException
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Open fragment hosted by a SingleFragmentActivity; the inner task classes read its fields such as
 * displayBuddyData and roomId directly.
 */
open class BDD709M1BuddySettingsFragment : AmaFragment<SingleFragmentActivity>() {

    /**
     * Assigned in onViewCreated; every view field below reads it on first use, so touching one of
     * them before that throws an uninitialized-property exception.
     */
    private lateinit var rootView: View

    internal val setting: SkyMobileSetting by lazy { SkyMobileSetting_.getInstance_(activity) }

    private val buddyDao: BuddyDao by lazy { BuddyDao_.getInstance_(activity) }

    private val roomDao = RoomDao

    /**
     * Evaluated once, on first use, from the room whose tid matches the buddy's tid; when no such
     * room exists the value falls back to an empty string.
     */
    private val roomId by lazy {
        val room = roomDao.queryByTid(displayBuddyData.tid)
        room?.id ?: ""
    }

    /**
     * Both ids come from the fragment arguments under KEY_BUDDY_DID and KEY_BUDDY_UID and are null
     * when the arguments or the keys are absent.
     */
    internal val did: String? by lazy { arguments?.getString(KEY_BUDDY_DID) }
    internal val uid: String? by lazy { arguments?.getString(KEY_BUDDY_UID) }

    /**
     * Looked up once from the buddy cache by uid and did, then reused by every init step and task
     * for the fragment's lifetime.
     */
    internal val displayBuddyData: DispBuddyData by lazy {
        buddyDao.queryByUid(uid, did)
    }

    /**
     * Each view field below finds its view once, on first access, and caches it; later accesses
     * return the same instance without searching rootView again.
     */
    private val buddyIcon by lazy {
        rootView.findViewById<ImageView>(R.id.buddyIcon)
    }

    private val buddyName: TextView by lazy {
        rootView.findViewById(R.id.buddyName) as TextView
    }

    private val belvaLiaId by lazy {
        rootView.findViewById(R.id.belvaLiaId) as TextView
    }

    private val buddyStatus: TextView by lazy {
        rootView.findViewById(R.id.buddyStatus) as TextView
    }

    internal val buddyPhone: TextView by lazy {
        rootView.findViewById(R.id.buddyPhone) as TextView
    }

    internal val buddyEmail: TextView by lazy {
        rootView.findViewById(R.id.buddyEmail) as TextView
    }

    internal val settingsProgressBar: SmoothProgressBar by lazy {
        rootView.findViewById(R.id.settingsProgressBar) as SmoothProgressBar
    }

    internal val buddyAliasLabel: TextView by lazy {
        rootView.findViewById(R.id.buddyAliasLabel) as TextView
    }

    internal val buddyAliasContents: TextView by lazy {
        rootView.findViewById(R.id.buddyAliasContents) as TextView
    }

    internal val belvaLiaIdContents: TextView by lazy {
        rootView.findViewById(R.id.belvaLiaIdContents) as TextView
    }

    internal val divider_1: View by lazy {
        rootView.findViewById(R.id.divider_1) as View
    }

    private val createTempChat by lazy {
        rootView.findViewById(R.id.createTempChat) as View
    }

    private val profile by lazy {
        rootView.findViewById(R.id.profile) as TextView
    }

    private val group_profile by lazy {
        rootView.findViewById(R.id.group_profile) as Group
    }

    private val group_editBuddyInfo by lazy {
        rootView.findViewById(R.id.group_editBuddyInfo) as Group
    }

    private val group_chat_notification by lazy {
        rootView.findViewById(R.id.group_chat_notification) as CheckBox
    }

    private val group_chatSearch by lazy {
        rootView.findViewById(R.id.group_chatSearch) as Group
    }

    private val starred_checkbox by lazy {
        rootView.findViewById(R.id.starred_checkbox) as CheckBox
    }


    private val manageTool by lazy {
        rootView.findViewById(R.id.manageTool) as View
    }

    private val moment by lazy {
        rootView.findViewById(R.id.moment) as View
    }

    private val ic_arrow_list_4 by lazy {
        rootView.findViewById(R.id.ic_arrow_list_4) as View
    }

    private val divider_6 by lazy {
        rootView.findViewById(R.id.divider_6) as View
    }

    private val blockBuddy by lazy {
        rootView.findViewById(R.id.blockBuddy) as View
    }

    private val divider_7 by lazy {
        rootView.findViewById(R.id.divider_7) as View
    }

    private val divider_5 by lazy {
        rootView.findViewById(R.id.divider_5) as View
    }

    private val unBuddy by lazy {
        rootView.findViewById(R.id.unBuddy) as View
    }


    /**
     * The two keys name the argument entries that did and uid are read from.
     */
    companion object {
        val logger: Logger = LoggerFactory.getLogger(BDD709M1BuddySettingsFragment::class.java)

        /**
         * Use this factory method to create a new instance of
         * BDD709M1BuddySettingsFragment.
         *
         * @return A new instance of fragment BDD709M1BuddySettingsFragment.
         */
        fun newInstance(): BDD709M1BuddySettingsFragment {
            // The instance has no arguments set here, so did and uid stay null unless arguments
            // carrying the two keys are supplied before the view is created.
            val fragment = BDD709M1BuddySettingsFragment()
            return fragment
        }

        const val KEY_BUDDY_DID = "KEY_BUDDY_DID"
        const val KEY_BUDDY_UID = "KEY_BUDDY_UID"
    }

    /**
     * Inflates without attaching to the container; all view binding happens later in
     * onViewCreated.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.bdd_709m1_buddy_settings, container, false)
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Must come before the init calls, since each of them reaches views through the lazy
        // fields that read rootView.
        rootView = view

        initAppBar()
        initBuddyInfo()
        initStatusBlock()
        initContacts()
        initCreateTempChat()
        initProfile()
        // The checkbox state is set before its listener is attached, so restoring the saved value
        // does not trigger a database write or a server request.
        initChatAlertStatus()
        setChatAlertEventListener()
        initChatSearch()
        // Same ordering as the notification toggle: the stored starred flag is applied first so no
        // starred request is sent during setup.
        initStarredStatus()
        setStarredEventListener()
        initEditBuddyInfo()
        setManageToolsEventListener()
        setMomentsEventListener()
        setBlockEventListener()
        setUnBuddyEventListener()
        // Runs last and returns at once; the profile arrives later through the callback, which
        // receives this fragment.
        getBuddyInfo()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * Handles three request codes. An alias result updates the alias row, a tenant result opens a
     * chat and closes the screen, and a buddy selection result either closes the screen or opens
     * tenant selection.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == RequestCodeStore.EDIT_BUDDY_ALIAS && resultCode == Activity.RESULT_OK) {
            val alias = data?.getStringExtra("ALIAS_INTENT")
            // A null or blank alias hides both alias views. For example, returning "Bob" shows the
            // label text followed by ": " and then "Bob".
            val hasAlias = alias.isNotNullOrBlank()
            if (hasAlias) {
                buddyAliasLabel.text = getString(R.string.bdd_709m_1_hint_alias) + ": "
                buddyAliasContents.text = alias
                buddyAliasLabel.visibility = View.VISIBLE
                buddyAliasContents.visibility = View.VISIBLE
            } else if (!hasAlias) {
                buddyAliasLabel.visibility = View.GONE
                buddyAliasContents.visibility = View.GONE
            }
        } else if (requestCode == RequestCodeStore.SELECT_TENANT && resultCode == Activity.RESULT_OK) {
            if (data == null) return
            // When the selection contains a group, a group chat opens on the first group tid;
            // otherwise a one-to-one chat opens on the first buddy tid. The host activity is
            // finished either way.
            val re = SelectTenantHelper.parseResult(data)

            if (re.containsGroup) {
                Starter713.startGroupChat(requireActivity(), re.firstGroupTid)
            } else {
                Starter713.startP2PChat(requireActivity(), re.firstBuddyTid)
            }

            activity?.finish()
        } else if (requestCode == RequestCodeStore.SELECT_BUDDY) {
            // RESULT_OK closes the screen. DIRECT_TO_EXIST_CHAT_ROOM instead starts tenant
            // selection from this fragment, and any other result code is ignored.
            when (resultCode) {
                Activity.RESULT_OK -> activity?.finish()
                RequestCodeStore.DIRECT_TO_EXIST_CHAT_ROOM -> SelectTenantHelper.startForTenants(this)
            }

        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initAppBar() {
        // Does nothing when the fragment has no activity or the activity has no action bar.
        activity?.actionBar?.apply {
            title = getString(R.string.bdd_709m_1_header_buddySettings)
        }
    }

    private fun initBuddyInfo() {
        // The photo is requested only for a positive buddyOid; otherwise the icon keeps whatever
        // image the layout gives it.
        if (displayBuddyData.buddyOid > 0) {
            BDDImageLoader.loadPhoto(buddyIcon, UserPhotoSource(
                    displayBuddyData.buddyUserUid,
                    displayBuddyData.did,
                    ImageSizeEnum.Tiny
            ))
        }

        buddyName.text = displayBuddyData.userDispName

        // Only the "Do ID: " prefix is set here. The id text itself goes into belvaLiaIdContents
        // elsewhere.
        belvaLiaId.text = getString(R.string.bdd_715m_1_listItem_doID) + ": "
    }

    private fun initStatusBlock() {
        // An empty status text hides the row instead of showing a blank line.
        if (StringUtil.isEmpty(displayBuddyData.statusText)) {
            buddyStatus.visibility = View.GONE
        } else {
            buddyStatus.text = displayBuddyData.statusText
            buddyStatus.visibility = View.VISIBLE
        }

        // Tapping lifts the line limit so the whole status shows; nothing restores the earlier
        // limit afterwards.
        buddyStatus.setOnClickListener {
            buddyStatus.maxLines = Int.MAX_VALUE
        }
    }

    private fun initContacts() {
        // Each tap hands the view's current text to the dialer or mail app, so the number or
        // address used is whatever the view shows at that moment.
        buddyPhone.setOnClickListener {
            logger.debug("make a phone call")
            UrlDispatcher.makeCall(context, buddyPhone.text.toString())
        }

        buddyEmail.setOnClickListener {
            logger.debug("send mail")
            UrlDispatcher.sendEmail(context, buddyEmail.text.toString())
        }

        // Visibility is decided from the text the views hold when this runs during onViewCreated,
        // before getBuddyInfo has been called.
        if (StringUtil.isNonEmpty(buddyPhone.text)) {
            buddyPhone.visibility = View.VISIBLE
        } else {
            buddyPhone.visibility = View.GONE
        }

        if (StringUtil.isNonEmpty(buddyEmail.text)) {
            buddyEmail.visibility = View.VISIBLE
        } else {
            buddyEmail.visibility = View.GONE
        }

    }

    private fun initCreateTempChat() {
        // Opens buddy selection for the current did with this buddy's uid as the only preselected
        // entry; the fragment itself is passed as the starter.
        val tempChatListener = View.OnClickListener {
            Starter.startSelectBuddy(
                    this,
                    did,
                    arrayListOf(uid)
            )
        }
        createTempChat.setOnClickListener(tempChatListener)
    }

    private fun initProfile() {
        // The row text comes from the stored setting, not from the buddy record.
        profile.text = setting.myInfoString

        // The listener goes on every child of the group, so a tap anywhere in the profile row
        // opens the user info screen for this buddy.
        group_profile.setAllChildViewOnClickListener {
            Starter.startBDD867MUserInfoFragment(
                    this,
                    setting.currentDomainId,
                    activity?.supportFragmentManager,
                    displayBuddyData.buddyUserUid
            )
        }
    }

    private fun initEditBuddyInfo() {
        // Every child of the group opens the buddy info edit screen for the same did and uid this
        // fragment was given.
        group_editBuddyInfo.setAllChildViewOnClickListener {
            Starter.startBDD715MBuddyInfoEditFragment(this,did,uid)
        }
    }

    private fun initChatAlertStatus() {
        // With no room for the buddy's tid, the checkbox keeps its layout default.
        val room = roomDao.queryByTid(displayBuddyData.tid)
        if (room != null) {
            group_chat_notification.isChecked = room.enableIMNotification
        }
    }

    private fun setChatAlertEventListener() {
        // The local room flag is written before the server request. A database error is rethrown
        // as a RuntimeException, so it leaves the handler and the request is never sent.
        group_chat_notification.setOnCheckedChangeListener { _, isChecked ->
            try {
                roomDao.setEnableIMNotification(roomId, isChecked)
            } catch (e: SQLException) {
                throw RuntimeException(e)
            }
            val data = BuddySetBuddyChatNotifArgData()
            data.buddyUid = displayBuddyData.buddyUserUid
            data.chatNotif = isChecked
            // The server call runs on a background task and toasts success only when it
            // succeeds.
            UpdateChatAlertStatusTask(requireActivity()).execute(data)
        }
    }

    private fun initChatSearch() {
        // A tap anywhere in the group opens chat record search for this buddy's chat tid and did,
        // with the fixed flags and empty string shown.
        group_chatSearch.setAllChildViewOnClickListener {
            BDD749M4ChatSearchRecordActivity.start(
                    requireActivity(),
                    displayBuddyData.tid,
                    displayBuddyData.did,
                    false,
                    "",
                    true,
                    true
            )
        }
    }

    private fun initStarredStatus() {
        // Queries the cache again by the buddy's user uid and did, which is separate from the
        // initial lookup by the argument uid.
        val buddy = buddyDao.queryByUid(displayBuddyData.buddyUserUid, displayBuddyData.did)
        starred_checkbox.isChecked = buddy.isStarred
    }

    private fun setStarredEventListener() {
        // Each toggle starts a new task with the new state. No local cache write happens here;
        // only the server is updated.
        starred_checkbox.setOnCheckedChangeListener { _, isChecked ->
            UpdateBuddyStarredStatusTask(
                    requireActivity(),
                    displayBuddyData.buddyUserOid,
                    displayBuddyData.buddyUserUid,
                    isChecked
            ).execute()
        }
    }

    private fun setManageToolsEventListener() {
        // Every click builds fresh arguments from the buddy's tid and sends an asynchronous
        // request. The callback gets the fragment, those arguments and the activity.
        manageTool.setOnClickListener {
            val getGroupCompRscData = TenantExtGetGroupComprehensiveDataByTidArgData()
            getGroupCompRscData.tid = displayBuddyData.tid

            RestRscHolder.getObjectMap(BDD790MRsc::class.java)
                    .getGroupComprehensiveDataByTidAsync(
                            getGroupCompRscData,
                            null,
                            BDD709M1BuddySettingsFragmentOpenToolStoreCallback(
                                    this,
                                    getGroupCompRscData,
                                    requireActivity()
                            )
                    )
        }
    }

    private fun setMomentsEventListener() {
        // Moments show only in WorkDo or BelvaLia domains. In any other domain the method returns
        // before a click listener is attached, so the moment row stays inert.
        if (setting.isWorkDoDomain(did) || setting.isBelvaLiaDomain(did)) {
            moment.visibility = View.VISIBLE
            ic_arrow_list_4.visibility = View.VISIBLE
        } else {
            return
        }

        // In a WorkDo domain divider_6 is hidden but still takes up space. In a BelvaLia domain it
        // stays visible.
        if (setting.isWorkDoDomain(did)) {
            divider_6.visibility = View.INVISIBLE
        } else {
            divider_6.visibility = View.VISIBLE
        }

        moment.setOnClickListener {
            // The buddy is re-read on every tap, and the tap does nothing when the cache no longer
            // holds it.
            val buddy = buddyDao.queryByUid(displayBuddyData.buddyUserUid, displayBuddyData.did)

            if (buddy != null) {
                MomentStarter.viewBuddyMoment(
                        activity,
                        buddy.buddyUserUid,
                        buddy.accountTid,
                        buddy.did,
                        false)
            }
        }
    }

    private fun setBlockEventListener() {
        // There are three cases. A buddy-type app shows the block row and its divider and attaches
        // the listener. A WorkDo domain returns with no changes. Any other case makes divider_5
        // transparent and returns without a listener.
        if (AppType.isBuddyType(context)) {
            blockBuddy.visibility = View.VISIBLE
            divider_7.visibility = View.VISIBLE
        } else if (setting.isWorkDoDomain(did)) {
            return
        } else {
            divider_5.background = ContextCompat.getDrawable(requireActivity(),android.R.color.transparent)
            return
        }

        blockBuddy.setOnClickListener {
            // The message is built only while the fragment has an activity; otherwise the dialog
            // gets a null message.
            val dialogHelper: DialogHelper<TextView> = DialogHelper.getMessageDialog(
                    activity,
                    DialogType.Two_Button_Horizontal_4_Message,
                    null,
                    activity?.run{
                        getString(
                                R.string.bdd_709m_1_ppContent_block,
                                DisplayNameRetriever.obtainUserDisplayName(
                                        displayBuddyData.buddyUserOid.toLong(),
                                        setting.currentDomainId,
                                        "A1169"
                                )
                        )
                    }
            )
            // The button texts are given in order cancel, then block, which matches the order of
            // the two listeners below.
            dialogHelper.setButtonText(
                    *arrayOf(
                            getString(R.string.bdd_system_common_btn_cancel),
                            getString(R.string.bdd_709m_1_btn_block)
                    )
            )
            // The first listener only dismisses the dialog. The second receives the dialog and
            // this fragment to carry out the block.
            dialogHelper.setButtonListeners(
                    View.OnClickListener {
                        dialogHelper.dismiss()
                    },
                    BDD709M1BuddySettingsFragmentBlockConfirmListener(dialogHelper, this)
            )
            dialogHelper.show()
        }
    }

    private fun setUnBuddyEventListener() {
        unBuddy.setOnClickListener {
            // Uses the same dialog pattern as blocking, with the unbuddy text and a different
            // confirm listener.
            val dialogHelper: DialogHelper<TextView> = DialogHelper.getMessageDialog(
                    activity,
                    DialogType.Two_Button_Horizontal_4_Message,
                    null,
                    activity?.run {
                        getString(
                                R.string.bdd_709m_1_ppContent_unbuddy,
                                DisplayNameRetriever.obtainUserDisplayName(
                                        displayBuddyData.buddyUserOid.toLong(),
                                        setting.currentDomainId,
                                        "A1170"
                                )
                        )
                    }
            )
            dialogHelper.setButtonText(
                    *arrayOf(
                            getString(R.string.bdd_system_common_btn_cancel),
                            getString(R.string.bdd_709m_1_btn_unbuddy)
                    )
            )
            // Cancel only dismisses the dialog; confirmation is handled by the unbuddy listener,
            // which is given the dialog and this fragment.
            dialogHelper.setButtonListeners(
                    View.OnClickListener {
                        dialogHelper.dismiss()
                    },
                    BDD709M1BuddySettingsFragmentUnBuddyConfirmListener(dialogHelper, this)
            )
            dialogHelper.show()
        }
    }

    /**
     * Sends the notification flag for the buddy's user uid using the task's currentDid and returns
     * the server result unchanged.
     */
    inner class UpdateChatAlertStatusTask(context: Context) :
            AccAsyncTask<BuddySetBuddyChatNotifArgData, Unit, RestResult<Any>>(context) {
        override fun doInBackground(vararg params: BuddySetBuddyChatNotifArgData): RestResult<Any> {
            val result = RestRscHolder.getObjectMap(BDD750MRsc::class.java).setBuddyChatNotifSync(params[0], Ids().did(currentDid))
            if (!result.isSuccess) {
                // Restore the local room setting so it keeps matching the server.
                try {
                    roomDao.setEnableIMNotification(roomId, !params[0].chatNotif)
                } catch (e: SQLException) {
                    // The failure is reported by the request's error handling.
                }
            }
            return result
        }

        /**
         * The result may be null. A toast appears only when isSuccess is true; a failed or null
         * result shows nothing.
         */
        override fun onPostExecute(result: RestResult<Any>?) {
            super.onPostExecute(result)
            if (result?.isSuccess == true) {
                MessageUtil_.getInstance_(activity).showAToastNoTrack(activity, R.string.update_success)
            }
        }
    }

    /**
     * All request values are captured when the task is built, so later changes to the checkbox do
     * not affect a task that is already running.
     */
    inner class UpdateBuddyStarredStatusTask(
            context: Context,
            val buddyUserOid: Int,
            val buddyUserUid: String,
            val isChecked: Boolean
    ) : LongTermAsyncTask<Unit, Unit, Unit>(context) {
        /**
         * The request sets the starred flag for the buddy uid under currentDid and discards the
         * returned value.
         */
        override fun doInBackground(vararg params: Unit) {
            try {
                val data = BuddySetStarredArgData()
                data.buddyUid = buddyUserUid
                data.starred = isChecked
                RestRscHolder.getObjectMap(BDD709MRsc::class.java).setStarredSync(data, Ids().did(currentDid))
            } catch (e: SQLException) {
                throw RuntimeException(e)
            }
        }

        /**
         * Shows the success toast once the background step finishes, without a result to check.
         */
        override fun onPostExecute(result: Unit) {
            super.onPostExecute(result)
            MessageUtil.showToastNoTrack(context, R.string.bdd_system_common_msg_successful)
        }
    }

    /**
     * Sends the block request for the buddy's oid under the buddy's own did.
     */
    inner class BlockUserTask(context: Context)
        : LongTermAsyncTask<Unit, Unit, RestResult<Any>>(context) {
        override fun doInBackground(vararg params: Unit): RestResult<Any> {
            return RestRscHolder.getObjectMap(BDD750MRsc::class.java)
                    .blockSync(
                            displayBuddyData.buddyOid,
                            Ids().did(displayBuddyData.did)
                    )
        }

        /**
         * Does not read the result. It marks the buddy as blocked in the cache, opens the social
         * list and finishes the host activity.
         */
        override fun onPostExecute(result: RestResult<Any>) {
            super.onPostExecute(result)

            buddyDao.markBlockIgnoreException(displayBuddyData.buddyUserOid.toLong(), displayBuddyData.did)
            Starter.startSocialListPage(activity)
            activity?.finish()
        }
    }

    /**
     * Sends the unfriend request for the buddy's oid under the buddy's own did.
     */
    inner class UnBuddyTask(context: Context)
        : LongTermAsyncTask<Unit, Unit, RestResult<Any>>(context) {
        override fun doInBackground(vararg params: Unit): RestResult<Any> {
            return RestRscHolder.getObjectMap(BDD750MRsc::class.java)
                    .unfriendSync(
                            displayBuddyData.buddyOid,
                            Ids().did(displayBuddyData.did)
                    )
        }

        /**
         * Also does not read the result. It removes the buddy from the cache, opens the social
         * list and closes this screen.
         */
        override fun onPostExecute(result: RestResult<Any>) {
            super.onPostExecute(result)

            buddyDao.removeIgnoreException(displayBuddyData.buddyUserOid.toLong(), displayBuddyData.did)
            Starter.startSocialListPage(activity)
            activity?.finish()
        }
    }

    /**
     * Requests the caller's buddy entry by the buddy's chat tid, scoped to the buddy's did. The
     * callback gets this fragment and the activity, so it can fill the views after the response
     * arrives.
     */
    private fun getBuddyInfo() {
        val BDD750_myBuddyByTidArgData = BuddyGetMyBuddyByTidArgData()
        BDD750_myBuddyByTidArgData.tid = displayBuddyData.tid

        val co = Ids().did(displayBuddyData.did)
        RestRscHolder.getObjectMap(BDD750MRsc::class.java)
                .getMyBuddyByTidAsync(BDD750_myBuddyByTidArgData, co,
                        BDD709M1BuddySettingsFragmentBuddyProfileCallback(this, requireActivity()))
    }

}
