/*
 * Edits the alias and remark of one buddy, found from the KEY_BUDDY_UID and KEY_BUDDY_DID
 * arguments. onCreate loads the buddy from the local BuddyDao, closes the activity if none is
 * found, and registers the menu and back-press listeners with a SingleFragmentActivity host.
 * onViewCreated sets up the title, display name and both inputs, then requests the stored values
 * from BDD855MRsc. The text watchers compare the inputs with the values kept in buddyInfoContents
 * to enable the done button, which sends both fields back through setBuddyInfoAsync. While the
 * button is enabled, leaving the page asks for confirmation first.
 */
package com.cydador.bdd.android.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.belvalia.bdd.R
import com.belvalia.bdd.api.android.data.BuddyInformationGetBuddyInfoArgData
import com.belvalia.bdd.api.android.data.BuddyViewInfoData
import com.belvalia.bdd.api.android.resource.BDD855MRsc
import com.cydador.acc.android.ui.SingleFragmentActivity
import com.cydador.bdd.android.app.BuddyAccountManager
import com.cydador.bdd.android.app.BuddyAccountManager_
import com.cydador.bdd.android.data.DispBuddyData
import com.cydador.bdd.android.data.cache.BuddyDao
import com.cydador.bdd.android.data.cache.BuddyDao_
import com.cydador.bdd.android.provider.DomainDao
import com.cydador.bdd.android.util.DialogHelper
import com.ralvovo.ama.data.DialogTypeEnum
import com.ralvovo.ama.data.Ids
import com.ralvovo.ama.http.RestRscHolder
import com.ralvovo.ama.ui.AmaFragment
import com.ralvovo.ama.util.AppType
import org.slf4j.Logger
import org.slf4j.LoggerFactory

open class BDD715MBuddyInfoEditFragment : AmaFragment<SingleFragmentActivity>() {

    /**
     * Assigned in initMenuItem only after the host inflates the options menu, so every use is
     * null-safe; its isEnabled state doubles as the "unsaved edits" flag for the home and back
     * handlers.
     */
    internal var editBtnDone: Button? = null

    /**
     * All lazy view lookups read rootView, so touching any of them before onViewCreated throws for
     * the uninitialized lateinit.
     */
    internal val buddy_alias_input: EditText by lazy { rootView.findViewById(R.id.buddy_alias_input) as EditText }

    private val buddy_displayName: TextView by lazy { rootView.findViewById(R.id.buddy_displayName) as TextView }

    private val counterAlias: TextView by lazy { rootView.findViewById(R.id.counterAlias) as TextView }

    internal val buddy_remark_input: EditText by lazy { rootView.findViewById(R.id.buddy_remark_input) as EditText }

    private val counterRemark: TextView by lazy { rootView.findViewById(R.id.counterRemark) as TextView }

    /**
     * Built lazily, so the extra holds the alias text as it was on first access; later edits do
     * not change it.
     */
    internal val buddyAliasIntent: Intent by lazy {
        val tempIntent = Intent()
        tempIntent.putExtra("ALIAS_INTENT", buddy_alias_input.text.toString())
        tempIntent
    }

    private val mBuddyDid: String? by lazy {
        arguments?.getString(KEY_BUDDY_DID)
    }

    private val mBuddyUid: String? by lazy {
        arguments?.getString(KEY_BUDDY_UID)
    }

    private val domainDao: DomainDao by lazy(BDD715MBuddyInfoEditFragmentDomainDaoProvider)

    private val buddyDao: BuddyDao by lazy { BuddyDao_.getInstance_(activity) }

    /**
     * Evaluated on first access, which onCreate triggers, so the database query runs once and its
     * result is reused for the rest of the fragment's life.
     */
    private val buddyData: DispBuddyData? by lazy {
        buddyDao.queryByUid(mBuddyUid, mBuddyDid)
    }

    private val bam: BuddyAccountManager by lazy {
        BuddyAccountManager_.getInstance_(activity)
    }

    /**
     * Holds the alias and remark last received from the server, under KEY_BUDDY_ALIAS and
     * KEY_BUDDY_REMARKS; checkBuddyInfoContents treats a missing key as an empty string.
     */
    private val buddyInfoContents: SparseArray<String> by lazy(BDD715MBuddyInfoEditFragmentBuddyInfoContentsProvider)

    private val menuListener = object : SingleFragmentActivity.MenuListener {
        override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
            return true
        }

        override fun onCreateOptionsMenu(menu: Menu?): Boolean {
            requireActivity().menuInflater.inflate(R.menu.common_menu_button, menu)
            initMenuItem(menu)
            return true
        }

