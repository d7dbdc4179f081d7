/*
 * Hosts the invite screens for one domain: a radio group picks a tab, and each tab lazily builds
 * its fragment into a matching screen of a WorkspaceLayout, except the QR tab, which starts a
 * scanner instead. The domain id and invite extras arrive as intent extras and are also kept as
 * instance state, then handed to the fragments and to the invite calls. As a DomainInviteListener,
 * the activity routes onInvite to a REST invite by uid and onNotUserInvite to an email or SMS
 * invitation. onResume moves the selection back to the invite tab after a return from the scanner.
 */
package com.cydador.bdd.android.ui

import android.content.Intent
import android.util.Patterns
import android.view.MenuItem
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.fragment.app.Fragment

import com.belvalia.bdd.R
import com.belvalia.bdd.api.android.data.DomainReqInviteUsersArgData
import com.belvalia.bdd.api.android.data.DomainReqStateFsm
import com.belvalia.bdd.api.android.resource.BDD730MRsc
import com.cydador.acc.android.ui.AccActivity
import com.cydador.acc.android.ui.Starter
import com.ralvovo.ama.data.Email
import com.ralvovo.ama.data.Ids
import com.ralvovo.ama.data.RestResult
import com.ralvovo.ama.http.LongTermApiCallback
import com.ralvovo.ama.http.RestRscHolder
import com.ralvovo.ama.util.AppType
import com.ralvovo.ama.util.ErrorMessageUtil
import com.ralvovo.ama.util.SkyServiceUtil
import com.ralvovo.ama.widget.WorkspaceLayout
import com.solrotor.abs.android.AbsCoreDataPoint

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar

import org.androidannotations.annotations.AfterInject
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.Extra
import org.androidannotations.annotations.InstanceState
import org.androidannotations.annotations.OptionsMenu
import org.androidannotations.annotations.ViewById

@EActivity
@OptionsMenu(
    R.menu.bdd757m_action_bar_menu
)
public open class BDD757MInvitedDomainMemberActivity : AccActivity() ,DomainInviteListener {

    /**
     * Domain id passed to the fragments, the QR scanner starter and the REST invite call through
     * Ids().did.
     */
    @InstanceState
    @Extra
    protected lateinit var did: String

    /**
     * Stays None when the extra is not supplied.
     */
    @JvmField
    @InstanceState
    @Extra
    protected var from: AbsCoreDataPoint.FromEnum101A = AbsCoreDataPoint.FromEnum101A.None

    /**
     * Nullable, and passed on unchanged to the invite fragment and to the email and SMS content
     * builders.
     */
    @JvmField
    @InstanceState
    @Extra
    protected var actionType: BDD757MActionEnum? = null

    /**
     * Optional extra; afterInject sets it to an empty string when it was not supplied.
     */
    @InstanceState
    @Extra
    protected lateinit var content: String

    /**
     * Has no default, so tab 0 and email or SMS invites read an uninitialized lateinit and throw
     * unless this extra is supplied.
     */
    @InstanceState
    @Extra
    protected lateinit var inviteLink: String

    @ViewById(R.id.radio_group)
    protected lateinit var radioGroup: RadioGroup

    @ViewById(R.id.workspace_id)
    protected lateinit var workspace: WorkspaceLayout

    @ViewById(R.id.smooth_progress_bar)
    protected lateinit var smoothProgressBar: SmoothProgressBar

    @Bean
    protected lateinit var errorMessageUtil: ErrorMessageUtil

    @Bean
    protected lateinit var bdd757MsgUtil: BDD757MsgUtil

