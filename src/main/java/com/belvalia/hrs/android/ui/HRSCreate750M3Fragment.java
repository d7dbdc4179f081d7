/*
 * Department create screen that preselects the parent department and, when started from a roster
 * list, finishes its activity with a created result instead of the usual post-save handling.
 */
package com.belvalia.hrs.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.belvalia.bdd.R;
import com.belvalia.codegen.widget.CgSpinner;
import com.belvalia.hrs.android.data.DepartmentEbo;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.util.RequestCodeStore;

import java.util.List;
import java.util.Map;

public class HRSCreate750M3Fragment extends HRSCreate750M3CoreFragment{
    
    /**
     * Stays null without arguments; with arguments, a missing key reads as false.
     */
    private Boolean isFromRosterList;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null){
            isFromRosterList = getArguments().getBoolean("isFromRosterList");
        }
    }
    
    @Override
    protected void bindDataToUI(DepartmentEbo ebo, Map<String, List<?>> data, View view){
        super.bindDataToUI(ebo, data, view);
        
        CgSpinner spinner = (CgSpinner) view.findViewById(R.id.hrs_create750m3_field_parentdepoid);
        // Skipped when the layout lacks the spinner or there is no key entity; otherwise the key
        // entity's depOid is set, then resetValueChange is called.
        if(spinner != null && getKeyEbo() != null){
            spinner.setValue((getKeyEbo()).depOid);
            spinner.resetValueChange();
        }
    }
    
    @Override
    protected void onSaveEntitySuccess(DepartmentEbo ebo) {
        if(isFromRosterList!=null&&isFromRosterList){
            hideSoftKeyboard();
            restoreDefaultValue();
            // RESULT_ENTITY_CREATED tells the starting activity a record was made before this one
            // closes.
            getActivity().setResult(RequestCodeStore.RESULT_ENTITY_CREATED,new Intent());
            getActivity().finish();
        }else{
            super.onSaveEntitySuccess(ebo);
        }
    }
    
    @Override
    protected DepartmentEbo queryEntityBG(Ids ids) {
        // Both branches call createFromQuery750M1Sync, so every source page gets the
        // server-prefilled entity rather than a blank one.
        switch(getFromPageId()) {
        case "List750M2":
            return getRsc().createFromQuery750M1Sync(ids).getEntity();
        default:
            return getRsc().createFromQuery750M1Sync(ids).getEntity();
        }
    }
}
