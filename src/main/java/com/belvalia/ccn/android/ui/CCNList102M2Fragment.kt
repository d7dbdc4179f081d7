/*
 * Hosts the clock-punch list screen, and all its data work is left to a shared activity-scoped
 * view model. The fragment observes that model's LiveData to toggle a blocking dialog and a
 * progress bar, and to open the date picker, other pages or error messages. When page data arrives
 * it swaps the child fragment between a CCN and an SFT clock view. The list framework's background
 * query never returns rows itself: the first call asks the view model to load the whole page and
 * later calls only reload the daily data.
 */
package com.belvalia.ccn.android.ui

import android.os.Bundle
import android.widget.DatePicker
import android.widget.TimePicker
import androidx.fragment.app.activityViewModels
import com.belvalia.bdd.R
import com.belvalia.ccn.android.data.ClockPunchReqEbo
import com.belvalia.ccn.android.data.ClockPunchReqQueryBean
import com.belvalia.ccn.android.ui.list102m2.CCNList102M2ForSvcFragment
import com.belvalia.ccn.android.ui.list102m2.CCNList102M2SharedViewModel
import com.belvalia.ccn.android.ui.list102m2.GPSState
import com.belvalia.map.BddLocation
import com.cydador.acc.android.ui.LoadingEffectBridge
import com.cydador.acc.android.ui.SingleFragmentActivity_
import com.ralvovo.ama.data.Ids
import com.ralvovo.ama.data.Page
import com.ralvovo.ama.util.ErrorMessageUtil
import com.ralvovo.ama.util.ErrorMessageUtil_
import com.ralvovo.ama.util.RequestCodeStore
import com.ralvovo.ama.util.toTimeZoneDate
import com.ralvovo.ama.widget.LoadingIndicatorDialog
import com.ralvovo.ama.widget.datepicker.DatePickUtil
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EFragment

