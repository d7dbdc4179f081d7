/*
 * Extends the 502M activity update screen so that only the fields for the loaded activity's type
 * are shown. onViewCreated caches the time, memo, state and location widgets and locks the type
 * spinner. bindDataToUI then uses those cached widgets to show one group and hide the others, so
 * it relies on onViewCreated having run first.
 */
package com.cydador.crm.android.ui;

import android.os.Bundle;
import android.view.View;

import com.belvalia.bdd.R;
import com.belvalia.codegen.widget.CgDateTimePicker;
import com.belvalia.codegen.widget.CgEditText;
import com.belvalia.codegen.widget.CgSpinner;
import com.belvalia.codegen.widget.CgTextArea;
import com.cydador.crm.android.data.ActivityEbo;
import com.cydador.crm.android.data.MobileActivityTypeEnum;

import java.util.List;
import java.util.Map;

public class CRMUpdate502M4Fragment extends CRMUpdate502M4CoreFragment {

	/**
	 * Widgets grouped by activity type: appointment (time, memo), other kinds (time, memo) and
	 * task (time, state, memo); location belongs to the appointment group.
	 */
	private CgDateTimePicker appointmentTime;
	private CgTextArea appointmentMemo;
    private CgDateTimePicker otherTime;
    private CgTextArea otherMemo;
	private CgDateTimePicker taskTime;
	private CgSpinner taskState;
	private CgTextArea taskMemo;
	private CgEditText location;
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		this.appointmentTime = (CgDateTimePicker)view.findViewById(R.id.crm_update502m4_field_appointmenttime);
		this.appointmentMemo = (CgTextArea)view.findViewById(R.id.crm_update502m4_field_appointmentdesc);
		this.otherTime = (CgDateTimePicker)view.findViewById(R.id.crm_update502m4_field_otheracttime);
		this.otherMemo = (CgTextArea)view.findViewById(R.id.crm_update502m4_field_otheractdesc);
		this.taskTime = (CgDateTimePicker)view.findViewById(R.id.crm_update502m4_field_tasktime);
		this.taskState = (CgSpinner)view.findViewById(R.id.crm_update502m4_field_actstate);
		this.taskMemo = (CgTextArea)view.findViewById(R.id.crm_update502m4_field_taskdesc);
		this.location = (CgEditText)view.findViewById(R.id.crm_update502m4_field_actlocation);
		
		// The type spinner is disabled because the visible field set is chosen from the stored
		// type; this line throws NullPointerException if the layout lacks that id.
		view.findViewById(R.id.crm_update502m4_field_mobileacttype).setEnabled(false);
	}

	@Override
	protected void bindDataToUI(ActivityEbo data, Map<String, List<?>> ketValuePairs, View contentView) {
		super.bindDataToUI(data, ketValuePairs, contentView);
		// With no data or no type, no visibility is changed, so the layout defaults remain.
		if (data == null || data.mobileActType == null)
			return;

		// Types are compared by their value() codes. Others, Call, Email, Deal, Note and SMS all
		// share the "other" time and memo fields; for example, a Call activity shows otherTime and
		// otherMemo and hides the other six widgets.
		if (MobileActivityTypeEnum.Others.value() == data.mobileActType.value() 
				|| MobileActivityTypeEnum.Call.value() == data.mobileActType.value()
				|| MobileActivityTypeEnum.Email.value() == data.mobileActType.value()
				|| MobileActivityTypeEnum.Deal.value() == data.mobileActType.value()
				|| MobileActivityTypeEnum.Note.value() == data.mobileActType.value()
				|| MobileActivityTypeEnum.SMS.value() == data.mobileActType.value()) {
			CRMUtils.setVisible(View.GONE, appointmentTime,appointmentMemo, taskTime, taskState, taskMemo,location);
			CRMUtils.setVisible(View.VISIBLE,otherTime,otherMemo);
		}
		else if (MobileActivityTypeEnum.Appointment.value() == data.mobileActType.value()) {
			CRMUtils.setVisible(View.VISIBLE, appointmentTime, appointmentMemo, location);
			CRMUtils.setVisible(View.GONE,otherTime,otherMemo, taskTime, taskState, taskMemo);
		}
		else if (MobileActivityTypeEnum.Task.value() == data.mobileActType.value()) {
			CRMUtils.setVisible(View.GONE,appointmentTime,appointmentMemo,otherTime,otherMemo,location);
			CRMUtils.setVisible(View.VISIBLE,taskTime, taskState, taskMemo);
		}		
	}
}