    /**
     * Returns the most recently added fragment, so at least one fragment must be attached; with
     * none the index is -1.
     */
    override fun getCurrentFragment(): Fragment {
        return supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1]
    }

    /**
     * Runs after the extras are injected, so content already holds the supplied value when there
     * is one.
     */
    @AfterInject
    protected fun afterInject() {
        if (!::content.isInitialized) {
            content = ""
        }
    }

    /**
     * showDefaultFragment must run after initRadioGroup, because checking the invite button only
     * builds tab 0 through the listener installed there.
     */
    @AfterViews
    protected fun initViews() {

        initActionBar()

        initRadioGroup()

        initWorkspace()

        showDefaultFragment()
    }

    private fun initActionBar(){
        val actionBar = getActionBar()
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true)
            actionBar.setDisplayShowHomeEnabled(false)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setTitle(R.string.bdd_757m_7_header_shareInvite)
        }
        // Subtitle comes from the current domain in settings, not from the did extra.
        DoBarHelper.setDefaultSubtitle(this, settings.getCurrentDomainId())
    }

    private fun initRadioGroup() {
        // Hides two of the shared layout's buttons; the groups button is relabelled according to
        // the app type.
        radioGroup.findViewById<View>(R.id.btn_buddies).setVisibility(View.GONE)
        radioGroup.findViewById<View>(R.id.btn_roster).setVisibility(View.GONE)
        val bdnetworkbuddyBtn = findViewById<RadioButton>(R.id.btn_groups)
        bdnetworkbuddyBtn.setText(if (AppType.isWorkType(this)) R.string.bdd_757m_3_subheader_networkbuddy else R.string.bdd_757m_3_subheader_BDnetworkbuddy)

        // The listener fires only when the checked button changes, so re-checking the current
        // button does nothing.
        radioGroup.setOnCheckedChangeListener { group, checkedId -> checkTab(checkedId) }
    }

    private fun initWorkspace() {
        workspace.setEnablePanning(false)
    }

    private fun showDefaultFragment(){
        (radioGroup.findViewById<View>(R.id.btn_invite) as RadioButton).isChecked = true
    }

    /**
     * Maps buttons to workspace screen positions 0, 1, 3, 5 and 6; any other id leaves the
     * workspace unchanged.
     */
    private fun checkTab(checkedId: Int) {
        if (checkedId == R.id.btn_invite) {
            setToTab(0)
        } else if (checkedId == R.id.btn_contacts) {
            setToTab(1)
        } else if (checkedId == R.id.btn_groups) {
            setToTab(3)
        } else if (checkedId == R.id.btn_qr_code){
            setToTab(5)
        } else if (checkedId == R.id.btn_search_id){
            setToTab(6)
        }
    }

    /**
     * A fragment is built only when its screen container is empty, so returning to a tab keeps its
     * existing fragment and state, and the workspace then scrolls to the position.
     */
    private fun setToTab(position: Int) {
        val fragmentManager = supportFragmentManager

        when (position) {
            0 -> {
                val screen0 = fragmentManager.findFragmentById(R.id.screen0)
                if (screen0 == null) {
                    val frag = BDD757M7InviteViaOtherAppFragment_
                                    .builder()
                                    .did(did)
                                    .actionType(actionType)
                                    .content(content)
                                    .inviteLink(inviteLink)
                                    .showDescription(false)
                                    .from(from)
                                    .build()

                    // commit() is asynchronous, so findFragmentById may still return null until
                    // the transaction runs.
                    fragmentManager.beginTransaction().replace(R.id.screen0, frag).commit()
                }
            }

            1 -> {
                val screen1 = fragmentManager.findFragmentById(R.id.screen1)
                if (screen1 == null) {
                    val frag = BDDCustom757MDomainInviteContactsFragment_
                                    .builder()
                                    .build()

                    fragmentManager.beginTransaction().replace(R.id.screen1, frag).commit()
                }
            }

            3 -> {
                val screen3 = fragmentManager.findFragmentById(R.id.screen3)
                if (screen3 == null) {
                    val frag = BDD757MDomainInviteBrandBuddyFragment_
                                    .builder()
                                    .did(did)
                                    .build()

                    fragmentManager.beginTransaction().replace(R.id.screen3, frag).commit()
                }
            }

            // No fragment for this position; the scanner is started and the workspace still moves
            // to screen 5 below.
            5 -> {
                Starter.startScanQRCodeForAddMemberInDomain(this, did)
            }

            6 -> {
                val screen6 = fragmentManager.findFragmentById(R.id.screen6)
                if (screen6 == null) {
                    val frag = BDDCustom757MDomainInviteSearchFragment_
                            .builder()
                            .did(did)
                            .build()

                    fragmentManager.beginTransaction().replace(R.id.screen6, frag).commit()
                }
            }
        }

        // Runs for every position handled above, including 5.
        workspace.setToScreen(position)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The action bar's up arrow acts as back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()

        // After the scanner returns, the QR button is still checked; checking invite changes the
        // selection, so the listener shows tab 0, and picking QR later fires again.
        if (radioGroup.getCheckedRadioButtonId() == R.id.btn_qr_code) {
            showDefaultFragment()
        }
    }

    override fun getProgressBar(): SmoothProgressBar {
        return smoothProgressBar
    }

    override fun onNotUserInvite(info: String) {
        inviteNotUserJoinDomain(info)
    }

    /**
     * Sends a one-uid invite list; automatic REST exception handling is turned off so onFailed
     * decides the message, and only success reaches the listener.
     */
    private fun inviteJoinDomain(uid: String, listener: InviteSuccessListener) {
        val reqData = DomainReqInviteUsersArgData()
        reqData.inviteeUids = ArrayList<String>()
        reqData.inviteeUids.add(uid)

        val holder = RestRscHolder.getObjectMap(BDD730MRsc::class.java)
        holder.inviteUsersAsync(reqData, Ids().did(did).autoHandleRestException(false),
            object : LongTermApiCallback<Map<String, DomainReqStateFsm>>(this@BDD757MInvitedDomainMemberActivity){
                override fun onSuccess(result: RestResult<Map<String, DomainReqStateFsm>>) {
                    listener.onSuccess()
                }

                override fun onFailed(result: RestResult<Map<String, DomainReqStateFsm>>?) {
                    super.onFailed(result)
                    val exception = result?.getRestException()
                    // This one server error code is shown as client error message 154; every other
                    // failure, including a null exception, goes to SkyServiceUtil.
                    if (exception != null && exception.errorCode == 11878){
                        errorMessageUtil.showMessageByClientErrorCode(getContext(), 154, null)
                    } else {
                        SkyServiceUtil.handleException(getContext(), exception)
                    }
                }

            })
    }

    private fun inviteNotUserJoinDomain(info: String) {
        if (Email.isEmailValid(info)) {
            val content = bdd757MsgUtil.getEmailContent(this, actionType, did, null, inviteLink)
            bdd757MsgUtil.sendEmail(this, actionType, content, info, did, bam.uid)
        } else if (Patterns.PHONE.matcher(info).matches()) {
            val content = bdd757MsgUtil.getSmsContent(this, actionType, did, null, inviteLink)
            bdd757MsgUtil.sendSms(this, info, content)
        }
    }

    override fun onInvite(uid: String, listener: InviteSuccessListener) {
        inviteJoinDomain(uid, listener)
    }

    /**
     * Results are forwarded only to a search fragment sitting in screen 6; fragments in other
     * screens receive nothing from here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val screen6 = supportFragmentManager.findFragmentById(R.id.screen6)
        if (screen6 is BDDCustom757MDomainInviteSearchFragment) {
            screen6.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Declared as a fun interface so callers can pass a lambda as the success callback.
     */
    fun interface InviteSuccessListener {
        fun onSuccess()
    }
}
