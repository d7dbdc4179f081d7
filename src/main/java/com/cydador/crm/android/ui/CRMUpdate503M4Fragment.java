/*
 * Edit form for an activity that shows only the widgets that fit its mobile activity type.
 * onViewCreated lets the superclass set up the view first, then looks up eight optional widgets
 * and disables the type selector. bindDataToUI lets the superclass fill the form, then hides or
 * shows groups of those widgets by type. The visibility calls need the widget fields, so
 * onViewCreated must have run before bindDataToUI.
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

public class CRMUpdate503M4Fragment extends CRMUpdate503M4CoreFragment {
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

        appointmentTime = (CgDateTimePicker)view.findViewById(R.id.crm_update503m4_field_appointmenttime);
        appointmentMemo = (CgTextArea)view.findViewById(R.id.crm_update503m4_field_appointmentdesc);
        otherTime = (CgDateTimePicker)view.findViewById(R.id.crm_update503m4_field_otheracttime);
        otherMemo = (CgTextArea)view.findViewById(R.id.crm_update503m4_field_otheractdesc);
        taskTime = (CgDateTimePicker)view.findViewById(R.id.crm_update503m4_field_tasktime);
        taskState = (CgSpinner)view.findViewById(R.id.crm_update503m4_field_actstate);
        taskMemo = (CgTextArea)view.findViewById(R.id.crm_update503m4_field_taskdesc);
        location = (CgEditText)view.findViewById(R.id.crm_update503m4_field_actlocation);

        // The type selector cannot be edited here, so the widget group picked for the loaded type
        // stays in place while the form is open.
        view.findViewById(R.id.crm_update503m4_field_mobileacttype).setEnabled(false);
    }

    @Override
    protected void bindDataToUI(ActivityEbo entity, Map<String, List<?>> staticData, View rootView) {
        // The entity is dereferenced before any check, so callers must pass a non-null entity.
        logger.debug("ebo="+entity+"contactebo="+entity.contactEbo);
        super.bindDataToUI(entity, staticData, rootView);
        // With no type set, visibility stays as the layout and superclass left it.
        if(entity.mobileActType==null) return;

        // These six types share the generic time and memo widgets; for example, a Call hides all
        // appointment and task widgets and the location. A type that matches none of the three
        // branches leaves visibility unchanged.
        if(MobileActivityTypeEnum.Others.value() == entity.mobileActType.value()||
                MobileActivityTypeEnum.Call.value() == entity.mobileActType.value()||
                MobileActivityTypeEnum.Email.value() == entity.mobileActType.value()||
                MobileActivityTypeEnum.Deal.value() == entity.mobileActType.value()||
                MobileActivityTypeEnum.Note.value() == entity.mobileActType.value()||
                MobileActivityTypeEnum.SMS.value() == entity.mobileActType.value())
        {
            CRMUtils.setVisible(View.GONE,appointmentTime,appointmentMemo,taskTime,taskState,taskMemo,location);
            CRMUtils.setVisible(View.VISIBLE,otherTime,otherMemo);
        }
        else if(MobileActivityTypeEnum.Appointment.value() == entity.mobileActType.value())
        {
            // Location is shown only in this Appointment branch.
            CRMUtils.setVisible(View.VISIBLE,appointmentTime,appointmentMemo,location);
            CRMUtils.setVisible(View.GONE, otherTime, otherMemo,taskTime,taskState,taskMemo);
        }
        else if(MobileActivityTypeEnum.Task.value() == entity.mobileActType.value())
        {
            // A Task shows its time, state and memo, and hides the location.
            CRMUtils.setVisible(View.GONE,appointmentTime,appointmentMemo,otherTime,otherMemo,location);
            CRMUtils.setVisible(View.VISIBLE,taskTime,taskState,taskMemo);
        }

    }


}
