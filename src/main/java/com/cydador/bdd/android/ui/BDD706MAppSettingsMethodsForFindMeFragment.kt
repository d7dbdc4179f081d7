/*
 * Shows the account's find-me and publishing privacy switches and lets the user change them. On
 * view creation the fragment writes the intro text, requests the current privacy data, and gives
 * each of six checkboxes a listener that sends the matching set request. The fetch and all the set
 * requests report to one shared callback, whose success result goes to bindData, so the screen is
 * redrawn from the returned BrandPrivacyData. bindData raises the binding flag around its checkbox
 * assignments so that redrawing does not turn into new set requests.
 */
package com.cydador.bdd.android.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import com.belvalia.bdd.R
import com.belvalia.bdd.api.android.data.BrandPrivacyData
import com.belvalia.bdd.api.android.data.UserBrandSetDoIdSearchableArgData
import com.belvalia.bdd.api.android.data.UserBrandSetMatchByEmailArgData
import com.belvalia.bdd.api.android.data.UserBrandSetMatchByMobileArgData
import com.belvalia.bdd.api.android.data.UserBrandSetNameSearchableArgData
import com.belvalia.bdd.api.android.data.UserBrandSetPublicEmailArgData
import com.belvalia.bdd.api.android.data.UserBrandSetPublicPhoneArgData
import com.belvalia.bdd.api.android.resource.BDD706MRsc
import com.cydador.acc.android.ui.SingleFragmentActivity
import com.ralvovo.ama.data.RestResult
import com.ralvovo.ama.http.LongTermApiCallback
import com.ralvovo.ama.http.RestRscHolder
import com.ralvovo.ama.ui.AmaFragment
import com.ralvovo.ama.util.SkyMobileSetting_
import com.ralvovo.ama.util.parcel
import com.ralvovo.ama.util.show

open class BDD706MAppSettingsMethodsForFindMeFragment : AmaFragment<SingleFragmentActivity>() {
    /**
     * Assigned in onViewCreated; every lazy view lookup below reads it, so touching one of them
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var rootView: View

    /**
     * Fetched with the current activity on first use; it is only read to fill the intro text.
     */
    private val settings: SkyMobileSetting_ by lazy { SkyMobileSetting_.getInstance_(activity)}
    /**
     * Each lookup runs once, on first access, and the found view is kept for the life of the
     * fragment instance.
     */
    private val checkbox_do_id: CheckBox by lazy {rootView.findViewById(R.id.checkbox_do_id) as CheckBox}
    private val checkbox_email: CheckBox by lazy {rootView.findViewById(R.id.checkbox_email) as CheckBox}
    private val checkbox_mobile: CheckBox by lazy {rootView.findViewById(R.id.checkbox_mobile) as CheckBox}
    private val checkbox_can_be_explored: CheckBox by lazy {rootView.findViewById(R.id.checkbox_can_be_explored) as CheckBox}
    private val checkbox_publish_email: CheckBox by lazy {rootView.findViewById(R.id.checkbox_publish_email) as CheckBox}
    private val checkbox_publish_phone: CheckBox by lazy {rootView.findViewById(R.id.checkbox_publish_phone) as CheckBox}
    private val info_do_id: TextView by lazy {rootView.findViewById(R.id.info_do_id) as TextView}
    private val info_email: TextView by lazy {rootView.findViewById(R.id.info_email) as TextView}
    private val info_mobile: TextView by lazy {rootView.findViewById(R.id.info_mobile) as TextView}

    /** True while bindData assigns checkbox states, so the listeners send nothing. */
    private var binding = false

