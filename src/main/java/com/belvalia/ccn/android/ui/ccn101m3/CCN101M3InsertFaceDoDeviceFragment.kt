/*
 * Shows a form for naming a device and registering it, alongside read-only domain, OS version,
 * model and app version fields. onViewCreated checks the device data argument, binds each view to
 * the view model's LiveData, and installs a register menu on the host activity. Typing sends the
 * name to the view model, the register item asks the view model to register, and the nextPage
 * event closes this screen, opening the editable clocking-methods screen for the same tid first
 * when requested.
 */
package com.belvalia.ccn.android.ui.ccn101m3

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.belvalia.bdc.android.data.DeviceInfoData
import com.belvalia.bdd.R
import com.belvalia.ccn.android.ui.ccn101m3.CCN101M3InsertFaceDoDeviceViewModel.Companion.MAX_DEVICE_NAME_LENGTH
import com.cydador.acc.android.ui.SingleFragmentActivity
import com.cydador.acc.android.ui.SingleFragmentActivity_
import com.cydador.acc.android.ui.viewModel.BaseProgressVMFragment

import org.androidannotations.annotations.FragmentArg

import kotlin.reflect.KClass

open class CCN101M3InsertFaceDoDeviceFragment : BaseProgressVMFragment<CCN101M3InsertFaceDoDeviceViewModel>(R.layout.ccn_101m3_insert_face_do_device) {

    /**
     * Nullable argument; onViewCreated finishes the activity when it is absent, so setViews only
     * ever runs with real data.
     */
    @JvmField
    @FragmentArg
    protected var deviceInfoData: DeviceInfoData? = null

    /**
     * Read when binding and when opening the next page; if the argument was never set, that access
     * throws UninitializedPropertyAccessException.
     */
    @FragmentArg
    lateinit var tid: String

    /**
     * Defaults to true; when false, a successful registration only finishes this screen.
     */
    @JvmField
    @FragmentArg
    protected var launchClockingMethodsPage = true

    override fun getViewModelClass(): KClass<CCN101M3InsertFaceDoDeviceViewModel> = CCN101M3InsertFaceDoDeviceViewModel::class

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The local copy lets the null check smart-cast the mutable property.
        val deviceInfoData = deviceInfoData
        if (deviceInfoData == null) {
            requireActivity().finish()
            return
        }
        setViews(view, deviceInfoData)
        val activity = requireActivity()
        // The register item exists only under a SingleFragmentActivity host; under any other host
        // this fragment offers no way to call register.
        if (activity is SingleFragmentActivity) {
            activity.setMenuListener(menuListener)
        }
    }

    private fun setViews(view: View, data: DeviceInfoData) {
        requireActivity().setTitle(R.string.ccn_101m_3_header_registerFaceDo)

        val etDeviceName = view.findViewById<EditText>(R.id.et_deviceName)
        val tvDeviceNameLength = view.findViewById<TextView>(R.id.tv_deviceNameLength)
        val tvDomainName = view.findViewById<TextView>(R.id.tv_domainName)
        val tvDeviceOSVersion = view.findViewById<TextView>(R.id.tv_deviceOSVersion)
        val tvDeviceModel = view.findViewById<TextView>(R.id.tv_deviceModel)
        val tvFaceDoAppVersion = view.findViewById<TextView>(R.id.tv_faceDoAppVersion)
        // Caps typed input at MAX_DEVICE_NAME_LENGTH (128), so the counter cannot go past 128/128
        // from typing.
        etDeviceName.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(MAX_DEVICE_NAME_LENGTH))
        etDeviceName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
            // Sends the whole current text on each change, so typing "ab" sends "a" and then "ab".
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                viewModel.onDeviceNameChanged(etDeviceName.text.toString())
            }

            override fun afterTextChanged(s: Editable) = Unit
        })
        // Starts at "0/128" from the view model's initial value, before any typing.
        viewModel.deviceNameLength.observe(viewLifecycleOwner) { tvDeviceNameLength.text = it }
        viewModel.domainName.observe(viewLifecycleOwner) { tvDomainName.text = it }
        viewModel.deviceOSVersion.observe(viewLifecycleOwner) { tvDeviceOSVersion.text = it }
        viewModel.deviceModel.observe(viewLifecycleOwner) { tvDeviceModel.text = it }
        viewModel.faceDoAppVersion.observe(viewLifecycleOwner) { tvFaceDoAppVersion.text = it }
        // After registration succeeds, the clocking-methods screen opens as editable for the same
        // tid when launchClockingMethodsPage is set, and this screen finishes so back navigation
        // does not return to it.
        viewModel.nextPage.observe(viewLifecycleOwner) {
            if (launchClockingMethodsPage) {
                SingleFragmentActivity_.intent(activity)
                    .fragmentClass(CCN101M3ClockingMethodsFragment_::class.java.canonicalName)
                    .args(
                        CCN101M3ClockingMethodsFragment_.builder()
                            .tid(tid)
                            .editable(true)
                            .args())
                    .start()
            }
            requireActivity().finish()
        }
        // Runs after the observers are attached, so the values bind publishes reach the views; it
        // runs on every view creation and reloads tid, token and device info each time.
        viewModel.bind(tid, data)
    }

    /**
     * getActivity uses requireActivity, so the menu callbacks work only while this fragment is
     * attached.
     */
    private val menuListener = object : SingleFragmentActivity.SimpleMenuListener() {
        override fun getActivity(): FragmentActivity = requireActivity()

        override fun menuRes(): Int = R.menu.ccn_101m3_register

        // A null item gives a null id, which falls through to false.
        override fun onOptionsItemSelected(item: MenuItem?): Boolean = when (item?.itemId) {
            R.id.btn_register -> {
                viewModel.register()
                true
            }

            else -> false
        }
    }
}
