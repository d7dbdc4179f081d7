/*
 * Shows the user's email address with a checkbox that controls whether it is public, and sends
 * each toggle of that box to the server. initView wires the checkbox first and then fills the
 * views from userEbo. A successful reply sets the box to the publicEmail value the server returns.
 * Leaving by back or the home button hands the chosen email state back to the calling activity and
 * finishes it.
 */
package com.cydador.bdd.android.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.belvalia.bdd.R
import com.belvalia.bdd.api.android.data.BrandPrivacyData
import com.belvalia.bdd.api.android.data.UserBrandSetPublicEmailArgData
import com.belvalia.bdd.api.android.resource.BDD706MRsc
import com.cydador.acc.android.data.UserEbo
import com.cydador.acc.android.ui.SingleFragmentActivity
import com.ralvovo.ama.data.Ids
import com.ralvovo.ama.data.RestResult
import com.ralvovo.ama.http.LongTermApiCallback
import com.ralvovo.ama.http.RestRscHolder
import com.ralvovo.ama.ui.AmaFragment
import com.ralvovo.ama.ui.OnBackPressedListener
import com.ralvovo.ama.util.AppType
import com.ralvovo.ama.util.RequestCodeStore

open class BDD701M1MyInoEmailVisibilityFragment : AmaFragment<SingleFragmentActivity>(), OnBackPressedListener {

    /**
     * The view fields, userEbo and did are lateinit and are never assigned here, so they must be
     * set before initView runs or the first access throws.
     */
    protected lateinit var tvEmailLink: TextView
    protected lateinit var tvEmailHint: TextView
    protected lateinit var checkBoxEmail: CheckBox
    protected lateinit var userEbo: UserEbo
    protected lateinit var did: String


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_bdd700m1_my_info_email_visibility, container, false)
    }

    open fun initView() {

        // Attached before initEmailInfo, so the initial isChecked assignment there also reaches
        // setPublicEmail if it changes the box's state.
        checkBoxEmail.setOnCheckedChangeListener { _, isChecked -> setPublicEmail(isChecked) }

        initEmailInfo()
    }

    open fun initEmailInfo() {
        // The hint's inserted name depends on the app type: the 8x1 name for work apps, the 8x0
        // name otherwise.
        tvEmailHint?.text = getString(R.string.bdd_system_common_info_publishContactEmail, getString(if (AppType.isWorkType(requireActivity())) R.string.bdd_system_common_txt_8x1Name else R.string.bdd_system_common_txt_8x0Name))


        tvEmailLink?.text = userEbo.email.value
        checkBoxEmail?.isEnabled = true
        checkBoxEmail?.isChecked = userEbo.publicEmail
    }

    open fun setPublicEmail(isChecked: Boolean?) {
        with(RestRscHolder.getObjectMap(BDD706MRsc::class.java)) {
            val argData = UserBrandSetPublicEmailArgData()
            argData.publicEmail = isChecked

            setPublicEmailAsync(argData, Ids().did(did), object : LongTermApiCallback<BrandPrivacyData>(this@BDD701M1MyInoEmailVisibilityFragment) {
                override fun onSuccess(result: RestResult<BrandPrivacyData>) {
                    // The box is updated only when both the entity and its publicEmail are
                    // non-null; otherwise the user's toggle stays as it is.
                    result.entity?.publicEmail?.let {
                        checkBoxEmail.isChecked = it
                    }
                }
            })
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        // Returns the superclass result even after handling home.
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed(): Boolean {
        val intent = Intent()
        // The caller receives the email text when the box is checked, or the "do not show" status
        // string otherwise.
        intent.putExtra("publish_email", if (checkBoxEmail.isChecked) tvEmailLink.getText() else getString(R.string.bdd_system_common_status_doNotShowContactEmail))
        // result code the caller expects when returning from this screen
        requireActivity().setResult(RequestCodeStore.MY_ACCOUNT_PUBLISH_EMAIL, intent)
        // Finishing after setResult delivers the intent to the caller.
        requireActivity().finish()
        return true
    }
}
