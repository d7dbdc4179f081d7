package com.belvalia.ccn.android.ui.ccn101m3

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView

import com.belvalia.bdd.R
import com.belvalia.ccn.android.data.LocationEnum
import com.belvalia.ccn.android.data.WifiCheckPolicyEnum
import com.belvalia.ccn.android.ui.CCNAddWifiFragment_
import com.belvalia.map.ActivityWrapper
import com.belvalia.map.LocationServiceProvider
import com.cydador.acc.android.ui.SingleFragmentActivity_
import com.cydador.acc.android.ui.Starter
import com.cydador.acc.android.ui.viewModel.BaseProgressVMFragment
import com.ralvovo.ama.ui.ActivityRegistered
import com.ralvovo.ama.util.getView

import org.androidannotations.annotations.FragmentArg

import kotlin.reflect.KClass

/**
 * Clocking methods of one tenant: the clock-outside setting, the Wi-Fi, GPS and Face Do methods
 * with their match policies. With editable set, rows can be changed, removed and added.
 */
open class CCN101M3ClockingMethodsFragment :
    BaseProgressVMFragment<CCN101M3ClockingMethodsViewModel>(R.layout.ccn_101m3_clocking_methods), ActivityRegistered {

    @FragmentArg
    lateinit var tid: String

    @JvmField
    @FragmentArg
    protected var editable = false

    private val dataList = mutableListOf<ListItem>()
    private val adapter by lazy { DataListAdapter() }

    /**
     * The first onResume follows the load started in onViewCreated, so only later ones rebuild
     * the list.
     */
    private var resumedOnce = false

    override fun getViewModelClass(): KClass<CCN101M3ClockingMethodsViewModel> = CCN101M3ClockingMethodsViewModel::class

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().setTitle(R.string.ccn_101m_1_listItem_signMethods)

        view.findViewById<ListView>(R.id.lv_list).adapter = adapter
        viewModel.itemList.observe(viewLifecycleOwner) {
            dataList.clear()
            dataList.addAll(it)
            adapter.notifyDataSetChanged()
        }
        // Without a clock config for the tenant there is nothing to show.
        viewModel.finishPage.observe(viewLifecycleOwner) {
            requireActivity().finish()
        }
        viewModel.load(tid, editable)
    }

    override fun onResume() {
        super.onResume()
        // Wi-Fi and Face Do methods are added on other screens, which write the local cache; the
        // list is rebuilt from it when this page shows again.
        if (resumedOnce) {
            viewModel.loadFromCache(tid)
        } else {
            resumedOnce = true
        }
    }

    @Suppress("OVERRIDE_DEPRECATION")
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a picked GPS place is handled; a cancelled picker leaves the list unchanged.
        if (requestCode != REQUEST_MAP_PICKER || resultCode != Activity.RESULT_OK) return

        val result = LocationServiceProvider.getMapPickerResult(data)
            ?: return
        viewModel.addGPSMethod(tid, result)
    }

    private fun onAddClicked(section: ListItem.Section) {
        when (section) {
            ListItem.WifiSection -> addWifi()
            ListItem.GPSSection -> LocationServiceProvider.startMapPicker(ActivityWrapper(this as ActivityRegistered), REQUEST_MAP_PICKER)
            // A Face Do device is registered by scanning the code it shows.
            ListItem.FaceDoSection -> Starter.startScanQRCodeForClockingMethods(requireActivity())
            else -> {}
        }
    }

    private fun addWifi() {
        val wifi = requireActivity().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // When Wi-Fi is off the user is asked first; confirming turns it on and then opens the
        // add-Wi-Fi screen.
        if (wifi.isWifiEnabled) {
            startAddWifi()
        } else {
            AlertDialog.Builder(requireActivity())
                .setMessage(R.string.ccn_102m_1_info_signArea)
                .setNegativeButton(R.string.bdd_system_common_btn_cancel, null)
                .setPositiveButton(R.string.bdd_system_common_btn_attach) { _, _ ->
                    @Suppress("DEPRECATION")
                    wifi.isWifiEnabled = true
                    startAddWifi()
                }
                .show()
        }
    }

    private fun startAddWifi() {
        val bundle = Bundle()
        bundle.putString("tid", tid)
        SingleFragmentActivity_.intent(this)
            .fragmentClass(CCNAddWifiFragment_::class.java.canonicalName)
            .args(bundle)
            .start()
    }

    private fun confirmRemove(item: ListItem) {
        AlertDialog.Builder(requireActivity())
            .setMessage(R.string.abs_system_confirm_delete)
            .setNegativeButton(R.string.abs_system_button_cancel, null)
            .setPositiveButton(R.string.abs_system_button_delete) { _, _ ->
                viewModel.removeClockingMethod(tid, item)
            }
            .show()
    }

    private fun chooseClockOutsidePolicy(item: ListItem.ClockOutsideSettings) {
        val allPolicies = LocationEnum.getAllEnums()
        AlertDialog.Builder(requireActivity())
            .setSingleChoiceItems(LocationEnum.getAllEnumLocalizedName(requireContext()), allPolicies.indexOf(item.selectedPolicy)) { dialog, which ->
                dialog.dismiss()
                // Choosing the current value again sends nothing.
                if (allPolicies[which] != item.selectedPolicy) {
                    viewModel.updateClockOutsidePolicy(tid, allPolicies[which])
                }
            }
            .show()
    }

    private fun chooseWifiMatchPolicy(item: ListItem.WifiMatchPolicy) {
        val allPolicies = WifiCheckPolicyEnum.getAllEnums()
        AlertDialog.Builder(requireActivity())
            .setSingleChoiceItems(WifiCheckPolicyEnum.getAllEnumLocalizedName(requireContext()), allPolicies.indexOf(item.selectedPolicy)) { dialog, which ->
                dialog.dismiss()
                if (allPolicies[which] != item.selectedPolicy) {
                    viewModel.updateWifiMatchPolicy(tid, allPolicies[which])
                }
            }
            .show()
    }

    private fun inputGPSDistance(item: ListItem.GPSPolicy) {
        val editText = EditText(requireActivity())
        editText.inputType = InputType.TYPE_CLASS_NUMBER
        item.distance?.let { editText.setText(it.toString()) }
        AlertDialog.Builder(requireActivity())
            .setMessage(R.string.ccn_101m_1_listItem_distance)
            .setView(editText)
            .setNegativeButton(R.string.abs_system_button_cancel, null)
            .setPositiveButton(R.string.abs_system_button_confirm) { _, _ ->
                val text = editText.text.toString()
                // Blank or non-digit input is ignored, and at most six digits keep the value
                // within int range.
                if (text.isNotEmpty() && TextUtils.isDigitsOnly(text) && text.length <= 6) {
                    viewModel.updateGPSPolicy(tid, text.toInt())
                }
            }
            .show()
    }

    inner class DataListAdapter : BaseAdapter() {
        /**
         * Tag key under which each row keeps the layout it was inflated from.
         */
        private val keyViewType = "view_type_${javaClass.canonicalName}".hashCode()

        override fun getItem(position: Int) = dataList[position]

        override fun getItemId(position: Int) = position.toLong()

        override fun getCount() = dataList.size

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val item = getItem(position)

            // A recycled row is reused only if it was inflated from the same layout as this item,
            // because one list mixes section, divider, method and setting rows.
            val view = convertView
                ?.takeIf { it.getTag(keyViewType) == item.layoutId }
                ?: layoutInflater.inflate(item.layoutId, parent, false)
                    .apply { setTag(keyViewType, item.layoutId) }
            view.setOnClickListener(null)
            view.isClickable = false

            when (item) {
                is ListItem.Section -> {
                    (view as TextView).setText(item.textRes)
                }

                is ListItem.WifiItem -> {
                    view.getView<TextView>(R.id.tv_name).text = item.name
                    view.getView<TextView>(R.id.tv_address).text = item.address
                    bindRemove(view, item, item.editable)
                }

                is ListItem.GPSItem -> {
                    view.getView<TextView>(R.id.tv_name).text = item.name
                    bindRemove(view, item, item.editable)
                }

                is ListItem.FaceDoItem -> {
                    view.getView<TextView>(R.id.tv_name).text = item.name
                    bindRemove(view, item, item.editable)
                }

                is ListItem.WifiMatchPolicy -> {
                    view.getView<TextView>(R.id.tv_policy).text = item.policy
                    if (item.editable) view.setOnClickListener { chooseWifiMatchPolicy(item) }
                }

                is ListItem.GPSPolicy -> {
                    view.getView<TextView>(R.id.tv_distance).text = item.distance?.toString().orEmpty()
                    if (item.editable) view.setOnClickListener { inputGPSDistance(item) }
                }

                is ListItem.ClockOutsideSettings -> {
                    view.getView<TextView>(R.id.tv_policy).text = item.policy
                    if (item.editable) view.setOnClickListener { chooseClockOutsidePolicy(item) }
                }

                is ListItem.AddButton -> {
                    view.setOnClickListener { onAddClicked(item.section) }
                }

                ListItem.Divider, ListItem.ItemDivider -> {}
            }

            return view
        }

        private fun bindRemove(view: View, item: ListItem, editable: Boolean) {
            view.getView<View>(R.id.iv_remove).apply {
                visibility = if (editable) View.VISIBLE else View.GONE
                setOnClickListener { confirmRemove(item) }
            }
        }

        // Only rows that react to a tap are drawn as enabled.
        override fun isEnabled(position: Int): Boolean = when (val item = getItem(position)) {
            is ListItem.AddButton -> true
            is ListItem.WifiMatchPolicy -> item.editable
            is ListItem.GPSPolicy -> item.editable
            is ListItem.ClockOutsideSettings -> item.editable
            else -> false
        }
    }

    companion object {
        private const val REQUEST_MAP_PICKER = 210
    }
}
