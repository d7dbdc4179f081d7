/*
 * Provides a test screen that resets an employee's punch record for a chosen day and submits
 * clock-in or clock-out punches for the current domain. onViewCreated stores the root view and
 * binds the buttons through setViews. If no employee oid is known for the current domain, it
 * starts a load task and binds the views again when that task finishes. In-office punches go
 * through a picker of the Wi-Fi and GPS configs cached for the domain. Out-of-office punches store
 * punchType, open a map picker, and continue in onActivityResult with a remark dialog and then a
 * time picker. Requests are sent asynchronously through CCN102MRsc, tagged with the current domain
 * id as tid.
 */
package com.cydador.bdd.android.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import android.widget.TimePicker
import androidx.fragment.app.Fragment
import com.belvalia.bdd.R
import com.belvalia.call.OnSingleSelectListViewCallback
import com.belvalia.call.SingleSelectListView
import com.belvalia.ccn.android.data.ClockPunchReqEbo
import com.belvalia.ccn.android.data.ClockPunchReqPunchAtReqPunchTimeArgData
import com.belvalia.ccn.android.data.ClockPunchReqResetPunchRecordArgData
import com.belvalia.ccn.android.data.PunchPlaceEnum
import com.belvalia.ccn.android.data.PunchTypeEnum
import com.belvalia.ccn.android.resource.CCN102MRsc
import com.belvalia.map.ActivityWrapper
import com.belvalia.map.LocationServiceProvider
import com.belvalia.map.MapPickerResult
import com.cydador.bdd.android.data.cache.GpsCfg
import com.cydador.bdd.android.data.cache.GpsCfgDao
import com.cydador.bdd.android.data.cache.GpsCfgDao_
import com.cydador.bdd.android.data.cache.WifiCfg
import com.cydador.bdd.android.data.cache.WifiCfgDao
import com.cydador.bdd.android.data.cache.WifiCfgDao_
import com.cydador.bdd.android.util.DialogHelper
import com.cydador.bdd.android.util.UiUtils
import com.ralvovo.ama.data.CalDate
import com.ralvovo.ama.data.DialogTypeEnum
import com.ralvovo.ama.data.GeoPoint
import com.ralvovo.ama.data.Ids
import com.ralvovo.ama.data.MacAddress
import com.ralvovo.ama.http.RestRscHolder
import com.ralvovo.ama.ui.ActivityRegistered
import com.ralvovo.ama.util.MessageUtil
import com.ralvovo.ama.util.MessageUtil_
import com.ralvovo.ama.util.RequestCodeStore
import com.ralvovo.ama.util.SkyMobileSetting
import com.ralvovo.ama.util.SkyMobileSetting_
import com.ralvovo.ama.util.disableInAShortTime
import com.ralvovo.ama.util.startLongTermTask
import com.ralvovo.ama.util.warn
import com.ralvovo.ama.widget.datepicker.DatePickUtil
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Date

/**
 * Result handling lives in the separate callback classes created here; this fragment only builds
 * the requests and the dialogs.
 */
open class TestCCNClockFragment : Fragment(), ActivityRegistered {

    internal val logger: Logger by lazy { LoggerFactory.getLogger(TestCCNClockFragment::class.java) }
    private lateinit var rootView: View

    /**
     * These values are shared by every instance. myEmpOid counts only while empDid equals the
     * current domain id, so after a domain switch a stale oid is hidden rather than reused.
     */
    companion object {
        var empDid: String? = null
        var myEmpOid = -1
    }

    /**
     * These lazies capture context on first access, so they must first be read while the fragment
     * is attached.
     */
    private val setting: SkyMobileSetting by lazy { SkyMobileSetting_.getInstance_(context) }
    private val wifiCfgDao: WifiCfgDao by lazy { WifiCfgDao_.getInstance_(context) }
    private val gpsCfgDao: GpsCfgDao by lazy { GpsCfgDao_.getInstance_(context) }

