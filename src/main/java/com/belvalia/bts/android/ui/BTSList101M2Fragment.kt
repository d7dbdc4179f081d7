/*
 * Shows the timesheet entries for one selected date, with the data and date state held in
 * BTSList101M2ViewModel. setViews connects the date controls to the view model and observes its
 * LiveData for the date text, total hours, list page, reload signal and date-picker requests. The
 * inherited list code calls queryListDataBG, which only asks the view model to load, so results
 * come back through the listData observer. Rows open an update page on click and offer delete on
 * long press, keeping the chosen entry in deletingItem until onConfirmDelete runs.
 * onActivityResult reads the extras that afterTimesheetPosted writes and either jumps to a date,
 * opens a dialog page or shows a message, reloading only when none of these happened.
 */
package com.belvalia.bts.android.ui

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.DatePicker
import android.widget.TextView
import android.widget.TimePicker

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels

import com.belvalia.bdd.R
import com.belvalia.bts.android.data.AlertTypeEnum
import com.belvalia.bts.android.data.TimesheetEbo
import com.belvalia.bts.android.data.TimesheetQueryBean
import com.belvalia.bts.android.ui.list101m2.BTSList101M2ViewModel
import com.cydador.bdd.android.util.goNextPage
import com.ralvovo.ama.data.CalDate
import com.ralvovo.ama.data.Ids
import com.ralvovo.ama.data.Page
import com.ralvovo.ama.util.ErrorMessageUtil
import com.ralvovo.ama.util.ErrorMessageUtil_
import com.ralvovo.ama.util.RequestCodeStore
import com.ralvovo.ama.util.getView
import com.ralvovo.ama.util.isNotNullOrBlank
import com.ralvovo.ama.util.runOnceInTime
import com.ralvovo.ama.util.show
import com.ralvovo.ama.util.toString
import com.ralvovo.ama.widget.datepicker.DatePickUtil

import java.util.Calendar

open class BTSList101M2Fragment : BTSList101M2CoreFragment() {
    private val viewModel: BTSList101M2ViewModel by viewModels()
    /**
     * Lazy, so the instance is built from context on first use rather than when the fragment
     * object is constructed.
     */
    private val errorMessageUtil: ErrorMessageUtil by lazy { ErrorMessageUtil_.getInstance_(context) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setViews(view)
    }

    private fun setViews(rootView: View) {
        val tvSelectedDate = rootView.findViewById<TextView>(R.id.tv_selectedDate)
        val btPrevious = rootView.findViewById<View>(R.id.bt_previousDate)
        val btNext = rootView.findViewById<View>(R.id.bt_nextDate)
        val tvTotalHours = rootView.findViewById<TextView>(R.id.tv_totalHours)
        tvSelectedDate.setOnClickListener { viewModel.onDateClicked() }
        btPrevious.setOnClickListener { viewModel.goPreviousDate() }
        btNext.setOnClickListener { viewModel.goNextDate() }
        viewModel.dateString.observe(viewLifecycleOwner) { date ->
            tvSelectedDate.text = date
        }
        viewModel.totalHoursString.observe(viewLifecycleOwner) { new ->
            tvTotalHours.text = new
        }
        // A null page is ignored; only a non-null page is passed to onReloadSuccess.
        viewModel.listData.observe(viewLifecycleOwner) { page ->
            if (page == null) {
                return@observe
            } else {
                onReloadSuccess(page)
            }
        }
        viewModel.loadPage.observe(viewLifecycleOwner) { reload() }
        viewModel.showDatePicker.observe(viewLifecycleOwner) { setValue ->
            showDatePicker(setValue)
        }
        // Called last, after every observer above is registered.
        viewModel.init()
    }

    override fun launchCreatePage() {
        // Navigation happens only when the query page defines a create button with a next page;
        // otherwise the call does nothing. The create page receives the currently selected date.
        val createButtonNextPageId = queryPage?.createButton?.nextPage?.pageId
        if (createButtonNextPageId != null) {
            cgContext.goToNextPage(this, appMeta.appCode, createButtonNextPageId,
                    BTSCreate101M4Fragment.buildIntent(viewModel.selectedDate),
                    0
            )
        }
    }

    private fun showDatePicker(date: Calendar) {
        val callback = object : DatePickUtil.DatePickerCallback {
            override fun pickDone(datePicker: DatePicker, timePicker: TimePicker) {
                // getInstance keeps the current time of day, and set replaces only year, month and
                // day. DatePicker months are 0-based like Calendar's, so picking March 5 sets
                // month 2 with no conversion.
                val calendar = Calendar.getInstance()
                calendar.set(datePicker.year, datePicker.month, datePicker.dayOfMonth)
                viewModel.goSpecifiedDate(calendar)
            }

            override fun clear() {}
        }
        // The picker opens on the date supplied by the view model, and clearing it has no effect.
        DatePickUtil.Builder(requireActivity()).setDefaultDate(date.time).setCallback(callback).show()
    }

    override fun setListDivider() {
        pdrListView?.apply {
            setHeaderDividersEnabled(false)
            setFooterDividersEnabled(false)
            divider = ContextCompat.getDrawable(requireContext(), R.drawable.divider_start_white_16dp)
        }
    }

    /**
     * Returns null because loading is handed to the view model; the page arrives later through the
     * listData observer, not through this return value.
     */
    override fun queryListDataBG(qb: TimesheetQueryBean?, ids: Ids?): Page<TimesheetEbo>? {
        viewModel.loadData(qb, ids)
        return null
    }

