/*
 * Activity view that shows one of three widget groups, chosen by the activity's type.
 * onViewCreated assigns the widget fields before it calls the superclass. bindDataToUI lets the
 * superclass fill the widgets, then maps the type through CRMUtils.getActType and sets which group
 * is visible. Group 1 is the generic time and description, group 2 the appointment fields plus
 * location, and group 3 the task fields.
 */
package com.cydador.crm.android.ui;

import android.os.Bundle;
import android.view.View;

import com.belvalia.bdd.R;
import com.belvalia.codegen.widget.CgDateTimePicker;
import com.belvalia.codegen.widget.CgTextArea;
import com.belvalia.codegen.widget.CgTextView;
import com.cydador.crm.android.data.ActivityEbo;

import java.util.List;
import java.util.Map;

public class CRMView502M3Fragment extends CRMView502M3CoreFragment {
    private CgDateTimePicker actTime;
    private CgTextView location;
    private CgTextArea desc;
    private CgTextArea appointmentDesc;
    private CgDateTimePicker appointmentTime;
    private CgTextArea taskDesc;
    private CgTextView taskState;
    private CgDateTimePicker taskTime;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        actTime = (CgDateTimePicker)view.findViewById(R.id.crm_view502m3_field_acttime);
        taskTime = (CgDateTimePicker)view.findViewById(R.id.crm_view502m3_field_tasktime);
        taskState = (CgTextView)view.findViewById(R.id.crm_view502m3_field_actstate);
        location = (CgTextView)view.findViewById(R.id.crm_view502m3_field_actlocation);
        desc = (CgTextArea)view.findViewById(R.id.crm_view502m3_field_description);
        appointmentDesc = (CgTextArea)view.findViewById(R.id.crm_view502m3_field_appointmentdesc);
        appointmentTime = (CgDateTimePicker)view.findViewById(R.id.crm_view502m3_field_appointmenttime);
        taskDesc = (CgTextArea)view.findViewById(R.id.crm_view502m3_field_taskdesc);
        // super runs last, so the fields are already assigned if the superclass setup reaches
        // bindDataToUI.
        super.onViewCreated(view,savedInstanceState);
    }

    @Override
    protected void bindDataToUI(ActivityEbo entity, Map<String, List<?>> staticData, View rootView) {
        super.bindDataToUI(entity, staticData, rootView);
        // With no entity or no type, only the superclass binding applies and visibility is left as
        // it was.
        if(entity == null || entity.actType == null) return;

        // getActType returns the same group on each call, so at most one branch runs. For example,
        // an Appointment gives 2 and takes the second branch, while an unmapped type gives 0 and
        // changes nothing.
        if(CRMUtils.getActType(entity.actType.value()) == 1)
        {
            CRMUtils.setVisible(View.VISIBLE,actTime,desc);
            // The location widget is visible only in group 2.
            CRMUtils.setVisible(View.GONE,taskDesc,taskTime,taskState,appointmentDesc,appointmentTime,location);
        }
        else if(CRMUtils.getActType(entity.actType.value()) == 2)
        {
            CRMUtils.setVisible(View.GONE,actTime,desc,taskDesc,taskTime,taskState);
            CRMUtils.setVisible(View.VISIBLE,appointmentDesc,appointmentTime,location);
        }
        else if(CRMUtils.getActType(entity.actType.value()) == 3)
        {
            CRMUtils.setVisible(View.GONE,actTime,desc,appointmentDesc,appointmentTime,location);
            CRMUtils.setVisible(View.VISIBLE,taskDesc,taskTime,taskState);
        }
    }

}