    /**
     * Each getter runs findViewById on every access, and rootView must be assigned in
     * onViewCreated before any of them is read.
     */
    private val tvEmpOid: TextView get() = rootView.findViewById(R.id.et_empOid) as TextView
    private val btResetCCNClock: View get() = rootView.findViewById<View>(R.id.bt_resetCCNClock)
    private val btClockInWithinOffice: View get() = rootView.findViewById<View>(R.id.bt_clockInWithinOffice)
    private val btClockOutWithinOffice: View get() = rootView.findViewById<View>(R.id.bt_clockOutWithinOffice)
    private val btClockInOutsideOffice: View get() = rootView.findViewById<View>(R.id.bt_clockInOutsideOffice)
    private val btClockOutOutsideOffice: View get() = rootView.findViewById<View>(R.id.bt_clockOutOutsideOffice)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_test_ccn_clock, container, false)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // rootView has to be set before setViews, because the view getters read it.
        rootView = view
        activity?.actionBar?.title = "Test CCN Clock"
        setViews()
        // The domain id is captured before the task starts. The completion block rebinds the views
        // so the label can show an oid loaded by the task.
        if (!hasEmpOid) {
            val did = currentDid
            startLongTermTask(TestCCNClockFragmentLoadClockCfgTask(did)) {
                setViews()
            }
        }
    }

    private fun setViews() {
        // For example, with myEmpOid 42, empDid "A" and current domain "A", the label reads
        // "EmpOid: 42". With a different domain it reads "EmpOid: " with an empty value.
        val empOid = if (hasEmpOid) currentEmpOid else ""
        tvEmpOid.text = "EmpOid: ${empOid}"

        btResetCCNClock.setOnClickListener {
            // The button is disabled briefly so that a double tap does not open two pickers.
            it.disableInAShortTime()
            showDateSelector(TestCCNClockFragmentResetDateCallback(this))
        }
        btClockInWithinOffice.setOnClickListener {
            it.disableInAShortTime()
            showClockMethodSelector(tid = currentDid, callback = TestCCNClockFragmentInOfficeClockInCallback(this))
        }
        btClockOutWithinOffice.setOnClickListener {
            it.disableInAShortTime()
            showClockMethodSelector(tid = currentDid, callback = TestCCNClockFragmentInOfficeClockOutCallback(this))
        }
        btClockInOutsideOffice.setOnClickListener {
            it.disableInAShortTime()
            // The choice is kept in a field because the map picker result only comes back later
            // through onActivityResult.
            punchType = PunchTypeEnum.ClockIn
            LocationServiceProvider.startMapPicker(ActivityWrapper(this), RequestCodeStore.PLACE_PICKER)
        }
        btClockOutOutsideOffice.setOnClickListener {
            it.disableInAShortTime()
            punchType = PunchTypeEnum.ClockOut
            LocationServiceProvider.startMapPicker(ActivityWrapper(this), RequestCodeStore.PLACE_PICKER)
        }
    }

    /**
     * Only the hour and minute are replaced on a Calendar for the current moment, so the date is
     * today and seconds and millis stay as they are. Picking 9:05 at 14:32:17 gives today
     * 09:05:17.
     */
    internal fun showClockTimeSelector(callback: (Long) -> Unit) {
        DatePickUtil.Builder(requireActivity())
            .enableDatePicker(false).enableTimePicker(true)
            .setCallback(object : DatePickUtil.DatePickerCallback {
                override fun pickDone(datePicker: DatePicker?, timePicker: TimePicker) {
                    logger.debug("on clock time selected, time: ${timePicker.currentHour}:${timePicker.currentMinute}")
                    val cal = Calendar.getInstance()
                    cal.set(Calendar.HOUR_OF_DAY, timePicker.currentHour)
                    cal.set(Calendar.MINUTE, timePicker.currentMinute)
                    callback(cal.timeInMillis)
                }

                override fun clear() {

                }
            }).show()
    }

    /**
     * Setting the maximum date to now keeps future days out of the reset picker.
     */
    private fun showDateSelector(callback: (Calendar) -> Unit) {
        DatePickUtil.Builder(requireActivity())
            .setMaxDate(Date()).setCallback(TestCCNClockFragmentDatePickerCallback(callback)).show()
    }

    private val currentDid: String
        get() = setting.currentDomainId

    /**
     * Both conditions must hold: a positive oid, and an oid that belongs to the current domain.
     */
    private val hasEmpOid: Boolean
        get() = myEmpOid > 0 && empDid == currentDid

    internal val currentEmpOid: Int
        get() = if (hasEmpOid) myEmpOid else -1

    internal fun doResetClock(empOid: Int, time: Long) {
        // Zero and negative oids, including the -1 that currentEmpOid returns when no oid is
        // known, stop here with a toast and no request.
        if (empOid <= 0) {
            MessageUtil.showToastNoTrack(activity, "empOid should not be empty or 0")
            return
        }

        // The millis are turned into a CalDate, which is sent as the day whose punch record is
        // reset.
        val date = CalDate(time)
        logger.debug("Reset date: $date, milli: $time")

        val data = ClockPunchReqResetPunchRecordArgData()
        data.empOid = empOid
        data.punchDay = date

        val ids = Ids().tid(currentDid)
        RestRscHolder.getObjectMap(CCN102MRsc::class.java)
            .resetPunchRecordAsync(data, ids, TestCCNClockFragmentResetClockCallback(this))
    }

    /**
     * Wi-Fi configs come first in the list, then GPS configs. Each query sits in its own try, so a
     * failing query is only logged and the other still contributes its entries. An empty list
     * shows a toast and opens no dialog.
     */
    private fun showClockMethodSelector(tid: String, callback: (Any) -> Unit) {
        val clockMethods = mutableListOf<Any>()
        try {
            clockMethods.addAll(wifiCfgDao.queryWifiCfgByTid(tid))
        } catch (e: Exception) {
            logger.warn(e)
        }
        try {
            clockMethods.addAll(gpsCfgDao.queryGpsCfgByTid(tid))
        } catch (e: Exception) {
            logger.warn(e)
        }

        if (clockMethods.isEmpty()) {
            MessageUtil_.getInstance_(activity).showAToastNoTrack(activity, "No clock method found")
            logger.warn("No clock method found")
            return
        }
        // The labels keep the same indexes as clockMethods, so a selected list position maps
        // straight back to its config.
        val contents = clockMethods.map {
            when (it) {
                is WifiCfg -> it.wifiPoint
                is GpsCfg -> it.gpsPlace
                else -> ""
            }
        }

        val selectListener = object : OnSingleSelectListViewCallback {
            override fun onItemSelected(position: Int) {
                // The dialog is reached through a weak reference, so the fragment does not keep it
                // alive after it closes.
                clockMethodSelectorDialog?.get()?.dismiss()
                // A position outside the list gives null, and the callback is then skipped.
                val selected = clockMethods.getOrNull(position)
                logger.debug("Selected clock method: " + selected)
                if (selected != null) {
                    callback.invoke(selected)
                }
            }

        }
        val singleSelectListView = SingleSelectListView(requireActivity())
        singleSelectListView.setData(contents, callback = selectListener)
        val dialog = DialogHelper.Builder(requireActivity(), singleSelectListView).setTitle("Clock method select").build()
        clockMethodSelectorDialog = WeakReference(dialog)
        dialog.show()
    }

    /**
     * Only the most recently shown selector dialog is referenced.
     */
    private var clockMethodSelectorDialog: WeakReference<DialogHelper<*>>? = null

    internal fun doPunchAtTime(empOid: Int, place: PunchPlaceEnum,
                               punchType: PunchTypeEnum, clockMethod: Any?, time: Long, remark: String? = null) {
        if (empOid <= 0) {
            MessageUtil.showToastNoTrack(activity, "empOid should not be empty or 0")
            return
        }

        val date = Date(time)
        logger.debug("Punch at time: $date, milli: $time, empOid: $empOid, punchType: $punchType, clockMethod: $clockMethod")

        val data = ClockPunchReqPunchAtReqPunchTimeArgData()
        val ebo = ClockPunchReqEbo()
        ebo.empOid = empOid
        ebo.type = punchType
        ebo.place = place
        // The stored string is read as "lng,lat", and any part that cannot be parsed becomes 0.0.
        // For example, "121.5,25.03" gives GeoPoint(121.5, 25.03).
        if (place == PunchPlaceEnum.InOffice && clockMethod is GpsCfg) {
            val locStr = clockMethod.gpsLocation       //lng, lat
            val locList = locStr.split(",").map { it.toDoubleOrNull() ?: 0.0 }
            ebo.gpsLocation = GeoPoint(locList[0], locList[1])
            ebo.gpsPlace = clockMethod.gpsPlace
        } else if (place == PunchPlaceEnum.InOffice && clockMethod is WifiCfg) {
            ebo.wifiPoint = clockMethod.wifiPoint
            ebo.wifiMac = MacAddress(clockMethod.wifiMac)
        } else if (place == PunchPlaceEnum.OtherCity && clockMethod is MapPickerResult) {
            ebo.gpsLocation = GeoPoint(clockMethod.lng, clockMethod.lat)
            ebo.gpsPlace = clockMethod.style2String
            ebo.remark = remark
            ebo.note = remark
        }
        ebo.reqPunchTime = date
        data.reqEbo = ebo

        val ids = Ids().tid(currentDid)
        RestRscHolder.getObjectMap(CCN102MRsc::class.java)
            .punchAtReqPunchTimeAsync(data, ids, TestCCNClockFragmentPunchAtTimeCallback(this))
    }

    /**
     * This stays null until an outside-office button is pressed. While it is null, a map picker
     * result produces no dialog.
     */
    private var punchType: PunchTypeEnum? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful map picker result is handled. Other request codes and cancelled
        // results are ignored after the super call.
        if (resultCode == Activity.RESULT_OK && requestCode == RequestCodeStore.PLACE_PICKER) {
            val mapPickResult = LocationServiceProvider.getMapPickerResult(data)
            // The labels f and p let the nested callback receive both the picked place and the
            // punch type. The chain runs: remark dialog, then time picker, then the outside-office
            // punch callback.
            mapPickResult?.apply f@ {
                punchType?.apply p@ {
                    showEditTextDialog("Leave remote clock remark") { remark ->
                        showClockTimeSelector(
                            TestCCNClockFragmentOutsideOfficePunchTimeCallback(this@TestCCNClockFragment, this@p, this@f, remark))
                    }
                }
            }
        }
    }

    /**
     * Cancel only dismisses the dialog and never calls the callback. Submit reads the text before
     * dismissing, so an empty field passes "" to the callback. The soft keyboard opens once the
     * dialog is shown.
     */
    private fun showEditTextDialog(title: String, callback: (String) -> Unit) {
        val editText = EditText(context)
        editText.minLines = 3
        val dialogHelper = DialogHelper.Builder(context, DialogTypeEnum.DialogType.Two_Button_Horizontal, editText)
            .setTitle(title).build()
        dialogHelper.setButtonText(*arrayOf("Cancel", "Submit"))
        dialogHelper.setButtonListeners({ dialogHelper.dismiss() }, {
            val remark = editText.text.toString()
            dialogHelper.dismiss()
            callback(remark)
        })
        dialogHelper.setOnShowListener {
            UiUtils.showSoftKeyboard(requireActivity(), editText)
        }
        dialogHelper.show()
    }
}