    override fun onCreateNewAdapter(data: Page<TimesheetEbo>): ArrayAdapter<TimesheetEbo> {
        return object : ArrayAdapter<TimesheetEbo>(requireContext(), 0, data.list) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                var convertView = convertView
                val ebo = getItem(position)
                // Rows are recycled, and a new one is inflated only when no convertView is given.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.bts_list101m2_item_view, parent, false)!!
                }
                with(convertView) {
                    (convertView.getView<TextView>(R.id.tv_projectName)).text = ebo?.projectEbo?.prjName
                    (convertView.getView<TextView>(R.id.tv_parentProjectName)).run {
                        text = ebo?.projectEbo?.parentPrjName
                        // The parent project line is shown only when its name is non-blank.
                        show(text.isNotNullOrBlank())
                    }
                    (convertView.getView<TextView>(R.id.tv_time)).text = ebo?.totalHours?.toString(2)
                    setOnClickListener {
                        // A click opens the "Update101M5" page with this entry; a null item does
                        // nothing.
                        if (ebo != null) this@BTSList101M2Fragment.goNextPage(appMeta.appCode, "Update101M5", ebo)
                    }
                    setOnLongClickListener {
                        if (ebo != null) {
                            onItemLongClick(ebo)
                        }
                        // Always returns true, so the long press counts as consumed even when the
                        // item is null.
                        true
                    }
                }
                return convertView
            }
        }
    }

    /**
     * Holds the entry picked for deletion between the options dialog and onConfirmDelete; it is
     * not cleared afterwards.
     */
    private var deletingItem: TimesheetEbo? = null
    private fun onItemLongClick(item: TimesheetEbo) {
        val builder = AlertDialog.Builder(requireContext(), R.style.Theme_AppCompat_Light_Dialog)
        // There is only one option, so index 0 is the delete choice.
        val options = arrayOf<CharSequence>(getString(R.string.abs_system_button_delete))
        builder.setItems(options) { dialog: DialogInterface, i: Int ->
            if (i == 0) {
                deletingItem = item
                showDeleteDialog()
            }
        }
        builder.show()
    }

    override fun onConfirmDelete() {
        // Returns without doing anything if no entry was picked.
        val item = deletingItem ?: return
        val ids = Ids().tid(cgContext.tenantId)
        viewModel.deleteTimesheet(item, ids)
    }

    override fun enableSearch() = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Guarded by runOnceInTime, using a key built from the class name and a value of 500.
        runOnceInTime(this::class.simpleName + "_onActivityResult", 500) {
            // Set by each branch that already moves to a date, opens a page or shows a message. A
            // plain reload runs only when none of them did.
            var skipRefresh = false
            if (resultCode == Activity.RESULT_OK && data != null) {
                (data.getSerializableExtra(EXTRA_TIMESHEET_DATE) as? CalDate)?.let { date ->
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = date.time
                    viewModel.goSpecifiedDate(calendar, true)
                    skipRefresh = true
                }

                (data.getSerializableExtra(EXTRA_ADD_MARK_DATA) as? TimesheetEbo)?.let {
                    goNextPage(appMeta.appCode,
                            "ApiDialog101M30", it)
                    skipRefresh = true
                }
                // Uses let without a safe call, so msg may be null; isNotNullOrBlank screens out
                // both null and blank messages.
                data.getStringExtra(EXTRA_ALERT_MESSAGE).let { msg ->
                    if (msg.isNotNullOrBlank()) {
                        errorMessageUtil.showADialogNoTrack(context, msg)
                        skipRefresh = true
                    }
                }
            }

            // Checked apart from the RESULT_OK block. For created or updated results, the list
            // jumps to the saved entry's date. For example, an entry saved for the 12th switches
            // the list to the 12th instead of reloading the current day.
            when (resultCode) {
                RequestCodeStore.RESULT_ENTITY_CREATED, RequestCodeStore.RESULT_ENTITY_UPDATED -> {
                    val resultData = data?.getSerializableExtra("RESULT_EBO") as? TimesheetEbo
                    if (resultData != null) {
                        val calendar = Calendar.getInstance()
                        calendar.timeInMillis = resultData.timesheetDate.time
                        viewModel.goSpecifiedDate(calendar, true)
                        skipRefresh = true
                    }

                }
            }

            if (!skipRefresh) {
                viewModel.reload()
            }
        }
    }

    companion object {
        private const val EXTRA_TIMESHEET_DATE = "EXTRA_TIMESHEET_DATE"
        private const val EXTRA_ADD_MARK_DATA = "EXTRA_ADD_MARK_DATA"
        private const val EXTRA_ALERT_MESSAGE = "EXTRA_ALERT_MESSAGE"

        /**
         * Returns false and leaves the activity alone when newEbo is null. Otherwise it always
         * puts the date, plus either the alert message or the whole entry depending on alertType,
         * sets RESULT_OK and finishes. For example, AlertMsg makes onActivityResult move to that
         * date and also show the message.
         */
        fun afterTimesheetPosted(activity: Activity, newEbo: TimesheetEbo?): Boolean {
            if (newEbo != null) {
                val data = Intent().putExtra(EXTRA_TIMESHEET_DATE, newEbo.timesheetDate)
                when (newEbo.alertType) {
                    AlertTypeEnum.AlertMsg -> data.putExtra(EXTRA_ALERT_MESSAGE, newEbo.alertMsg)
                    AlertTypeEnum.AddRemark -> data.putExtra(EXTRA_ADD_MARK_DATA, newEbo)
                    else -> {
                    }
                }
                activity.setResult(Activity.RESULT_OK, data)
                activity.finish()
                return true
            }
            return false
        }
    }
}
