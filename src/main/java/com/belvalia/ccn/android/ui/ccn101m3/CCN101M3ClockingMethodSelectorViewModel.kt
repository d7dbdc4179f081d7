/*
 * Holds the rows of a clocking-method selector page and the currently selected row, and publishes
 * both as one LiveData pair. bind loads the clock config and all methods from the repository once,
 * and asks finishPage to close the page when no config exists. onItemClicked and onMapPickerResult
 * work from the last published pair, so they do nothing until bind has published a list.
 */
package com.belvalia.ccn.android.ui.ccn101m3

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvalia.bdd.R
import com.belvalia.map.MapPickerResult
import com.ralvovo.ama.CoreApplication
import com.ralvovo.ama.data.GeoPoint
import com.ralvovo.ama.util.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class CCN101M3ClockingMethodSelectorViewModel : ViewModel() {

    private val logger: Logger by lazy { LoggerFactory.getLogger(CCN101M3ClockingMethodSelectorViewModel::class.java) }
    private val context: Context by lazy { CoreApplication.getInstance() }
    private val repo: CCN101M3ClockingMethodsRepository by lazy(CCN101M3ClockingMethodSelectorViewModelRepositoryFactory)

    /**
     * Every row kind carries the layout resource id used to show it, so one adapter can pick a row
     * layout from the item alone.
     */
    sealed class ListItem(val layoutId: Int) {

        object WifiSection : Section(R.string.ccn_system_5_separator_wifiList)
        object GPSSection : Section(R.string.ccn_system_5_separator_gpsList)
        object FaceDoSection : Section(R.string.ccn_system_5_separator_faceDoList)
        object RemoteClockSection : Section(R.string.ccn_system_5_separator_remoteClock)
        object Divider : ListItem(R.layout.divider_transparent_8dp)
        object ItemDivider : ListItem(R.layout.divider_white_1dp_width_56dp)
        object RemoteLocationSelection : ListItem(R.layout.ccn_101m3_clocking_methods_item_select_remote_location)
        open class Section(val textRes: Int) : ListItem(R.layout.ccn_101m3_clocking_methods_item_section)
        open class MethodItem(val id: Int, var name: String, layoutId: Int) : ListItem(layoutId)
        class WifiItem(id: Int, name: String, val address: String) : MethodItem(id, name, R.layout.ccn_101m3_clocking_methods_item_wifi_selection)
        class GPSItem(id: Int, name: String, var geoPoint: GeoPoint) : MethodItem(id, name, R.layout.ccn_101m3_clocking_methods_item_gps_selection)
        class FaceDoItem(id: Int, name: String) : MethodItem(id, name, R.layout.ccn_101m3_clocking_methods_item_face_do_selection)
        // The id is always -1, and onMapPickerResult keeps at most one such row by updating the
        // first one it finds.
        class RemoteClockItem(name: String, var geoPoint: GeoPoint) : MethodItem(-1, name, R.layout.ccn_101m3_clocking_methods_item_gps_remote_selection)
    }

    // outcome
    private val _listData = MutableLiveData<Pair<List<ListItem>, ListItem?>>()
    /**
     * The first element is the ordered rows; the second is the selected row, or null when nothing
     * is selected.
     */
    val listData: LiveData<Pair<List<ListItem>, ListItem?>> = _listData

    private val _finishPage = SingleLiveEvent<Boolean>()
    val finishPage: LiveData<Boolean> = _finishPage

    // intent
    fun bind(tid: String, preSelectedMethod: SelectedClockingMethod?) {
        viewModelScope.launch {
            prepareListData(tid, preSelectedMethod)
        }
    }

    fun onItemClicked(listItem: ListItem) {
        viewModelScope.launch {
            val lastPair = listData.value ?: return@launch
            val items = lastPair.first
            // MethodItem subclasses do not override equals, so this matches the very same
            // instance, and clicks on rows from an older list are ignored.
            if (items.contains(listItem)) {
                _listData.value = Pair(items, listItem)
            }
        }
    }

    fun onMapPickerResult(mapResult: MapPickerResult) {
        viewModelScope.launch {
            val lastPair = listData.value ?: return@launch
            val items = lastPair.first.toMutableList()

            val existingItem = items.filterIsInstance<ListItem.RemoteClockItem>().firstOrNull()
            // update if already existed
            val finalItem = if (existingItem != null) {
                // The row is changed in place, and the same object stays in the copied list, so
                // re-publishing below is what lets observers see the new name and point.
                existingItem.name = mapResult.style2String
                existingItem.geoPoint = GeoPoint(mapResult.lat, mapResult.lng)
                existingItem
            } else {
                val newItem = ListItem.RemoteClockItem(mapResult.style2String, GeoPoint(mapResult.lat, mapResult.lng))
                // The new row goes just before the "select remote location" row: if that row sits
                // at index 5, the new row takes 5 and the selection row moves to 6.
                val currentIndex = items.indexOf(ListItem.RemoteLocationSelection)
                if (currentIndex >= 0) {
                    items.add(currentIndex, newItem)
                }
                newItem
            }

            _listData.value = Pair(items, finalItem)
        }
    }

    // private
    private suspend fun prepareListData(tid: String, preSelectedMethod: SelectedClockingMethod?) {
        // Only the first emission of each repository flow is used, so later updates do not rebuild
        // the list.
        val clockCfg = repo.getClockCfg(tid).first()
        if (clockCfg == null) {
            // no clock config: close the page
            _finishPage.value = true
            return
        }

        val items: MutableList<ListItem> = mutableListOf()

        // The builder runs on Dispatchers.Default and may set the selection there, and this
        // coroutine reads it after withContext returns.
        val currentItem = AtomicReference<ListItem?>()

        repo.queryAllClockingMethods(tid).first().apply {
            withContext(Dispatchers.Default) {
                // this@apply is the query result and the trailing this is the withContext scope;
                // items and currentItem are filled in place.
                CCN101M3ClockingMethodSelectorViewModelBuildListItemsBlock(this@apply, items, preSelectedMethod, currentItem, clockCfg)(this)
            }
        }
        // withContext has returned, so this runs on the viewModelScope dispatcher, which is the
        // main thread, where setting value is allowed.
        _listData.value = Pair(items, currentItem.get())
    }
}
