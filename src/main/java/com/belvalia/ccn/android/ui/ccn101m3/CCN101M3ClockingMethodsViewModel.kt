/*
 * Backs a clocking-methods screen. It exposes the list rows as LiveData plus a finishPage event,
 * and runs all of its work as coroutines in viewModelScope. load first collects the repository's
 * listConfig flow for the tid and then builds the rows through prepareListData, while
 * loadFromCache only builds the rows. The policy updates write through the repository and, only
 * when it reports true, rewrite the current rows with a mapper. Adding a GPS point instead
 * rebuilds the whole list.
 */
package com.belvalia.ccn.android.ui.ccn101m3

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.belvalia.ccn.android.data.LocationEnum
import com.belvalia.ccn.android.data.WifiCheckPolicyEnum
import com.belvalia.map.MapPickerResult
import com.cydador.acc.android.ui.viewModel.BaseProgressViewModel
import com.ralvovo.ama.CoreApplication
import com.ralvovo.ama.data.GeoPoint
import com.ralvovo.ama.util.SingleLiveEvent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class CCN101M3ClockingMethodsViewModel : BaseProgressViewModel() {
    private val _itemList = MutableLiveData<List<ListItem>>()
    val itemList: LiveData<List<ListItem>>
        get() = _itemList

    /**
     * Set to true when no clock configuration exists for the tid, signalling the screen to close
     * instead of showing rows.
     */
    private val _finishPage = SingleLiveEvent<Boolean>()
    val finishPage:LiveData<Boolean>
        get() = _finishPage
    internal var editable = false
    internal val logger: Logger by lazy { LoggerFactory.getLogger(CCN101M3ClockingMethodsViewModel::class.java) }
    internal val context : Context by lazy { CoreApplication.getInstance() }
    internal val repo: CCN101M3ClockingMethodsRepository by lazy(CCN101M3ClockingMethodsViewModelRepositoryFactory)
    @OptIn(InternalCoroutinesApi::class)
    fun load(tid: String, editable: Boolean) {
        viewModelScope.launchProgress {
            // Assigned inside the launched coroutine, so editable keeps its previous value until
            // this block starts running.
            this@CCN101M3ClockingMethodsViewModel.editable = editable
            // collect suspends until the flow completes and hands each value to a collector that
            // ignores it, so prepareListData runs only after the whole flow has finished.
            repo.listConfig(tid).collect(CCN101M3ClockingMethodsViewModelDiscardResultCollector())
            prepareListData(tid)
        }
    }

    fun loadFromCache(tid: String) {
        viewModelScope.launch {
            prepareListData(tid)
        }
    }

    internal suspend fun prepareListData(tid: String) {
        // Only the first emission is read; a null config ends the page and skips building the
        // list.
        val clockCfg = repo.getClockCfg(tid).first()
        if (clockCfg == null) {
            _finishPage.value = true
            return
        }
        val clockingMethods = mutableListOf<ListItem>()
        val allClockingMethodList = repo.queryAllClockingMethods(tid).first()
        // The block fills clockingMethods on a background dispatcher; _itemList is assigned only
        // after withContext returns to the launching dispatcher.
        withContext(
            Dispatchers.Default,
            CCN101M3ClockingMethodsViewModelBuildListItemsBlock(clockingMethods, clockCfg, this, allClockingMethodList, tid)
        )
        _itemList.value = clockingMethods

    }

    fun removeClockingMethod(tid: String, item: ListItem) {
        viewModelScope.launchProgress(CCN101M3ClockingMethodsViewModelRemoveMethodAndReloadTask(item, this, tid))
    }

    fun updateClockOutsidePolicy(tid: String, newSelection: LocationEnum) {
        viewModelScope.launchProgress {
            // A false result leaves the displayed rows unchanged.
            if (repo.updateClockOutsidePolicy(tid , newSelection).first()) {
                updateListItem(CCN101M3ClockingMethodsViewModelApplyOutsidePolicyMapper(newSelection, this@CCN101M3ClockingMethodsViewModel))
            }
        }
    }

    fun updateWifiMatchPolicy(tid: String, newSelection: WifiCheckPolicyEnum) {
        viewModelScope.launchProgress {
            if (repo.updateWifiMatchPolicy(tid, newSelection).first()) {
                updateListItem(CCN101M3ClockingMethodsViewModelApplyWifiMatchPolicyMapper(newSelection, this@CCN101M3ClockingMethodsViewModel))
            }
        }
    }

    fun updateGPSPolicy(tid: String, distance: Int) {
        viewModelScope.launchProgress {
            if (repo.updateGPSPolicy(tid, distance).first()) {
                updateListItem(CCN101M3ClockingMethodsViewModelApplyGpsDistanceMapper(distance))
            }
        }
    }

    fun addGPSMethod(tid: String, result: MapPickerResult) {
        viewModelScope.launchProgress {
            // GeoPoint is built with the longitude before the latitude.
            if (repo.addGPSMethod(tid, GeoPoint(result.lng, result.lat), result.style2String).first()) {
                prepareListData(tid)
            }
        }
    }

    private fun updateListItem(listItem: (List<ListItem>) -> List<ListItem> ) {
        // If no list has been published yet, the update is dropped rather than creating a new
        // list.
        val itemList = _itemList.value ?: return
        _itemList.value = listItem(itemList)
    }

}
