package com.belvalia.ccn.android.ui.ccn101m3

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckBox
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import com.belvalia.bdd.R
import com.belvalia.ccn.android.ui.ccn101m3.CCN101M3ClockingMethodSelectorViewModel.ListItem
import com.belvalia.ccn.android.ui.ccn101m3.SelectedClockingMethod.SelectedFaceDoData
import com.belvalia.ccn.android.ui.ccn101m3.SelectedClockingMethod.SelectedGPSData
import com.belvalia.ccn.android.ui.ccn101m3.SelectedClockingMethod.SelectedWifiData
import com.belvalia.map.ActivityWrapper
import com.belvalia.map.LocationServiceProvider
import com.cydador.acc.android.ui.SingleFragmentActivity
import com.ralvovo.ama.ui.ActivityRegistered
import com.ralvovo.ama.util.RequestCodeStore
import com.ralvovo.ama.util.getView
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Shows the clocking methods supplied by the view model as a list, lets the user tick one, and on
 * Done returns the choice to the host activity as a result extra.
 */
open class CCN101M3ClockingMethodSelectorFragment :
    Fragment(R.layout.ccn_101m3_clocking_method_selector), ActivityRegistered {

    /**
     * Must be set before the view is created, because setViews passes it to the view model's bind;
     * reading it unset throws UninitializedPropertyAccessException.
     */
    lateinit var tid: String
    /**
     * Handed to bind together with tid; null means nothing is preselected.
     */
    @JvmField protected var preSelectedMethod: SelectedClockingMethod? = null

    private val viewModel by viewModels<CCN101M3ClockingMethodSelectorViewModel>()
    private val logger: Logger by lazy { LoggerFactory.getLogger(CCN101M3ClockingMethodSelectorFragment::class.java) }
    /**
     * The adapter's own copy of the rows; each listData emission replaces its whole contents.
     */
    private val dataList = mutableListOf<ListItem>()
    /**
     * Compared by equality in getView to decide which check box is ticked, and read by
     * onDonePressed to build the result.
     */
    private var selectedItem: ListItem? = null
    private val adapter by lazy { DataListAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setViews(view)
        setMenu()
    }
    private fun setViews(view: View) {
        view.findViewById<ListView>(R.id.lv_list).adapter = adapter
        viewModel.apply {
            // The emission is destructured into the rows and the current selection; the list is
            // cleared before refilling so rows from an older emission never linger.
            listData.observe(viewLifecycleOwner) {(dataList, selectedItem) ->
                this@CCN101M3ClockingMethodSelectorFragment.dataList.clear()
                this@CCN101M3ClockingMethodSelectorFragment.dataList.addAll(dataList)
                this@CCN101M3ClockingMethodSelectorFragment.selectedItem = selectedItem
                adapter.notifyDataSetChanged()
            }

            // Closes the host activity directly, without setting a result.
            finishPage.observe(viewLifecycleOwner) {
                requireActivity().finish()
            }

            // Passes the ticket id and any preselected method to the view model, which supplies
            // the rows through listData.
            bind(tid, preSelectedMethod)
        }
    }
    private fun setMenu() {
        val activity = requireActivity()
        // Only a SingleFragmentActivity host gets the Done menu; under any other host no listener
        // is set, so onDonePressed is never reached.
        if (activity is SingleFragmentActivity)
            activity.setMenuListener(object : SingleFragmentActivity.SimpleMenuListener() {
                override fun onOptionsItemSelected(item: MenuItem?): Boolean {
                    // Returning false for other items leaves them to other menu handlers.
                    return when (item?.itemId) {
                        R.id.btn_done -> {
                            onDonePressed()
                            true
                        }

                        else -> false
                    }
                }

                override fun getActivity(): FragmentActivity {
                    return requireActivity()
                }

                override fun menuRes(): Int {
                    return R.menu.common_menu_done
                }
            })
    }

    private fun showMapPicker() {
        // The picked place comes back through onActivityResult, which hands it to the view model.
        LocationServiceProvider.startMapPicker(ActivityWrapper(this as ActivityRegistered),
            RequestCodeStore.PLACE_PICKER
        )
    }

    @Suppress("OVERRIDE_DEPRECATION")
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker returns nothing to act on; a result that getMapPickerResult cannot
        // parse is also dropped.
        if (resultCode != Activity.RESULT_OK) return

        val result = LocationServiceProvider.getMapPickerResult(data)
            ?: return
        viewModel.onMapPickerResult(result)
    }

    private fun onDonePressed() {
        // With no selection, Done does nothing and the page stays open.
        val selectedItem = this.selectedItem
            ?: return

        // A remote clock item is returned as GPS data with isRemote set, and a FaceDo item passes
        // its id both as its id and as its third value.
        val clockingMethod =
            when (selectedItem) {
                is ListItem.WifiItem -> SelectedWifiData(
                    selectedItem.id, selectedItem.name, selectedItem.address
                )

                is ListItem.GPSItem -> SelectedGPSData(
                    selectedItem.id, selectedItem.name, selectedItem.geoPoint
                )

                is ListItem.FaceDoItem -> SelectedFaceDoData(
                    selectedItem.id, selectedItem.name, selectedItem.id
                )

                is ListItem.RemoteClockItem -> SelectedGPSData(
                    selectedItem.id, selectedItem.name, selectedItem.geoPoint,
                    isRemote = true,
                )

                else -> {
                    // Any other item type is only logged; no result is set and the page stays
                    // open.
                    logger.warn("Select item type is not handled: $selectedItem")
                    return
                }
            }

        val activity = requireActivity()
        // Callers read the chosen method from the "extra_selected_data" extra.
        activity.setResult(
            Activity.RESULT_OK,
            Intent().putExtra("extra_selected_data", clockingMethod)
        )
        activity.finish()
    }

    inner class DataListAdapter : BaseAdapter() {
        /**
         * Tag key under which each row view records the layout it was inflated from, so recycled
         * views can be checked before reuse.
         */
        private val keyViewType = "view_type_${javaClass.canonicalName}".hashCode()

        override fun getItem(position: Int) = dataList[position]

        override fun getItemId(position: Int) = position.toLong()

        override fun getCount() = dataList.size

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val item = getItem(position)

            // A recycled view is reused only when its recorded layout matches the item's; for
            // example, a section header view offered for a method row fails the check, so a new
            // view is inflated and tagged.
            val view = convertView
                ?.takeIf { it.getTag(keyViewType) == item.layoutId }
                ?: layoutInflater.inflate(item.layoutId, parent, false)
                    .apply { setTag(keyViewType, item.layoutId) }

            when (item) {
                is ListItem.Section -> {
                    // Section layouts must have a TextView as their root, or this cast throws.
                    view as TextView
                    view.setText(item.textRes)
                }

                is ListItem.Divider -> {}
                is ListItem.MethodItem -> {
                    view.getView<TextView>(R.id.tv_name).text = item.name
                    view.getView<CheckBox>(R.id.cb_select).apply {
                        // Ticking goes through the view model rather than this box, so the checked
                        // state follows the next listData emission.
                        isChecked = item == selectedItem
                        setOnClickListener {
                            viewModel.onItemClicked(item)
                        }
                    }
                    // The whole row also selects the item, not only the check box.
                    view.setOnClickListener { viewModel.onItemClicked(item) }

                    // Only Wi-Fi rows fill in the address text.
                    if (item is ListItem.WifiItem)
                        view.getView<TextView>(R.id.tv_address).text = item.address
                }

                ListItem.RemoteLocationSelection -> {
                    // Tapping this row opens the map picker for choosing a remote location.
                    view.setOnClickListener { showMapPicker() }
                }

                ListItem.ItemDivider -> {
                }
            }

            return view
        }
    }
}
