/*
 * Holds the state for a one-day timesheet list. selectedDate is the shared state: the
 * date-changing methods replace it, refresh the title in dateString and raise the loadPage signal.
 * loadPage only signals; the fetch itself happens in loadData, which writes selectedDate into the
 * query bean, takes one result from BTSRepository, and publishes the page with its summed hours.
 * Successful deletes and reload() also raise the signal, and onDateClicked passes the current date
 * to showDatePicker.
 */
package com.belvalia.bts.android.ui.list101m2

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belvalia.bdd.R
import com.belvalia.bts.android.data.TimesheetEbo
import com.belvalia.bts.android.data.TimesheetQueryBean
import com.belvalia.bts.android.ui.repo.BTSRepository
import com.ralvovo.ama.CoreApplication
import com.ralvovo.ama.data.CalDate
import com.ralvovo.ama.data.Ids
import com.ralvovo.ama.data.Page
import com.ralvovo.ama.util.DateUtil
import com.ralvovo.ama.util.toString

import java.math.BigDecimal
import java.util.Calendar

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class BTSList101M2ViewModel : ViewModel() {
    internal val context: Context by lazy { CoreApplication.getInstance() }

    internal val _dateString = MutableLiveData<String>()
    val dateString: LiveData<String> = _dateString

    internal val _totalHoursString = MutableLiveData<String>()
    val totalHoursString: LiveData<String> = _totalHoursString

    private val _showDatePicker = MutableLiveData<Calendar>()
    val showDatePicker: LiveData<Calendar> = _showDatePicker

    internal val _reloadPage = MutableLiveData<Boolean>()
    val loadPage: LiveData<Boolean> = _reloadPage

    internal val _listData = MutableLiveData<Page<TimesheetEbo>>()
    val listData: LiveData<Page<TimesheetEbo>> = _listData

    internal val repo = BTSRepository()

    /**
     * Starts at the current time. goNextDate and goPreviousDate shift a clone, so this instance
     * stays as it is until changeDate accepts the new date.
     */
    var selectedDate = Calendar.getInstance()
        private set

    fun init() {
        viewModelScope.launch {
            // Only the title is set here, and no data is requested.
            _dateString.value = toCalendarDateSelectorTitle(selectedDate)
        }
    }

    fun loadData(qb: TimesheetQueryBean?, ids: Ids?) {
        viewModelScope.launch {
            // A null query bean goes to the repository without a date.
            qb?.apply {
                timesheetDate = CalDate(selectedDate.timeInMillis)
            }

            val apiResult =
                repo.queryList101M2Data(qb, ids).first()

            if (apiResult.isSuccess) {
                val entity = apiResult.entity
                _listData.value = entity

                // A null totalHours counts as zero. For example, 1.5, null and 2 sum to 3.5, and
                // an empty page gives zero.
                val sum =
                    entity.list.map { it.totalHours ?: BigDecimal.ZERO }.fold(BigDecimal.valueOf(0))
                    { total, next -> total.add(next) }

                _totalHoursString.value = sum.toString(2) + context.getString(R.string.abs_system_time_hour)
            } else {
                // On failure the list becomes null, but totalHoursString keeps its previous value.
                _listData.value = null
            }
        }
    }

    fun deleteTimesheet(ebo: TimesheetEbo, ids: Ids) {
        viewModelScope.launch {
            val apiResult =
                repo.deleteFromList(ebo, ids).first()

            if (apiResult.isSuccess) {
                // Nothing is emitted for a failed delete.
                _reloadPage.value = true
            }
        }
    }

    fun onDateClicked() {
        viewModelScope.launch {
            _showDatePicker.value = selectedDate
        }
    }

    fun goSpecifiedDate(newDate: Calendar, forceRefresh: Boolean = false) {
        changeDate(newDate, forceRefresh)
    }

    fun goNextDate() {
        // Calendar.add carries across month and year ends.
        var tmp = selectedDate.clone() as Calendar
        tmp.add(Calendar.DATE, 1)
        changeDate(tmp)
    }

    fun goPreviousDate() {
        var tmp = selectedDate.clone() as Calendar
        tmp.add(Calendar.DATE, -1)
        changeDate(tmp)
    }

    /**
     * 重新載入資料
     */
    fun reload() {
        viewModelScope.launch {
            _reloadPage.value = true
        }
    }

    private fun changeDate(newDate: Calendar, forceRefresh: Boolean = false) {
        viewModelScope.launch {
            // 如果日期沒變，就不 reload data
            if (!forceRefresh && CalDate(selectedDate.timeInMillis) == CalDate(newDate.timeInMillis)) {
                return@launch
            }
            selectedDate = newDate
            _dateString.value = toCalendarDateSelectorTitle(selectedDate)
            _reloadPage.value = true
        }
    }

    internal fun toCalendarDateSelectorTitle(calendar: Calendar): String {
        // A difference of 0 from today adds the today label and 1 adds the yesterday label. Any
        // other value leaves the formatted date unlabelled.
        val differentDay = DateUtil.differentDays(calendar.time, CalDate())
        var formatedDate = DateUtil.getFormatedTime(
            context, calendar.time,
            DateUtil.TIME_FORMAT_3
        )

        when (differentDay) {
            0 -> formatedDate +=
                " (" + context.getString(R.string.abs_system_common_separator_today) + ")"
            1 -> formatedDate +=
                " (" + context.getString(R.string.abs_system_common_separator_yesterday) + ")"
        }

        return formatedDate
    }
}