    /**
     * Created once and shared by the initial fetch and all six set requests. Only success is
     * handled here, and its entity is bound straight to the views.
     */
    private val longTermApiCallback by lazy {
        object : LongTermApiCallback<BrandPrivacyData>(this@BDD706MAppSettingsMethodsForFindMeFragment) {
            override fun onSuccess(result: RestResult<BrandPrivacyData>) {
                bindData(result.entity)
            }

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the returned view is attached by the fragment machinery,
        // not here.
        return inflater.inflate(R.layout.bdd_706m_app_settings_methods_for_find_me, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must come before any checkbox or info view is touched below.
        rootView = view

        // Skipped silently when there is no activity or no action bar.
        activity?.actionBar?.apply {
            setTitle(getString(R.string.bdd_706m_1_listItem_findMeMethods))
        }

        rootView.findViewById<TextView>(R.id.info).let {
            // The format string takes the domain naming that settings reports for this app type.
            it.text = getString(R.string.bdd_706m_4_info_findMeMethods, settings.getLowerDomainNamingByAppType())
        }

        // Asynchronous: the checkboxes keep their layout defaults until this result arrives and
        // bindData runs.
        RestRscHolder.getObjectMap(BDD706MRsc::class.java).getBrandPrivacyAsync(null, longTermApiCallback)

        // Each listener builds a one-field argument from the new state and sends it. For example,
        // unchecking this box sends doIdSearchable = false, and the data that comes back is bound
        // again.
        checkbox_do_id.setOnCheckedChangeListener { checkBox, isChecked ->
            if (binding) return@setOnCheckedChangeListener
            val body = UserBrandSetDoIdSearchableArgData()
            body.doIdSearchable = isChecked
            RestRscHolder.getObjectMap(BDD706MRsc::class.java).setDoIdSearchableAsync(body, null, longTermApiCallback)
        }

        checkbox_email.setOnCheckedChangeListener { checkBox, isChecked ->
            if (binding) return@setOnCheckedChangeListener
            val body = UserBrandSetMatchByEmailArgData()
            body.matchByEmail = isChecked
            RestRscHolder.getObjectMap(BDD706MRsc::class.java).setMatchByEmailAsync(body, null, longTermApiCallback)
        }

        checkbox_mobile.setOnCheckedChangeListener { checkBox, isChecked ->
            if (binding) return@setOnCheckedChangeListener
            val body = UserBrandSetMatchByMobileArgData()
            body.matchByMobile = isChecked
            RestRscHolder.getObjectMap(BDD706MRsc::class.java).setMatchByMobileAsync(body, null, longTermApiCallback)
        }

        // This box maps to nameSearchable, not to a field named after the view.
        checkbox_can_be_explored.setOnCheckedChangeListener { checkBox, isChecked ->
            if (binding) return@setOnCheckedChangeListener
            val body = UserBrandSetNameSearchableArgData()
            body.nameSearchable = isChecked
            RestRscHolder.getObjectMap(BDD706MRsc::class.java).setNameSearchableAsync(body, null, longTermApiCallback)
        }

        // Maps to publicEmail, independently of whether matching by email is on.
        checkbox_publish_email.setOnCheckedChangeListener { checkBox, isChecked ->
            if (binding) return@setOnCheckedChangeListener
            val body = UserBrandSetPublicEmailArgData()
            body.publicEmail = isChecked
            RestRscHolder.getObjectMap(BDD706MRsc::class.java).setPublicEmailAsync(body, null, longTermApiCallback)
        }

        // Maps to publicPhone, independently of whether matching by mobile is on.
        checkbox_publish_phone.setOnCheckedChangeListener { checkBox, isChecked ->
            if (binding) return@setOnCheckedChangeListener
            val body = UserBrandSetPublicPhoneArgData()
            body.publicPhone = isChecked
            RestRscHolder.getObjectMap(BDD706MRsc::class.java).setPublicPhoneAsync(body, null, longTermApiCallback)
        }
    }

    /**
     * Called from the callback's onSuccess. Each field passes through parcel() before use, which
     * gives the Boolean and String types the setters take.
     */
    internal fun bindData(data: BrandPrivacyData) {
        binding = true
        try {
            setDoIdView(data.doIdSearchable.parcel(), data.userId.parcel())
            setEmailView(data.matchByEmail.parcel(), data.primaryEmail.parcel())
            setMobileView(data.matchByMobile.parcel(), data.phoneNumber.parcel())
            setCanBeExploredView(data.nameSearchable.parcel())
            setPublishEmail(data.publicEmail.parcel())
            setPublishPhoneNumber(data.publicPhone.parcel())
        } finally {
            // The reset is in finally so that a throwing setter cannot leave every listener muted
            // for good.
            binding = false
        }
    }

    private fun setDoIdView(doIdSearchable: Boolean, userId: String) {
        // the "not set yet" hint is only visible while the value is empty
        info_do_id.let {
            // The hint text is the NotSetYet format filled with this field's label.
            it.text = getString(R.string.bdd_706m_4_info_NotSetYet, getString(R.string.bdd_715m_1_listItem_doID))
            it.show(userId.length <= 0)
        }

        // Assigning isChecked fires the OnCheckedChangeListener whenever the state actually
        // changes; the listeners skip it while bindData runs, so rebinding sends no set request.
        checkbox_do_id.isChecked = doIdSearchable
    }

    /**
     * Same pattern as setDoIdView: the hint shows only when primaryEmail is empty, and the
     * checkbox takes matchByEmail.
     */
    private fun setEmailView(matchByEmail: Boolean, primaryEmail: String) {
        info_email.let {
            it.text = getString(R.string.bdd_706m_4_info_NotSetYet, getString(R.string.bdd_715m_1_listItem_email))
            it.show(primaryEmail.length <= 0)
        }

        checkbox_email.isChecked = matchByEmail
    }

    /**
     * Same pattern again: the hint shows only when phoneNumber is empty, and the checkbox takes
     * matchByMobile.
     */
    private fun setMobileView(matchByMobile: Boolean, phoneNumber: String) {
        info_mobile.let {
            it.text = getString(R.string.bdd_706m_4_info_NotSetYet, getString(R.string.bdd_715m_1_listItem_phoneNumber))
            it.show(phoneNumber.length <= 0)
        }

        checkbox_mobile.isChecked = matchByMobile
    }

    /**
     * This box and the two publish boxes have no hint text; only their checked state is bound.
     */
    private fun setCanBeExploredView(nameSearchable: Boolean) {
        checkbox_can_be_explored.isChecked = nameSearchable
    }

    private fun setPublishEmail(publicEmail: Boolean) {
        checkbox_publish_email.isChecked = publicEmail
    }

    private fun setPublishPhoneNumber(publicPhone: Boolean) {
        checkbox_publish_phone.isChecked = publicPhone
    }
}