        override fun onOptionsItemSelected(item: MenuItem?): Boolean {
            when (item?.itemId) {
                R.id.menuItem -> {
                    // nothing to do here
                }
                // Home is consumed only while edits are pending; then the dialog's confirm button
                // finishes the activity and cancel just dismisses the dialog.
                android.R.id.home -> if (editBtnDone?.isEnabled == true) {
                    DialogHelper.getMessageDialog(context, DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message, null, getString(R.string.bdd_system_common_msg_leavePage))
                            .apply {
                                setButtonText(getString(R.string.bdd_system_common_btn_confirm), getString(R.string.bdd_system_common_btn_cancel))
                                setButtonListeners({ requireActivity().finish() }, {
                                    dismiss()
                                })
                                show()
                            }
                    return true
                }
            }
            // Reached for the done item, for home with no pending edits, and for any other item.
            return false
        }
    }

    /**
     * Mirrors the home-button rule: with pending edits it asks before finishing, otherwise it
     * finishes at once.
     */
    private val onBackPressedListener = SingleFragmentActivity.onFragBackPressed {
        if (editBtnDone?.isEnabled == true) {
            DialogHelper.getMessageDialog(context, DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message, null, getString(R.string.bdd_system_common_msg_leavePage))
                    .apply {
                        setButtonText(getString(R.string.bdd_system_common_btn_confirm), getString(R.string.bdd_system_common_btn_cancel))
                        setButtonListeners({ requireActivity().finish() }, {
                            dismiss()
                        })
                        show()
                    }
        } else {
            requireActivity().finish()
        }
    }

    private lateinit var rootView: View

    companion object {
        const val KEY_BUDDY_DID = "KEY_BUDDY_DID"
        const val KEY_BUDDY_UID = "KEY_BUDDY_UID"
        /**
         * SparseArray keys into buddyInfoContents, not argument keys.
         */
        const val KEY_BUDDY_ALIAS = 0
        const val KEY_BUDDY_REMARKS = 1
        /**
         * Character limits applied by the input length filters; the counters show them as the
         * denominator.
         */
        const val MAX_LEN_BUDDY_ALIAS = 40
        const val MAX_LEN_BUDDY_REMARKS = 2048
        const val KEY_BUDDY_EMPTY_ALIAS = ""
        const val KEY_BUDDY_EMPTY_REMARKS = ""

        val logger: Logger = LoggerFactory.getLogger(BDD715MBuddyInfoEditFragment::class.java)

        fun newInstance(): BDD715MBuddyInfoEditFragment {
            return BDD715MBuddyInfoEditFragment()
        }
    }

    /**
     * The first read of buddyData here runs the query; the early return leaves the menu and back
     * listeners unregistered for a buddy that is not found.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Make sure the buddyData is not null. Finish the activity if not available.
        if (buddyData == null) {
            logger.error("Can NOT find the buddy data from DB, uid: $mBuddyUid, did: $mBuddyDid")

            activity?.finish()

            return
        }

        if (activity is SingleFragmentActivity) {
            (activity as SingleFragmentActivity).setMenuListener(menuListener)
            (activity as SingleFragmentActivity).setOnFragBackPressed(onBackPressedListener)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.bdd_715m_buddy_info_edit, container, false);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set before the init calls below, because they resolve views through the lazy
        // properties built on rootView.
        rootView = view

        initAppBar()
        initDisplayName()
        initEditAliasBlock()
        initEditRemarksBlock()

        // Runs after the watchers are attached, so the fields are in place when the loaded values
        // come back.
        getBuddyInfo()
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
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
        activity?.actionBar?.title = getString(R.string.bdd_709m_1_listItem_editBuddyInfo)
    }

    /**
     * The done button lives in the menu item's action view; it starts disabled and half
     * transparent until an edit differs from the loaded values.
     */
    private fun initMenuItem(menu: Menu?) {
        val itemDone = menu?.findItem(R.id.menuItem)
        val topItemView = itemDone?.actionView
        editBtnDone = topItemView?.findViewById(R.id.editDone) as Button?
        editBtnDone?.let {
            it.isEnabled = false
            it.alpha = 0.5f
            it.setOnClickListener {
                setBuddyInfo()
            }
        }
    }

    private fun initDisplayName() {
        // The prefix depends on the domain setting and app type; for example, with team names
        // disabled the label reads the buddy-name string, a space, then userDispName.
        if (domainDao.isTeamNameEnabled(mBuddyDid)) {
            val type = if (AppType.isWorkType(requireContext())) getString(R.string.bdd_854m_2_ppListItem_hrsName) else getString(R.string.bdd_854m_2_ppListItem_orgName)
            buddy_displayName.text = "$type ${buddyData?.userDispName}"
        } else {
            buddy_displayName.text = "${getString(R.string.bdd_854m_2_ppListItem_buddyName)} ${buddyData?.userDispName}"
        }
    }

    private fun initEditAliasBlock() {
        // LengthFilter blocks typing or pasting past 40 characters, so the alias counter never
        // goes above its limit.
        buddy_alias_input.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(MAX_LEN_BUDDY_ALIAS))
        buddy_alias_input.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkBuddyInfoContents()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows current length over the limit; for example, "Amy" gives "3/40".
                counterAlias.setText(getCounterString(), TextView.BufferType.EDITABLE)
            }

            private fun getCounterString(): String {
                val inputTxtLength = buddy_alias_input.text.length
                return "$inputTxtLength/" + "40"
            }
        })
    }

    private fun initEditRemarksBlock() {
        // Remarks get the same filter with the 2048 limit, and the counter reads like "12/2048".
        buddy_remark_input.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(MAX_LEN_BUDDY_REMARKS))
        buddy_remark_input.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkBuddyInfoContents()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                counterRemark.setText(getCounterString(), TextView.BufferType.EDITABLE)
            }

            private fun getCounterString(): String {
                val inputTxtLength = buddy_remark_input.text.length
                return "$inputTxtLength/" + "2048"
            }
        })
        // Keep the parent from intercepting touches while the remark input is scrolled
        buddy_remark_input.setOnTouchListener { v, event ->
            if (buddy_remark_input.hasFocus()) {
                v?.parent?.requestDisallowInterceptTouchEvent(true)
                // ACTION_MASK removes the pointer-index bits, so multi-touch variants of up and
                // cancel still match.
                when (event?.action?.and(MotionEvent.ACTION_MASK)) {
                    // Lifting or cancelling the gesture hands interception back to the parent;
                    // every action returns false so the EditText still handles it normally.
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        v?.parent?.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
            false
        }
    }

    /**
     * A null buddyData yields a null did here too, so the activity is finished whether the row is
     * missing or its did is blank.
     */
    private fun getBuddyInfo() {
        val did = buddyData?.did
        if (did.isNullOrBlank()) {
            logger.warn("Buddy data not found in database or incorrect, uid: $mBuddyUid, did: $mBuddyDid, buddyData: $buddyData")

            requireActivity().finish()

            return
        }

        // The request pairs the signed-in account's uid from bam with the buddy's uid; the did
        // goes separately through Ids.
        val input: BuddyInformationGetBuddyInfoArgData =
                BuddyInformationGetBuddyInfoArgData().apply {
                    uid = bam.uid
                    buddyUid = mBuddyUid
                }

        RestRscHolder.getObjectMap(BDD855MRsc::class.java)
                .getBuddyInfoAsync(input, Ids().did(did), BDD715MBuddyInfoEditFragmentLoadBuddyInfoCallback(this, requireActivity()))
    }

    /**
     * Sends both fields together, so an unchanged field is sent with its current value alongside
     * the edited one.
     */
    private fun setBuddyInfo() {
        val input: BuddyViewInfoData =
                BuddyViewInfoData().apply {
                    uid = bam.uid
                    buddyUid = mBuddyUid
                    buddyAlias = buddy_alias_input.text.toString()
                    remark = buddy_remark_input.text.toString()
                }

        RestRscHolder.getObjectMap(BDD855MRsc::class.java)
                .setBuddyInfoAsync(input, Ids().did(buddyData?.did), BDD715MBuddyInfoEditFragmentSaveBuddyInfoCallback(this, input, requireActivity()))
    }

    /**
     * Stores null as given; a null value is then compared as "null" against the input's text and
     * counts as a difference.
     */
    internal fun saveAliasFromAPI(buddyAlias: String?) {
        buddyInfoContents.put(KEY_BUDDY_ALIAS, buddyAlias)
    }

    internal fun saveRemarksFromAPI(remarks: String?) {
        buddyInfoContents.put(KEY_BUDDY_REMARKS, remarks)
    }

    /**
     * Enables done when either input differs from its stored value; for example, stored alias
     * "Amy" with no remark stored, and inputs "Amy" and "", leaves it disabled, while typing
     * "Amy2" enables it at full opacity.
     */
    internal fun checkBuddyInfoContents() {
        if (buddyInfoContents.size() >= 0) {
            editBtnDone?.let {
                it.isEnabled = (!buddy_alias_input.text.toString().equals(buddyInfoContents.get(KEY_BUDDY_ALIAS, KEY_BUDDY_EMPTY_ALIAS))
                        || !buddy_remark_input.text.toString().equals(buddyInfoContents.get(KEY_BUDDY_REMARKS, KEY_BUDDY_EMPTY_REMARKS)))
            }

            if (editBtnDone?.isEnabled == true) {
                editBtnDone?.alpha = 1.0f
            } else {
                editBtnDone?.alpha = 0.5f
            }
        }
    }
}
