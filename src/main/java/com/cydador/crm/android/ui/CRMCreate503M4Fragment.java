/*
 * Builds the 503M activity create screen, where the chosen activity type decides which time, memo
 * and location widgets are shown. onViewCreated finds the widgets and attaches an inline listener
 * that relays every type change to changeUI. bindDataToUI sets the type list, defaults the type to
 * Call, applies the matching layout, fills the contact from a ContactEbo argument if present, and
 * defaults all three time pickers.
 */
package com.cydador.crm.android.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.belvalia.bdd.R;
import com.belvalia.codegen.widget.CgDateTimePicker;
import com.belvalia.codegen.widget.CgEditText;
import com.belvalia.codegen.widget.CgMemberSuggestView;
import com.belvalia.codegen.widget.CgSpinner;
import com.belvalia.codegen.widget.CgTextArea;
import com.cydador.crm.android.data.ActivityEbo;
import com.cydador.crm.android.data.ContactEbo;
import com.cydador.crm.android.data.MobileActivityTypeEnum;
import com.ralvovo.ama.data.LabelValueBean;

import java.util.List;
import java.util.Map;

public class CRMCreate503M4Fragment extends CRMCreate503M4CoreFragment {

    private CgDateTimePicker appointmentTime;
    private CgTextArea appointmentMemo;
    private CgDateTimePicker otherTime;
    private CgTextArea otherMemo;
    private CgDateTimePicker taskTime;
    private CgSpinner taskState;
    private CgTextArea taskMemo;
    private CgEditText location;

    private CgMemberSuggestView contact;
    private CgSpinner mobileActType;

    // create contact's activity from contact.
    private ContactEbo contactEbo;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        contact = (CgMemberSuggestView) view.findViewById(R.id.crm_create503m4_field_ctcoid);
        mobileActType = (CgSpinner) view.findViewById(R.id.crm_create503m4_field_mobileacttype);
        // The listener reads the spinner's value rather than its position and converts it through
        // CRMUtils.getActType into the code that changeUI expects. changeUI uses widgets assigned
        // further down this method, so it must not run before they are all set.
        mobileActType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                changeUI(CRMUtils.getActType(((MobileActivityTypeEnum) mobileActType.getValue()).value()));
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Nothing to do.
            }
        });
        appointmentTime = (CgDateTimePicker)view.findViewById(R.id.crm_create503m4_field_appointmenttime);
        appointmentMemo = (CgTextArea) view.findViewById(R.id.crm_create503m4_field_appointmentdesc);
        otherTime = (CgDateTimePicker) view.findViewById(R.id.crm_create503m4_field_otheracttime);
        otherMemo = (CgTextArea) view.findViewById(R.id.crm_create503m4_field_otheractdesc);
        taskTime = (CgDateTimePicker) view.findViewById(R.id.crm_create503m4_field_tasktime);
        taskState = (CgSpinner) view.findViewById(R.id.crm_create503m4_field_actstate);
        taskMemo = (CgTextArea) view.findViewById(R.id.crm_create503m4_field_taskdesc);
        location = (CgEditText) view.findViewById(R.id.crm_create503m4_field_actlocation);
    }

    @Override
    protected void bindDataToUI(final ActivityEbo data, final Map<String, List<?>> auxData, final View masterView) {
        super.bindDataToUI(data, auxData, masterView);

        // With no entity, the type list, default type, contact and dates are all left untouched.
        if(data == null){
            return;
        }

        // The type list is replaced on every bind that has a non-null entity.
        mobileActType.setEnumDataSource(CRMUtils.getSelectedDataSource());

        // The default is set on both the entity and the spinner, so the form and the layout chosen
        // below agree on Call.
        if(data.mobileActType == null){
            // Default Act Type
            data.mobileActType = MobileActivityTypeEnum.Call;
            mobileActType.setValue(MobileActivityTypeEnum.Call);
        }

        // 1:other 2:appointment 3:task
        changeUI(CRMUtils.getActType(data.mobileActType.value()));
        // get contact from passed param
        if(getArguments() != null && getArguments().get("ARG_KEY_EBO") instanceof ContactEbo){
            // The contact is only shown here, and nothing else in this class reads the contactEbo
            // field.
            contactEbo = (ContactEbo)getArguments().get("ARG_KEY_EBO");

            LabelValueBean c = new LabelValueBean<>(contactEbo.ctcName.toString(), contactEbo.ctcOid);
            contact.setValue(c);
        }
        // All three pickers get a default, so switching the type later still shows a filled time.
        appointmentTime.setValue(CRMUtils.getDefalutDateWhenCreate());
        otherTime.setValue(CRMUtils.getDefalutDateWhenCreate());
        taskTime.setValue(CRMUtils.getDefalutDateWhenCreate());

        // Runs after the defaults so that it sees the pickers' defaulted values.
        resetValueChange(appointmentTime,otherTime, taskTime);
    }



    /**
     * Code 1 shows only the other-activity time and memo. Code 2 shows the appointment time, memo
     * and location. Code 3 shows the task time and memo. Any other code changes nothing.
     */
    private void changeUI(int val){
        if(val == 1 ){
            CRMUtils.setVisible(View.GONE,appointmentTime, appointmentMemo,taskTime,taskState,taskMemo,location);
            CRMUtils.setVisible(View.VISIBLE,otherTime, otherMemo);
        }else if(val == 2){
            CRMUtils.setVisible(View.VISIBLE,appointmentTime,appointmentMemo,location);
            CRMUtils.setVisible(View.GONE,otherTime,otherMemo,taskTime,taskState,taskMemo);
        }else if(val == 3){
            CRMUtils.setVisible(View.GONE,appointmentTime,appointmentMemo,otherTime,otherMemo,taskState,location);
            CRMUtils.setVisible(View.VISIBLE,taskTime,taskMemo);
        }
    }

}
