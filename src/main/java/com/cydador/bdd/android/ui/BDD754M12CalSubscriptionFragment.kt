/*
 * Lets the user turn an iCal calendar subscription on or off for one device id, see and copy its
 * subscription link, and regenerate that link. Once the views are bound, it fetches the current
 * settings from the BDD706MRsc resource. It then shows or hides the link panels and sets the
 * checkbox, and only after that attaches the change listener, so each later toggle sends an enable
 * request whose reply supplies the link. Regenerating the link asks for confirmation first and
 * then replaces the shown link. Pressing back returns the checkbox state to the calling activity
 * as a result extra.
 */
package com.cydador.bdd.android.ui

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.belvalia.bdd.R
import com.belvalia.bdd.api.android.data.ICalSettingsData
import com.belvalia.bdd.api.android.data.InfoTypeEnum
import com.belvalia.bdd.api.android.data.UserExtEnableMyICalArgData
import com.belvalia.bdd.api.android.data.UserExtGetMyICalSettingsArgData
import com.belvalia.bdd.api.android.data.UserExtRegenMyICalTokenArgData
import com.belvalia.bdd.api.android.resource.BDD706MRsc
import com.cydador.acc.android.ui.SingleFragmentActivity
import com.cydador.acc.android.ui.Starter
import com.cydador.bdd.android.util.DialogHelper
import com.cydador.bdd.android.util.Utils
import com.ralvovo.ama.data.DialogTypeEnum
import com.ralvovo.ama.data.Ids
import com.ralvovo.ama.data.RestResult
import com.ralvovo.ama.data.SkyObjWrapper
import com.ralvovo.ama.http.LongTermApiCallback
import com.ralvovo.ama.http.RestRscHolder
import com.ralvovo.ama.ui.AmaFragment
import com.ralvovo.ama.ui.OnBackPressedListener
import com.ralvovo.ama.util.MessageUtil
import com.ralvovo.ama.util.SkyMobileSetting
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EFragment
import org.androidannotations.annotations.FragmentArg
import org.androidannotations.annotations.InstanceState
import org.androidannotations.annotations.SystemService
import org.androidannotations.annotations.ViewById

@EFragment
open class BDD754M12CalSubscriptionFragment : AmaFragment<SingleFragmentActivity>(), OnBackPressedListener {

    /**
     * Supplied as a fragment argument and kept across recreation; every request below is scoped
     * with Ids().did(did), and it also appears as the bar subtitle.
     */
    @FragmentArg
    @InstanceState
    protected lateinit var did: String
    //region injection
    @SystemService
    protected lateinit var clipboardManager: ClipboardManager
    @Bean
    protected lateinit var settings: SkyMobileSetting
    //endregion
    //region UI variable
    @ViewById
    protected lateinit var layoutSubscript: LinearLayout
    @ViewById
    protected lateinit var checkBoxSubscript: CheckBox
    @ViewById
    protected lateinit var tvLink: TextView
    @ViewById
    protected lateinit var layoutLink: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Reuses the menu's existing custom item as a help button by giving it the help icon and
        // making it visible.
        menu.findItem(R.id.opt_custom).let {
            it.setIcon(R.drawable.ic_bdd722m_help)
            it.isVisible = true
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The help item opens a web view of the iCal subscription info page; any other item falls
        // through to the superclass.
        return if (item.itemId == R.id.opt_custom) {
            Starter.startWebViewFragment(activity, InfoTypeEnum.InfoIcalSubscribe.toString(activity),
                    Utils.getInfoTypeUrl(InfoTypeEnum.InfoIcalSubscribe))
            true
        } else {
            super.onOptionsItemSelected(item);
        }
    }

    @AfterViews
    fun afterViews() {
        // The views are set up before the query starts, so the query's callback can safely update
        // them.
        initViews()
        queryCalendarSetting()
    }

    private fun initViews() {
        DoBarHelper.setTitle(this, getString(R.string.bdd_754m_12_page_calSubscription))
        DoBarHelper.setDefaultSubtitle(this, did)
        // The brand name fills the placeholder in each of the three hint strings.
        val brandName = settings.brandName
        (findViewById(R.id.tv_cal_hint) as TextView).text = getString(R.string.bdd_754m_12_hint_calSubscription, brandName)
        (findViewById(R.id.tv_copy_content) as TextView).text = getString(R.string.bdd_754m_12_hint_copy, brandName)
        (findViewById(R.id.tv_change_content) as TextView).text = getString(R.string.bdd_754m_12_hint_change, brandName)
    }

