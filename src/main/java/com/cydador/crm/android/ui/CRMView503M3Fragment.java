/*
 * Activity view for function 503M that shows only the widgets for the activity's type group.
 * onViewCreated assigns the eight widget fields and then calls the superclass, so the fields exist
 * before any binding the superclass starts. bindDataToUI runs the superclass binding first, then
 * uses CRMUtils.getActType to pick one group. The groups are the generic time and description, the
 * appointment fields with location, or the task time, state and description. A null entity or
 * type, or a type in group 0, leaves visibility unchanged.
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

public class CRMView503M3Fragment extends CRMView503M3CoreFragment {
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
        actTime = (CgDateTimePicker)view.findViewById(R.id.crm_view503m3_field_acttime);
        taskTime = (CgDateTimePicker)view.findViewById(R.id.crm_view503m3_field_tasktime);
        taskState = (CgTextView)view.findViewById(R.id.crm_view503m3_field_actstate);
        location = (CgTextView)view.findViewById(R.id.crm_view503m3_field_actlocation);
        desc = (CgTextArea)view.findViewById(R.id.crm_view503m3_field_description);
        appointmentDesc = (CgTextArea)view.findViewById(R.id.crm_view503m3_field_appointmentdesc);
        appointmentTime = (CgDateTimePicker)view.findViewById(R.id.crm_view503m3_field_appointmenttime);
        taskDesc = (CgTextArea)view.findViewById(R.id.crm_view503m3_field_taskdesc);
        // Calling super after the lookups keeps the fields assigned even if the superclass binds
        // data during its own setup.
        super.onViewCreated(view,savedInstanceState);
    }

    @Override
    protected void bindDataToUI(ActivityEbo entity, Map<String, List<?>> staticData, View rootView) {
        super.bindDataToUI(entity, staticData, rootView);
        // Skips the toggling when there is nothing to read a type from; the superclass has already
        // handled the entity.
        if(entity == null || entity.actType == null) return;

        // Each getActType call gives the same group, so one branch runs at most. For example, Task
        // gives 3 and reaches the last branch.
        if(CRMUtils.getActType(entity.actType.value()) == 1)
        {
            CRMUtils.setVisible(View.VISIBLE,actTime,desc);
            CRMUtils.setVisible(View.GONE,taskDesc,taskTime,taskState,appointmentDesc,appointmentTime,location);
        }
        else if(CRMUtils.getActType(entity.actType.value()) == 2)
        {
            CRMUtils.setVisible(View.GONE,actTime,desc,taskDesc,taskTime,taskState);
            // Location is shown in this appointment branch and hidden in both others.
            CRMUtils.setVisible(View.VISIBLE,appointmentDesc,appointmentTime,location);
        }
        else if(CRMUtils.getActType(entity.actType.value()) == 3)
        {
            CRMUtils.setVisible(View.GONE,actTime,desc,appointmentDesc,appointmentTime,location);
            // The task state appears only for group 3, next to the task time and description.
            CRMUtils.setVisible(View.VISIBLE,taskDesc,taskTime,taskState);
        }
    }

}
