/*
 * Builds the create screen for an activity record, where the chosen activity type decides which
 * time, memo and location widgets are shown. onViewCreated looks up the widgets and hooks
 * spinnerListener to the type spinner. bindDataToUI then fills the type list, defaults the type to
 * Call, applies the matching layout, pre-fills the contact when the arguments carry one, and gives
 * the three time pickers a default date. collectDataFromUI later falls back to that remembered
 * contact's oid if the form supplied none.
 */
package com.cydador.crm.android.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.belvalia.bdd.R;
import com.belvalia.codegen.fragment.ValidationException;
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

public class CRMCreate502M4Fragment extends CRMCreate502M4CoreFragment {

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

    /**
     * - [<b>CREATE</b>] Change UI when user change the Act Type.
     */
    private AdapterView.OnItemSelectedListener spinnerListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Reads the spinner's current value rather than its position, casts it to
            // MobileActivityTypeEnum and maps it through CRMUtils.getActType to the numeric code
            // that changeUI switches on.
            changeUI(CRMUtils.getActType(((MobileActivityTypeEnum) mobileActType.getValue()).value()));
        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // Nothing to do.
        }
    };

    /**
     * - [<b>CREATE</b>] Set 'Contact' and Change UI based on Act Type.
     */
    @Override
    protected void bindDataToUI(final ActivityEbo data, final Map<String, List<?>> auxData, final View masterView) {
        super.bindDataToUI(data, auxData, masterView);

        // The type list is fetched before the null check but only applied once data is known to be
        // non-null; a null list leaves the spinner's existing source in place.
        MobileActivityTypeEnum[] types = CRMUtils.getSelectedDataSource();

        // With no entity nothing below runs, so no default type, contact or dates are set.
        if(data == null){
            return;
        }

        if (types != null) {
            mobileActType.setEnumDataSource(types);
        }

        // The default is written to both the entity and the spinner, so the form and the changeUI
        // call just below both see Call.
        if(data.mobileActType == null){
            // Default Act Type
            data.mobileActType = MobileActivityTypeEnum.Call;
            mobileActType.setValue(MobileActivityTypeEnum.Call);
        }

        // 1:other 2:appointment 3:task
        changeUI(CRMUtils.getActType(data.mobileActType.value()));

        // get contact from passed param
        if(getArguments() != null && getArguments().get("ARG_KEY_EBO") instanceof ContactEbo){
            // Kept in a field so collectDataFromUI can use its oid later. Example: a contact
            // argument with name X and oid 7 shows X in the contact field and carries 7 as its
            // value.
            contactEbo = (ContactEbo)getArguments().get("ARG_KEY_EBO");

            LabelValueBean c = new LabelValueBean<>(contactEbo.ctcName.toString(), contactEbo.ctcOid);
            contact.setValue(c);
        }

        // All three pickers get a default, not only the visible one, so a later change of type
        // still shows a filled time.
        appointmentTime.setValue(CRMUtils.getDefalutDateWhenCreate());
        otherTime.setValue(CRMUtils.getDefalutDateWhenCreate());
        taskTime.setValue(CRMUtils.getDefalutDateWhenCreate());

        // Called after the defaults are set, so it works on the pickers' defaulted values.
        resetValueChange(appointmentTime,otherTime, taskTime);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Every field that changeUI and bindDataToUI touch is assigned here, so neither may run
        // before onViewCreated.
        contact = (CgMemberSuggestView) view.findViewById(R.id.crm_create502m4_field_ctcoid);
        mobileActType = (CgSpinner) view.findViewById(R.id.crm_create502m4_field_mobileacttype);
        mobileActType.setOnItemSelectedListener(spinnerListener);
        appointmentTime = (CgDateTimePicker)view.findViewById(R.id.crm_create502m4_field_appointmenttime);
        appointmentMemo = (CgTextArea) view.findViewById(R.id.crm_create502m4_field_appointmentdesc);
        otherTime = (CgDateTimePicker) view.findViewById(R.id.crm_create502m4_field_otheracttime);
        otherMemo = (CgTextArea) view.findViewById(R.id.crm_create502m4_field_otheractdesc);
        taskTime = (CgDateTimePicker) view.findViewById(R.id.crm_create502m4_field_tasktime);
        taskState = (CgSpinner) view.findViewById(R.id.crm_create502m4_field_actstate);
        taskMemo = (CgTextArea) view.findViewById(R.id.crm_create502m4_field_taskdesc);
        location = (CgEditText) view.findViewById(R.id.crm_create502m4_field_actlocation);
    }


    /**
     * - [<b>CREATE</b>] 'Create contact's activity from contact' will set the contact oid.
     */
    @Override
    protected void collectDataFromUI(final Object data) throws ValidationException {
        super.collectDataFromUI(data);
        ActivityEbo ebo = (ActivityEbo)data;
        // A contact collected from the form takes priority; the argument contact's oid is used
        // only when contactUserOid is still null and a contact was passed in.
        if(ebo.contactUserOid == null && contactEbo != null) {
            ebo.contactUserOid = contactEbo.ctcOid;
        }
    }

    /**
     * - [<b>CREATE</b>] Change UI when user changes the Act Type Value,Also called from 'bindDataToUI'<br/>
     *      1 = Other<br/>
     *      2 = Appointment<br/>
     *      3 = Task<br/>
     */
    private void changeUI(int val){
        // Example: code 2 shows appointmentTime, appointmentMemo and location and hides the other
        // and task widgets. Any code other than 1, 2 or 3 leaves every widget's visibility as it
        // was.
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
