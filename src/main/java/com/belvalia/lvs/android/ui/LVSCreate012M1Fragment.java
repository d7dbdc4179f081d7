/*
 * Creates a leave request screen: it loads a leave request entity for the leave type passed in the
 * fragment arguments, binds it to the form widgets, and keeps it in step with the server as the
 * user edits. Each edit to the day range, the single-day date, the custom from/to dates or times,
 * or the leave time type goes through a value-change listener to a handler. The handler checks the
 * input, caches the new value in a field, and starts a background task. That task copies the
 * cached fields into the shared entity, posts it to the server, and on success hands the
 * recalculated entity to updateCreateEbo, which refreshes the duration, balance and date widgets.
 * Programmatic writes go through setDateSilent, which detaches the widget's listener so a server
 * refresh does not start another round trip.
 */
package com.belvalia.lvs.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.codegen.widget.CgCheckBox;
import com.belvalia.codegen.widget.CgSpinner;
import com.belvalia.codegen.widget.CgTextView;
import com.belvalia.codegen.widget.CgWidget;
import com.belvalia.lve.android.ui.utils.LveUtils;
import com.belvalia.lvs.android.data.LeaveDurationTypeEnum;
import com.belvalia.lvs.android.data.LeaveRequestEbo;
import com.belvalia.lvs.android.data.LeaveTimeTypeEnum;
import com.belvalia.lvs.android.resource.LVS012MRsc;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.bdd.android.util.DialogHelper;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.DialogTypeEnum;
import com.ralvovo.ama.data.Hhmm;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.TimePickerView;
import com.ralvovo.ama.widget.TimePickerView_;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LVSCreate012M1Fragment extends LVSCreate012M1CoreFragment
{
	private static final Logger logger = LoggerFactory.getLogger(LVSCreate012M1Fragment.class);

	/**
	 * The entity being edited. Background tasks write into it and send it, and updateCreateEbo
	 * replaces it with each successful server response.
	 */
	private LeaveRequestEbo mEbo;

	/**
	 * Kinds of value change. Each LvsValueChangeListener carries one, and both onValueChange and
	 * setDateSilent switch on it to choose the field to update.
	 */
	private static final int LVS_VALUE_CHANGE_UNDEFINED = 0;
	private static final int LVS_VALUE_CHANGE_LEAVE_DATA_RANGE = 1;
	private static final int LVS_VALUE_CHANGE_LEAVE_FROM_DATE = 2;
	
	private static final int LVS_VALUE_CHANGE_CUSTOM_LEAVE_FROM_DATE = 3;
	private static final int LVS_VALUE_CHANGE_CUSTOM_LEAVE_TO_DATE = 4;
	private static final int LVS_VALUE_CHANGE_LEAVE_FROM_TIME = 5;
	private static final int LVS_VALUE_CHANGE_LEAVE_TO_TIME = 6;
	private static final int LVS_VALUE_CHANGE_LEAVE_TIME_TYPE = 7;
	/**
	 * Cached copies of the widget values. The background tasks copy them into mEbo before each
	 * server call, so they must be current before updateLvsFrontEnd runs.
	 */
	private String custLeaveDayRangeValue = null;
	private CalDate leaveFromDateValue = null;
	private CalDate customleaveFromDateValue = null;
	private CalDate customleaveToDateValue = null;
	private CgWidget leaveFromDate = null;
	private CgWidget leaveTimeTypeChoose = null;
	private CgWidget lveDurationForShow = null;
	private CgWidget leaveBlnForShow = null;
	private CgWidget carryOvSlashExp = null;
	private CgWidget custLeaveFromDate = null;
	private CgWidget custLeaveToDate = null;
	/**
	 * Containers for the single-day and custom-range inputs. updateLeaveTimeChooseUI shows one and
	 * hides the other.
	 */
	private View singleDaySet = null;
	private View customRangeSet = null;
	private LeaveTimeTypeEnum leaveTimeType = null;
	private CgTextView fromTimeSpinner = null;
	private CgTextView toTimeSpinner = null;
	private CgSpinner leaveDayRange = null;
	private CgCheckBox urgentFlag = null;
	private String custLeaveFromTime = null;
	private String custLeaveToTime = null;
	/**
	 * Paired time lists read by setRightIndexInTimeList, which matches entries by index across the
	 * two lists.
	 */
	private List<String> leaveFromTimeList = null;
	private List<String> leaveToTimeList = null;
	private LeaveDurationTypeEnum leaveDurationTypeEnum = null;
	private TextView tvContent;
	/**
	 * Built on the first click of the leave type info view and reused for later clicks.
	 */
	private DialogHelper<LinearLayout> dialogHelper;
	private CgTextView leaveType;

	/**
	 * True only while restoreDefaultValue runs the superclass reset, so the listeners ignore the
	 * widget changes it causes.
	 */
	private boolean restoreValue = false;

	/**
	 * Runs in the background: reads the leave type id from the "typeApplied" argument and fetches
	 * its leave request synchronously. It returns null when there are no arguments or the call
	 * fails, and bindDataToUI then disables saving.
	 */
	@Override
	protected LeaveRequestEbo queryEntityBG(Ids ids) {
		logger.debug("queryEntityBG");
		LeaveRequestEbo result = null;
		Bundle args = this.getArguments();
		if(null != args){
			String lvsLeaveTypeOid = args.getString("typeApplied");
			logger.debug("empLveBlnOidEnc : " + lvsLeaveTypeOid);
			RestResult<LeaveRequestEbo> ebo = ((LVS012MRsc)this.getRsc()).getLeaveReqByBalanceSync(lvsLeaveTypeOid, ids);

			if(ebo.isSuccess()){
				mEbo = result = ebo.getEntity();
			}
		}

		return result;
	}
	
	/**
	 * Base task for single-day edits. On a background thread it copies the time type, day range
	 * and from-date into mEbo and sends mEbo to the server. The subclasses change only which
	 * fields are copied.
	 */
	protected class GetLvsFrontEndTask extends AccAsyncTask<Object, Void, RestResult>{

		public GetLvsFrontEndTask(Context context) {
			super(context);
		}
	
		@Override
		protected RestResult doInBackground(Object... params) {
			RestResult r = null;
			if (null != LVSCreate012M1Fragment.this.getCgContext()){
				// No entity has loaded yet, so there is nothing to send; onPostExecute then
				// receives null and only logs.
				if(LVSCreate012M1Fragment.this.mEbo == null){
					return r;
				}
				Ids ids = new Ids().tid(LVSCreate012M1Fragment.this.getCgContext().getTenantId());
				
				LVSCreate012M1Fragment.this.mEbo.leaveTimeType = leaveTimeType;
				LVSCreate012M1Fragment.this.mEbo.custLeaveDayRange = custLeaveDayRangeValue;
				LVSCreate012M1Fragment.this.mEbo.leaveFromDate = leaveFromDateValue;
				logger.debug("new ebo : " + LVSCreate012M1Fragment.this.mEbo.toString());
				
				r = ((LVS012MRsc)LVSCreate012M1Fragment.this.getRsc()
						).updateFrontEndLeaveReqSync(LVSCreate012M1Fragment.this.mEbo,
								ids);
			}

			return r;
		}
		
		@Override
		protected void onPostExecute(RestResult result) {
			// The fragment may have been detached while the request ran; the result is applied
			// only while an activity is still attached.
			if(LVSCreate012M1Fragment.this.getActivity() != null){
				if ((result != null) && result.isSuccess()) {
					LVSCreate012M1Fragment.this.updateCreateEbo((LeaveRequestEbo)result.getEntity());
				}else{
					logger.debug("GetLvsFrontEndTask failed");
				}
			}
			super.onPostExecute(result);
		}
	}
	
	
	/**
	 * Sends only the leave time type. It is used when the type toggles, so the server can
	 * recalculate without single-day or custom-range values.
	 */
	protected class GetLvsFrontEndTaskTypeChanged extends GetLvsFrontEndTask{

		public GetLvsFrontEndTaskTypeChanged(Context context) {
			super(context);
		}
	
		@Override
		protected RestResult doInBackground(Object... params) {
			RestResult r = null;
			if (null != LVSCreate012M1Fragment.this.getCgContext()){
				if(LVSCreate012M1Fragment.this.mEbo == null){
					return r;
				}
				Ids ids = new Ids().tid(LVSCreate012M1Fragment.this.getCgContext().getTenantId());
				
				LVSCreate012M1Fragment.this.mEbo.leaveTimeType = leaveTimeType;

				logger.debug("new ebo : " + LVSCreate012M1Fragment.this.mEbo.toString());
				
				r = ((LVS012MRsc)LVSCreate012M1Fragment.this.getRsc()
						).updateFrontEndLeaveReqSync(LVSCreate012M1Fragment.this.mEbo,
								ids);
			}

			return r;
		}
	}
	
	/**
	 * Custom-range variant: copies the time type, both custom dates and both custom times into
	 * mEbo before sending.
	 */
	protected class GetLvsFrontEndTaskCustomChanged extends GetLvsFrontEndTask{

		public GetLvsFrontEndTaskCustomChanged(Context context) {
			super(context);
		}
	
		@Override
		protected RestResult doInBackground(Object... params) {
			RestResult r = null;
			if (null != LVSCreate012M1Fragment.this.getCgContext()){
				if(LVSCreate012M1Fragment.this.mEbo == null){
					return r;
				}
				Ids ids = new Ids().tid(LVSCreate012M1Fragment.this.getCgContext().getTenantId());
				
				LVSCreate012M1Fragment.this.mEbo.leaveTimeType = leaveTimeType;
				LVSCreate012M1Fragment.this.mEbo.custLeaveFromDate = customleaveFromDateValue;
				LVSCreate012M1Fragment.this.mEbo.custLeaveToDate = customleaveToDateValue;
				LVSCreate012M1Fragment.this.mEbo.custLeaveFromTime = custLeaveFromTime;
				LVSCreate012M1Fragment.this.mEbo.custLeaveToTime = custLeaveToTime;

				logger.debug("new ebo : " + LVSCreate012M1Fragment.this.mEbo.toString());
				
				r = ((LVS012MRsc)LVSCreate012M1Fragment.this.getRsc()
						).updateFrontEndLeaveReqSync(LVSCreate012M1Fragment.this.mEbo,
								ids);
			}

			return r;
		}
	}
	
	/**
	 * Routes a widget's change to the handler for its change kind. The kind is fixed when the
	 * listener is built.
	 */
	private class LvsValueChangeListener implements CgWidget.OnValueChangeListener{
		private int value_change_type = LVS_VALUE_CHANGE_UNDEFINED;

		public LvsValueChangeListener(int type) {
			this.value_change_type = type;
		}

		@Override
		public void onValueChange(Object oldValue, Object newValue) {
			logger.debug("data type " + value_change_type + " value change , old " + oldValue + ", new " + newValue);
			// During a default-value reset, every change is dropped, so no server call or
			// validation dialog is triggered.
			if(restoreValue){
				logger.debug("restore mode, ignore the change.");
				return;
			}

			switch(value_change_type){
			case LVS_VALUE_CHANGE_LEAVE_DATA_RANGE:
				leaveDayRangeValueChange(oldValue,newValue);
				break;
			case LVS_VALUE_CHANGE_LEAVE_FROM_DATE:
				leaveFromDateValueChange(oldValue,newValue);
				break;
			case LVS_VALUE_CHANGE_CUSTOM_LEAVE_FROM_DATE:
				custLeaveFromDateValueChange(oldValue,newValue);
				break;
			case LVS_VALUE_CHANGE_CUSTOM_LEAVE_TO_DATE:
				custLeaveToDateValueChange(oldValue,newValue);
				break;	
			case LVS_VALUE_CHANGE_LEAVE_FROM_TIME:
				leaveFromTimeValueChange(oldValue,newValue);
				break;
			case LVS_VALUE_CHANGE_LEAVE_TO_TIME:
				leaveToTimeValueChange(oldValue,newValue);
				break;
			case LVS_VALUE_CHANGE_LEAVE_TIME_TYPE:
				leaveTypeChooseValueChange(oldValue,newValue);
				break;
			}
		}
		
	}
	
	/**
	 * Finds the widgets, caches the entity's time type and duration type, shows the matching input
	 * set, and wires the listeners. With null data, only the leave type info is cleared and saving
	 * is disabled.
	 */
	@Override
	protected void bindDataToUI(LeaveRequestEbo data, Map<String, List<?>> dropdownFields, View v) {
		if (getActivity() == null) {
			return;
		}
		// Looked up before the null check because initLeaveTypeInfo uses this field even when data
		// is null.
		leaveType = (CgTextView)v.findViewById(R.id.lvs_create012m1_field_leavetypeebo_leavetypename);
		initLeaveTypeInfo(data, leaveType.getLabelInfo());

		if(null == data) {
			setMenuItemState(false); // disable Save Option Menu
			return;
		}
		
		// The superclass binds the widget values first; the custom-date and from-date initialisers
		// below read those values back from the widgets.
		super.bindDataToUI(data, dropdownFields, v);
		mEbo = data;
        leaveTimeType = data.leaveTimeType;
        leaveDurationTypeEnum = data.lveDurationType;
        logger.debug("bindDataToUI : " + leaveTimeType);
		singleDaySet = v.findViewById(R.id.lvs_create012m1_field_singledayset);
		customRangeSet = v.findViewById(R.id.lvs_create012m1_field_customrangeset);
		fromTimeSpinner = (CgTextView) v.findViewById(R.id.from_time_spinner);
		toTimeSpinner = (CgTextView) v.findViewById(R.id.to_time_spinner);
		
		leaveDayRange = (CgSpinner)v.findViewById(R.id.lvs_create012m1_field_custleavedayrange);
		leaveFromDate = (CgWidget)v.findViewById(R.id.lvs_create012m1_field_leavefromdate);
		leaveTimeTypeChoose = (CgWidget)v.findViewById(R.id.lvs_create012m1_field_leavetimetype);
		// Attached before updateLeaveTimeChooseUI, so the user's later toggles reach
		// leaveTypeChooseValueChange.
		leaveTimeTypeChoose.setOnValueChangeListener(new LvsValueChangeListener(LVS_VALUE_CHANGE_LEAVE_TIME_TYPE));
		lveDurationForShow = (CgWidget)v.findViewById(R.id.lvs_create012m1_field_lvedurationforshow);
		
		custLeaveFromDate = (CgWidget)v.findViewById(R.id.lvs_create012m1_field_custleavefromdate);
		custLeaveToDate = (CgWidget)v.findViewById(R.id.lvs_create012m1_field_custleavetodate);
		
		leaveBlnForShow = (CgWidget)v.findViewById(R.id.lvs_create012m1_field_leaveblnforshow);
		carryOvSlashExp = (CgWidget)v.findViewById(R.id.lvs_create012m1_field_carryovslashexp);
		
		urgentFlag = (CgCheckBox)v.findViewById(R.id.lvs_create012m1_field_urgentflag);
		
		leaveType = (CgTextView)v.findViewById(R.id.lvs_create012m1_field_leavetypeebo_leavetypename);
		
		// Requires singleDaySet and customRangeSet to be looked up first. It also starts a
		// background sync with the current time type.
		updateLeaveTimeChooseUI(leaveTimeType);

		initSingleDayValueChangedListener(data);
		initCustomDayValueChangedListener(data);
	}
	
	/**
	 * Makes the info view clickable only when the entity has non-empty info text. A click shows
	 * that text in a close-only dialog; with null data the info is cleared.
	 */
	private void initLeaveTypeInfo(final LeaveRequestEbo vmEbo, View v) {
		if (null != v) {
			v.setClickable(null != vmEbo && StringUtil.isNonEmpty(vmEbo.leaveTypeInfoForRpt));
			leaveType.setInfo(null == vmEbo ? null : vmEbo.leaveTypeInfoForRpt);
			if (null != vmEbo && StringUtil.isNonEmpty(vmEbo.leaveTypeInfoForRpt)) {
				v.setOnClickListener(view -> {
					// The dialog and its content view are made once; later clicks reuse them.
					if (null == dialogHelper) {
						LinearLayout dialogView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.dialog_lvs_info, null);
						tvContent = (TextView) dialogView.findViewById(R.id.tv_dialog_lvs_content);
						dialogHelper = new DialogHelper<>(getContext(), DialogTypeEnum.DialogType.NO_BUTTON_UPPER_CLOSE, dialogView);
					}
					// Set on every click, so the dialog shows the text of the entity captured when
					// this listener was attached.
					tvContent.setText(vmEbo.leaveTypeInfoForRpt);
					dialogHelper.show();
				});
			}
		}
	}

	private void initSingleDayValueChangedListener(LeaveRequestEbo ebo){
		initLeaveDayRange(leaveDayRange, ebo);
		initLeaveFromDate(leaveFromDate);
	}

	/**
	 * Caches the custom dates and listens for their changes. It then sets up one time picker
	 * dialog that both time spinners share, and seeds each spinner and its cached time from the
	 * entity.
	 */
	private void initCustomDayValueChangedListener(LeaveRequestEbo ebo) {
		initCustomLeaveFromDateValue(custLeaveFromDate);
		initCustomLeaveToDateValue(custLeaveToDate);

		// One picker and one dialog serve both spinners; the tag set on a spinner click tells the
		// confirm handler which spinner to update.
		final TimePickerView timePickerView = TimePickerView_.build(LVSCreate012M1Fragment.this.getContext());
		final DialogHelper helper = new DialogHelper<>(LVSCreate012M1Fragment.this.getContext(), DialogTypeEnum.DialogType.Two_Button_Horizontal, timePickerView);
		// Button 1 confirms. The chosen time goes to the tagged spinner and through that spinner's
		// validation handler, and the dialog closes whether or not a time was chosen.
		helper.getButton(1).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Hhmm hhmm = timePickerView.getValue();
				if(null != hhmm) {
					// the tag on fromTimeSpinner tells which spinner opened the picker
					Object tag = fromTimeSpinner.getTag();
					if(null != tag) {
						Integer type = (Integer) tag;
						if (type == 0) {
							Object oldValue = fromTimeSpinner.getValue();
							fromTimeSpinner.setValue(hhmm);
							leaveFromTimeValueChange(oldValue, hhmm.toString());
						} else if (type == 1) {
							Object oldValue = toTimeSpinner.getValue();
							toTimeSpinner.setValue(hhmm);
							leaveToTimeValueChange(oldValue, hhmm.toString());
						}
					}
				}
				helper.dismiss();
			}
		});
		fromTimeSpinner.setValue(ebo.custLeaveFromTime);
		custLeaveFromTime = ebo.custLeaveFromTime;
		fromTimeSpinner.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tag 0 marks the from spinner. The picker is loaded with the entity's from-time
				// list and the spinner's current value as the selection.
				fromTimeSpinner.setTag(0);
				timePickerView.bindData(ebo.leaveFromHhmmList,fromTimeSpinner.getValue().toString());
				helper.show();
			}
		});

		toTimeSpinner.setValue(ebo.custLeaveToTime);
		custLeaveToTime = ebo.custLeaveToTime;
		toTimeSpinner.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The tag is stored on fromTimeSpinner even here; 1 tells the confirm handler to
				// update the to spinner.
				fromTimeSpinner.setTag(1);
				timePickerView.bindData(ebo.leaveToHhmmList,toTimeSpinner.getValue().toString());
				helper.show();
			}
		});
	}

	/**
	 * Loads the slots into the spinner and selects the first one, caching it as the day range to
	 * send. The list must hold at least one slot. With a null list, no listener is attached and
	 * the cached range is unchanged.
	 */
	private void initLeaveDayRange(CgSpinner leaveDayRange, LeaveRequestEbo ebo){
		if(null != ebo.timeSlotList) {
			leaveDayRange.setStringDataSource(ebo.timeSlotList);
			leaveDayRange.setValue(custLeaveDayRangeValue = ebo.timeSlotList.get(0));
			leaveDayRange.setOnValueChangeListener(new LvsValueChangeListener(LVS_VALUE_CHANGE_LEAVE_DATA_RANGE));
		}
	}
	
	/**
	 * Caches the date the superclass bound, so the first sync sends it, then listens for changes.
	 */
	private void initLeaveFromDate(CgWidget leaveFromDate){
		if(leaveFromDate != null){
			leaveFromDateValue = (CalDate)leaveFromDate.getValue();
			leaveFromDate.setOnValueChangeListener(new LvsValueChangeListener(LVS_VALUE_CHANGE_LEAVE_FROM_DATE));
		}
	}
	
	/**
	 * Caches the bound custom from-date for the custom-range task and later range checks, then
	 * listens for changes.
	 */
	private void initCustomLeaveFromDateValue(CgWidget custLeaveFromDate){
		if(custLeaveFromDate != null){
			customleaveFromDateValue = (CalDate)custLeaveFromDate.getValue();
			custLeaveFromDate.setOnValueChangeListener(new LvsValueChangeListener(LVS_VALUE_CHANGE_CUSTOM_LEAVE_FROM_DATE));
		}
	}
	
	/**
	 * Caches the bound custom to-date, which isEndHoursBeforeFromHours and updateLeaveToDate rely
	 * on, then listens for changes.
	 */
	private void initCustomLeaveToDateValue(CgWidget custLeaveToDate){
		if(custLeaveToDate != null){
			customleaveToDateValue = (CalDate)custLeaveToDate.getValue();
			custLeaveToDate.setOnValueChangeListener(new LvsValueChangeListener(LVS_VALUE_CHANGE_CUSTOM_LEAVE_TO_DATE));
		}
	}
	
	/**
	 * Always syncs the time type to the server without a progress indicator. Visibility changes
	 * only for SingleDay and CustomRange; any other value leaves both containers as they were.
	 */
	private void updateLeaveTimeChooseUI(LeaveTimeTypeEnum leaveTimeType){
		GetLvsFrontEndTaskTypeChanged task = new GetLvsFrontEndTaskTypeChanged(getActivity());
		task.setShowProgress(false);
		task.execute();

		if(leaveTimeType == LeaveTimeTypeEnum.SingleDay){
			singleDaySet.setVisibility(View.VISIBLE);
			customRangeSet.setVisibility(View.GONE);
		}else if(leaveTimeType == LeaveTimeTypeEnum.CustomRange){
			singleDaySet.setVisibility(View.GONE);
			customRangeSet.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Compares by string form, so two different CalDate objects with the same text count as the
	 * same date. Both arguments must be non-null.
	 */
	private boolean isNotSameDate(CalDate oldDate, CalDate newDate){
		if(!oldDate.toString().equals(newDate.toString())){
			return true;
		}
		return false;
	}
	
	/**
	 * Chooses the task by the current time type: SingleDay sends the day range and from-date,
	 * CustomRange sends the custom dates and times, and any other type sends nothing.
	 */
	private synchronized void updateLvsFrontEnd(){
		if(leaveTimeType == LeaveTimeTypeEnum.SingleDay){
			GetLvsFrontEndTask task = new GetLvsFrontEndTask(getActivity());
			task.execute();
		}else if(leaveTimeType == LeaveTimeTypeEnum.CustomRange){
			GetLvsFrontEndTaskCustomChanged task = new GetLvsFrontEndTaskCustomChanged(getActivity());
			task.execute();
		}
	}
	
	/**
	 * Applies a server response: it replaces mEbo and refreshes each display widget that was
	 * found. Dates are written silently, so these writes do not call updateLvsFrontEnd again and
	 * loop.
	 */
	private synchronized void updateCreateEbo(LeaveRequestEbo ebo){
		if(ebo != null){
			mEbo = ebo;

			if(null != lveDurationForShow) {
			lveDurationForShow.setValue(ebo.lveDurationForShow);
			}

			if(null != carryOvSlashExp) {
			carryOvSlashExp.setValue(ebo.carryOvSlashExp);
			}
			if(null != leaveBlnForShow) {
			leaveBlnForShow.setValue(ebo.leaveBlnForShow);
			}

			if(null != leaveFromDate) {
			setDateSilent(leaveFromDate, ebo.leaveFromDate, LVS_VALUE_CHANGE_LEAVE_FROM_DATE);
			}

			if(null != custLeaveFromDate ) {
				setDateSilent(custLeaveFromDate, ebo.custLeaveFromDate, LVS_VALUE_CHANGE_CUSTOM_LEAVE_FROM_DATE);
			}

			if(null != custLeaveToDate) {
				setDateSilent(custLeaveToDate, ebo.custLeaveToDate, LVS_VALUE_CHANGE_CUSTOM_LEAVE_TO_DATE);
			}

			if(null != urgentFlag) {
				// A null urgent flag from the server is shown as unchecked.
				urgentFlag.setValue(null != ebo.urgentFlag ? ebo.urgentFlag : false);
			}
		}
	}
	
	/**
	 * When the range changes, the new value is cached through a silent write and the single-day
	 * data is resent.
	 */
	private void leaveDayRangeValueChange(Object oldValue, Object newValue) {
		if(oldValue == null && newValue == null){
			return;
		}
		if(( oldValue == null && newValue != null) || (oldValue != newValue)){
			setDateSilent(leaveDayRange, newValue, LVS_VALUE_CHANGE_LEAVE_DATA_RANGE);
			updateLvsFrontEnd();
		}
	}

	/**
	 * The first value (old null) is only cached, with no server call. A later change to a
	 * different date caches it silently and reloads.
	 */
	private void leaveFromDateValueChange(Object oldValue, Object newValue) {

		if(oldValue == null && newValue == null){
			return ;
		}

		if(oldValue == null && newValue != null){
			leaveFromDateValue = (CalDate)newValue;
		}else if(isNotSameDate((CalDate)oldValue, (CalDate)newValue)){
			logger.debug("not same, to reload");
			setDateSilent(leaveFromDate, newValue, LVS_VALUE_CHANGE_LEAVE_FROM_DATE);
			updateLvsFrontEnd();
		}
	}

	/**
	 * Runs only when the new date is non-null and differs. It caches the date, pulls the to-date
	 * forward if it is now earlier, then resyncs.
	 */
	private void custLeaveFromDateValueChange(Object oldValue, Object newValue) {
		if (newValue != null  && (oldValue == null || isNotSameDate((CalDate)oldValue, (CalDate)newValue))){
			customleaveFromDateValue= (CalDate)newValue;
			updateLeaveToDate();
			updateLvsFrontEnd();
		}
	}

	/**
	 * Accepts a new to-date only if, combined with the cached times, it is not before the
	 * from-date and from-time. Otherwise it shows a message and silently puts the old date back.
	 */
	private void custLeaveToDateValueChange(Object oldValue, Object newValue) {
		CalDate oldDate = (CalDate) oldValue;
		CalDate newDate = (CalDate) newValue;
		if(newDate != null ){
			if (oldDate == null || isNotSameDate(oldDate, newDate)){
				// Example: from-date and to-date on the same day, with from-time 09:00 and to-time
				// 08:30, give an end before the start, so the change is rejected.
				if(isEndDateBeforeFromDate(customleaveFromDateValue, newDate)){
					LveUtils.showDialog(getActivity(),R.string.lve_101m_4_msg_leaveDateExceed);
					if(null != oldValue) {
					setDateSilent(custLeaveToDate, oldDate, LVS_VALUE_CHANGE_CUSTOM_LEAVE_TO_DATE);
					}
				}else{
					customleaveToDateValue = newDate;
					updateLvsFrontEnd();
				}
			}
		}
	}

	/**
	 * A null selection is ignored; otherwise the type is cached and the visible input set and
	 * server state follow it.
	 */
	private void leaveTypeChooseValueChange(Object oldValue, Object newValue) {
		if(newValue != null){
			leaveTimeType = (LeaveTimeTypeEnum)newValue;
			updateLeaveTimeChooseUI(leaveTimeType);
		}
	}

	/**
	 * Validates a new from-time against the cached to-time, using the custom from- and to-dates. A
	 * rejected time restores the spinner's previous value; an accepted one is cached and resent.
	 * oldValue must be non-null, since toString is called on it first.
	 */
	private void leaveFromTimeValueChange(Object oldValue, Object newValue) {
		String oldDate = oldValue.toString();
		String newDate = newValue.toString();
		if(newDate != null ){
			if (!newDate.equals(oldDate)){
				if(isEndHoursBeforeFromHours(newDate, custLeaveToTime)){
					LveUtils.showDialog(getActivity(),R.string.lvs_system_message_check_end_date);
					if(null != oldValue) {
					setDateSilent(fromTimeSpinner, oldDate, LVS_VALUE_CHANGE_LEAVE_FROM_TIME);
					}
				}else{
					custLeaveFromTime = newValue.toString();
					updateLvsFrontEnd();
				}
			}
		}
	}

	/**
	 * Mirror of leaveFromTimeValueChange: the new to-time is checked against the cached from-time
	 * and either reverted or cached and resent.
	 */
	private void leaveToTimeValueChange(Object oldValue, Object newValue) {
		String oldDate = oldValue.toString();
		String newDate = newValue.toString();
		if(newDate != null ){
			if (!newDate.equals(oldDate)){
				logger.debug("leaveToTimeValueChange");
				if(isEndHoursBeforeFromHours(custLeaveFromTime, newDate)){
					LveUtils.showDialog(getActivity(),R.string.lvs_system_message_check_end_date);
					if(null != oldValue) {
					setDateSilent(toTimeSpinner, oldDate, LVS_VALUE_CHANGE_LEAVE_TO_TIME);
					}
				}else{
					custLeaveToTime = newValue.toString();
					updateLvsFrontEnd();
				}
			}
		}
	}
	
	/**
	 * Uses the duration type to move a time so that the from and to selections stay in order. The
	 * lists are paired by index: a value's index in one list picks the entry at the same index in
	 * the other. It does nothing when the duration type or either list is missing.
	 */
	private void setRightIndexInTimeList(CgWidget data, String newDate, int type){
		if(null == leaveDurationTypeEnum) {
			return;
		}
		// Index pairing only holds when both lists are the same length.
		if(leaveToTimeList == null || leaveFromTimeList == null || (leaveToTimeList.size() != leaveFromTimeList.size())){
			return;
		}
		logger.debug("setSameIndexInTimeList : " + type);
		
		if(leaveDurationTypeEnum == LeaveDurationTypeEnum.HalfDay){
			if(type == LVS_VALUE_CHANGE_LEAVE_FROM_TIME){
				// HalfDay: a from-time change whose value is first in the to-list moves the
				// from-time to the first from-entry, unless it is already there. The to side uses
				// index 1 the same way.
				if(leaveToTimeList.indexOf(newDate) == 0 && (leaveFromTimeList.indexOf(custLeaveFromTime) != 0)  ){
					setDateSilent(data, leaveFromTimeList.get(leaveToTimeList.indexOf(newDate)), LVS_VALUE_CHANGE_LEAVE_FROM_TIME);
				}
			}else{
				if(leaveFromTimeList.indexOf(newDate) == 1 && (leaveToTimeList.indexOf(custLeaveToTime) != 1) ){
					setDateSilent(data, leaveToTimeList.get(leaveFromTimeList.indexOf(newDate)), LVS_VALUE_CHANGE_LEAVE_TO_TIME);
				}
			}
		}else if(leaveDurationTypeEnum == LeaveDurationTypeEnum.HalfHour){
			if(type == LVS_VALUE_CHANGE_LEAVE_FROM_TIME){
				// HalfHour: if the new value sits at to-list index 2 and the current from-time is
				// at from-list index 3, the from-time becomes from-list entry 2.
				if(leaveToTimeList.indexOf(newDate) < leaveFromTimeList.indexOf(custLeaveFromTime) ){
					setDateSilent(data, leaveFromTimeList.get(leaveToTimeList.indexOf(newDate)), LVS_VALUE_CHANGE_LEAVE_FROM_TIME);
				}
			}else{
				if(leaveFromTimeList.indexOf(newDate) > leaveToTimeList.indexOf(custLeaveToTime) ){
					setDateSilent(data, leaveToTimeList.get(leaveFromTimeList.indexOf(newDate)), LVS_VALUE_CHANGE_LEAVE_TO_TIME);
				}
			}
		}else if(leaveDurationTypeEnum == LeaveDurationTypeEnum.OneHour){
			if(type == LVS_VALUE_CHANGE_LEAVE_FROM_TIME){
				// OneHour uses <= and >=, so an equal index also moves the time, whereas HalfHour
				// moves it only on a strict overlap.
				if(leaveToTimeList.indexOf(newDate) <= leaveFromTimeList.indexOf(custLeaveFromTime) ){
					setDateSilent(data, leaveFromTimeList.get(leaveToTimeList.indexOf(newDate)), LVS_VALUE_CHANGE_LEAVE_FROM_TIME);
				}
			}else{
				if(leaveFromTimeList.indexOf(newDate) >= leaveToTimeList.indexOf(custLeaveToTime) ){
					setDateSilent(data, leaveToTimeList.get(leaveFromTimeList.indexOf(newDate)), LVS_VALUE_CHANGE_LEAVE_TO_TIME);
				}
			}
		}
	}

	/**
	 * Keeps the custom range ordered: if the to-date is now before the from-date, it is set to the
	 * from-date. A null to-date is left alone.
	 */
	private void updateLeaveToDate(){
		if(customleaveToDateValue == null){
			return ;
		}
		
		logger.debug("updateLeaveToDate");
		
		if(customleaveToDateValue.before(customleaveFromDateValue)){
			// A new CalDate built from the from-date's time, so the two widgets do not hold the
			// same instance.
			setDateSilent(custLeaveToDate, new CalDate(customleaveFromDateValue.getTime()), LVS_VALUE_CHANGE_CUSTOM_LEAVE_TO_DATE);
		}
	}

	/**
	 * Writes a value to a widget and to the matching cached field, with the widget's listener
	 * removed during the write, so the write does not re-enter the change handlers. The date and
	 * range cases then attach a fresh listener of the same kind.
	 */
	private void setDateSilent(CgWidget data, Object value, int type){
		logger.debug("setDateSilent : " + type);
		switch(type){
		case LVS_VALUE_CHANGE_LEAVE_DATA_RANGE:
			data.setOnValueChangeListener(null);
			data.setValue(custLeaveDayRangeValue = (String)value);
			data.setOnValueChangeListener(new LvsValueChangeListener(LVS_VALUE_CHANGE_LEAVE_DATA_RANGE));
			break;
		case LVS_VALUE_CHANGE_LEAVE_FROM_DATE:
			data.setOnValueChangeListener(null);
			data.setValue(leaveFromDateValue = (CalDate)value);
			data.setOnValueChangeListener(new LvsValueChangeListener(LVS_VALUE_CHANGE_LEAVE_FROM_DATE));
			break;
		case LVS_VALUE_CHANGE_CUSTOM_LEAVE_FROM_DATE:
			data.setOnValueChangeListener(null);
			data.setValue(customleaveFromDateValue = (CalDate)value);
			data.setOnValueChangeListener(new LvsValueChangeListener(LVS_VALUE_CHANGE_CUSTOM_LEAVE_FROM_DATE));
			break;
		case LVS_VALUE_CHANGE_CUSTOM_LEAVE_TO_DATE:
			data.setOnValueChangeListener(null);
			data.setValue(customleaveToDateValue = (CalDate)value);
			data.setOnValueChangeListener(new LvsValueChangeListener(LVS_VALUE_CHANGE_CUSTOM_LEAVE_TO_DATE));
			break;
		// The time cases clear the listener and do not attach a new one.
		case LVS_VALUE_CHANGE_LEAVE_FROM_TIME:
			data.setOnValueChangeListener(null);
			data.setValue(custLeaveFromTime = (String)value);
			break;
		case LVS_VALUE_CHANGE_LEAVE_TO_TIME:
			data.setOnValueChangeListener(null);
			data.setValue(custLeaveToTime = (String)value);
			break;
		}
	}
	
	/**
	 * The flag has to be set before the superclass reset and cleared after it, so that only the
	 * changes made by the reset are ignored.
	 */
	@Override
	protected void restoreDefaultValue() {
		restoreValue = true;
		super.restoreDefaultValue();
		restoreValue = false;
	}

	/**
	 * Returns the latest entity, which is the server's copy once any sync has succeeded.
	 */
	@Override
	protected LeaveRequestEbo getEbo() {
		return mEbo;
	}
	
	/**
	 * Combines each date with the cached custom from- and to-time and tests whether the end falls
	 * before the start. Both cached times must be set, since each is wrapped in an Hhmm.
	 */
	private boolean isEndDateBeforeFromDate(CalDate fromDate, CalDate endDate){
		Hhmm fromHhmm = new Hhmm(custLeaveFromTime);
		Hhmm endHhmm = new Hhmm(custLeaveToTime);
		Calendar fromCal = getCalFormatTime(fromHhmm, fromDate);
		Calendar endCal = getCalFormatTime(endHhmm, endDate);
		return endCal.before(fromCal);
	}
	
	/**
	 * Same test as isEndDateBeforeFromDate, but the times come in as arguments and the dates come
	 * from the cached custom range.
	 */
	private boolean isEndHoursBeforeFromHours(String fromTime, String endTime){
		Hhmm fromHhmm = new Hhmm(fromTime);
		Hhmm endHhmm = new Hhmm(endTime);
		Calendar fromCal = getCalFormatTime(fromHhmm, customleaveFromDateValue);
		Calendar endCal = getCalFormatTime(endHhmm, customleaveToDateValue);
		return endCal.before(fromCal);
	}
	
	/**
	 * Puts the given hour and minute, with seconds set to 0, onto the date's day. For example,
	 * hour "13" and minute "30" give 13:30:00 on that date. Both strings must parse as integers.
	 */
	private Calendar getCalFormatTime(Hhmm time, CalDate date){
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time.getHour()));
		c.set(Calendar.MINUTE, Integer.parseInt(time.getMinute()));
		c.set(Calendar.SECOND, 0);
		return c;
	}


	/**
	 * Builds a new three-element array on each call, so a caller can change its copy without
	 * affecting later calls.
	 */
	public String[] getUploadImgArgs() {
		return new String[]{ "lvs", "LeaveRequest", "images"};
	}

}