    /**
     * When enable is false, the url argument is ignored and tvLink keeps its old text; only the
     * link and subscription panels are hidden.
     */
    internal fun updateUi(enable: Boolean, url: String?) {
        if (enable) {
            tvLink.text = url
            layoutSubscript.visibility = View.VISIBLE
            layoutLink.visibility = View.VISIBLE
        } else {
            layoutSubscript.visibility = View.GONE
            layoutLink.visibility = View.GONE
        }
    }

    /**
     * The checked state is set before the listener is attached, so this initial value does not
     * fire an enable request; only later user toggles call enableCalSubscription.
     */
    internal fun setCheckBox(enable: Boolean) {
        checkBoxSubscript.isChecked = enable
        checkBoxSubscript.setOnCheckedChangeListener { _, isChecked -> enableCalSubscription(isChecked) }
    }

    @Click
    protected fun copyLinkOnClick() {
        // Copies whatever link the text view currently shows, which is the latest value passed to
        // updateUi.
        val clipData = ClipData.newPlainText("copy_calendar_link",
                tvLink.text)
        clipboardManager.setPrimaryClip(clipData)
        MessageUtil.showToastNoTrack(activity, R.string.bdd_system_common_msg_successful)
    }

    @Click
    protected fun changeLinkOnClick() {
        val messageDialog = DialogHelper.getMessageDialog(activity, DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message, null,
                getString(R.string.bdd_754m_12_ppContent_change))
        // The first listener only cancels; the second closes the dialog and then requests a new
        // link.
        messageDialog.setButtonListeners(View.OnClickListener { messageDialog.dismiss() },
                View.OnClickListener {
                    //change link
                    messageDialog.dismiss()
                    changeLink()
                })
        messageDialog.show()
    }

    private fun queryCalendarSetting() {
        val resource = RestRscHolder.getObjectMap(BDD706MRsc::class.java)
        resource.getMyICalSettingsAsync(UserExtGetMyICalSettingsArgData(), Ids().did(did),
                object : LongTermApiCallback<ICalSettingsData>(this@BDD754M12CalSubscriptionFragment) {
                    override fun onSuccess(result: RestResult<ICalSettingsData>) {
                        // The returned settings give both the enabled flag and the link, which
                        // drive the panels and the checkbox.
                        val calData: ICalSettingsData = result.entity
                        updateUi(calData.enable, calData.url)
                        setCheckBox(calData.enable)
                    }
                })
    }

    private fun enableCalSubscription(enable: Boolean) {
        val data = UserExtEnableMyICalArgData()
        // The field is named val, which is a Kotlin keyword, so it must be escaped with backticks.
        data.`val` = enable
        val resource = RestRscHolder.getObjectMap(BDD706MRsc::class.java)
        resource.enableMyICalAsync(data, Ids().did(did),
                object : LongTermApiCallback<SkyObjWrapper<String>>(this@BDD754M12CalSubscriptionFragment) {
                    override fun onSuccess(result: RestResult<SkyObjWrapper<String>>) {
                        // The panels follow the value the user requested rather than a flag from
                        // the reply; the reply only supplies the link text.
                        updateUi(enable, result.entity.value)
                    }
                })
    }

    private fun changeLink() {
        val resource = RestRscHolder.getObjectMap(BDD706MRsc::class.java)
        resource.regenMyICalTokenAsync(UserExtRegenMyICalTokenArgData(), Ids().did(did),
                object : LongTermApiCallback<SkyObjWrapper<String>>(this@BDD754M12CalSubscriptionFragment) {
                    override fun onSuccess(result: RestResult<SkyObjWrapper<String>>) {
                        // Regenerating always shows the enabled state with the newly returned
                        // link, whatever the checkbox currently says.
                        updateUi(true, result.entity.value)
                    }
                })
    }

    override fun onBackPressed(): Boolean {
        // Reports the current checkbox state under the "data" key with RESULT_OK, then closes the
        // activity; returning true marks the back press as handled.
        activity?.setResult(Activity.RESULT_OK, Intent().putExtra("data", checkBoxSubscript.isChecked))
        activity?.finish()
        return true
    }
}