@EFragment(R.layout.ccn_102m2_list)
open class CCNList102M2Fragment : CCNList102M2CoreFragment() {
	private val sharedViewModel by activityViewModels<CCNList102M2SharedViewModel>()
	/**
	 * Tri-state: null means no child fragment has been placed yet, false means the CCN child is
	 * shown and true means the SFT child is shown.
	 */
	private var isShiftMode: Boolean? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		logger.debug("onCreate()")
		// Resetting to null makes the next queryListDataBG call do a full loadCurrentPageData
		// instead of reloadDaily.
		isShiftMode = null
	}

	@AfterViews
	fun afterView(){
		sharedViewModel.showProgressDialog.observe(viewLifecycleOwner){ show ->
			if(show){
				loadingDialog.show()
			}
			else{
				loadingDialog.dismiss()
			}
		}

		sharedViewModel.showProgressBar.observe(viewLifecycleOwner){ show ->
			if(show){
				loadingEffectBridge.progressiveStart()
			}
			else{
				loadingEffectBridge.progressiveStop()
			}
		}

		// Page data is dropped when tid or did is null, so no child fragment is placed without a
		// tenant.
		sharedViewModel.loadPageData.observe(viewLifecycleOwner){ pageData ->
			val tid = tid ?: return@observe
			val did = did ?: return@observe

			when(pageData){
				is CCNList102M2SharedViewModel.PageData.CCNPageData ->{
					// Replaces only when the mode changes, for example from null or true to false,
					// so a repeated CCNPageData emission keeps the existing child and its state.
					if(isShiftMode != false){
						val fragTransaction = childFragmentManager.beginTransaction()
						fragTransaction.replace(R.id.fragmentContainerView, CCNList102M2ForSvcFragment.newCCNClockInstance(tid = tid, did = did))
						fragTransaction.commit()
						isShiftMode = false
					}
				}
				else ->{
					// Any PageData that is not CCNPageData is treated as shift data.
					if(isShiftMode != true) {
						val fragTransaction = childFragmentManager.beginTransaction()
						fragTransaction.replace(R.id.fragmentContainerView, CCNList102M2ForSvcFragment.newSFTClockInstance(tid= tid, did= did))
						fragTransaction.commit()
						isShiftMode = true
					}
				}
			}
		}

		sharedViewModel.nextPage.observe(viewLifecycleOwner){ nextPageInfo ->
			cgContextPublic.goToNextPage(this, nextPageInfo.appCode, nextPageInfo.pageId, nextPageInfo.data, 0)
		}

		sharedViewModel.showDatePicker.observe(viewLifecycleOwner){ selectedDate ->
			showDatePicker(selectedDate)
		}

		sharedViewModel.showClockAbleArea.observe(viewLifecycleOwner){ pair ->
			showClockAbleArea(pair.first, pair.second)
		}

		// The first two elements select the message, and the optional third element runs inside
		// the callback passed to the message utility.
		sharedViewModel.showErrorDialog.observe(viewLifecycleOwner){ triple ->
			errorMessageUtil.showMessageByClientErrorCode(requireActivity(), triple.first, triple.second) {
				triple.third?.invoke()
			}
		}

		// Started for a result under REMOTE_CLOCKING, with clockCfgNo passed as the fragment's
		// arguments.
		sharedViewModel.showRemoteClocking.observe(viewLifecycleOwner){ clockCfgNo ->
			SingleFragmentActivity_.intent(activity)
				.fragmentClass(CCNPlayCardOutSideFragment_::class.java.canonicalName)
				.args(clockCfgNo)
				.startForResult(RequestCodeStore.REMOTE_CLOCKING)
		}
	}

	/**
	 * Always returns null. Rows reach the screen through the loadPageData observer, and missing
	 * tid or did also gives null with nothing loaded.
	 */
	override fun queryListDataBG(qb: ClockPunchReqQueryBean?, ids: Ids?): Page<ClockPunchReqEbo>? {

		if(isShiftMode == null) {
			val tid = tid ?: return null
			val did = did ?: return null

			sharedViewModel.loadCurrentPageData(tid, did, qb)
		}
		else{
			sharedViewModel.reloadDaily()
		}

		return null
	}

	/**
	 * The picker opens on the selected date, capped at the view model's today, and a picked date
	 * is turned into a CCNDate with the current clockCfg before navigating.
	 */
	private fun showDatePicker(selectedCcnDate: CCNDate)
	{
		DatePickUtil.Builder(requireActivity())
			.setDefaultDate(selectedCcnDate.domainCal.toTimeZoneDate())
			.setMaxDate(sharedViewModel.today.domainCal.toTimeZoneDate())
			.setCallback(object : DatePickUtil.DatePickerCallback {
				override fun pickDone(datePicker: DatePicker, timePicker: TimePicker) {
					val date= CCNDate.fromDomainDate(datePicker.year, datePicker.month, datePicker.dayOfMonth, sharedViewModel.clockCfg)
					sharedViewModel.goSpecifiedDate(date)
				}

				// Clearing is ignored, so the selected date stays unchanged.
				override fun clear() {}
			})
			.show()
	}

	/**
	 * The lat, lng and isGoogleLocation keys are added only when a location exists, so the
	 * receiving fragment has to cope with their absence.
	 */
	private fun showClockAbleArea(location: BddLocation?, gpsState: GPSState?){
		val builder =  SingleFragmentActivity_.intent(activity)
			.fragmentClass(CCN100M2ListClockMethodsFragment_::class.java.canonicalName)

		val arg = Bundle()
		arg.putString("tid", tid)
		arg.putSerializable("gpsState", gpsState)

		if(location != null) {
			arg.putBoolean("isGoogleLocation", location.isGoogleLocation)
			arg.putDouble("lat", location.lat)
			arg.putDouble("lng", location.lng)
		}

		builder.args(arg)
			.start()
	}

	/**
	 * Both this value and did are read from cgContext on every access and are null while cgContext
	 * is null.
	 */
	private val tid: String?
		get() = cgContext?.tenantId

	private val did: String?
		get() = cgContext?.tenantId

	private val loadingEffectBridge: LoadingEffectBridge by lazy { LoadingEffectBridge(this) }

	private val errorMessageUtil: ErrorMessageUtil by lazy { ErrorMessageUtil_.getInstance_(requireContext()) }

	/**
	 * Created on first use and not cancelable, so only a false showProgressDialog emission can
	 * dismiss it.
	 */
	private val loadingDialog:LoadingIndicatorDialog by lazy {
		LoadingIndicatorDialog((requireActivity())).apply {
			setCancelable(false)
			setCanceledOnTouchOutside(false)
		}
	}


}
