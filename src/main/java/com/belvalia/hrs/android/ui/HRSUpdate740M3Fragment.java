/*
 * Adds an editable name field, photo handling and deputy checks to the 740M3 employee update
 * screen. onViewCreated finds the name and photo widgets before delegating. bindDataToUI hides
 * some generated fields, fills the name, photo and dotted-line manager, and removes the employee
 * from their own deputy menus. When the user saves, onOptionsItemSelected checks the name and both
 * deputies before handing over to the superclass. saveEntityBG then copies the trimmed name into
 * the entity.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.belvalia.bdd.R;
import com.belvalia.codegen.widget.CgFieldSet;
import com.belvalia.codegen.widget.CgFile;
import com.belvalia.codegen.widget.CgMenuView;
import com.belvalia.codegen.widget.CgWidget;
import com.belvalia.hrs.android.data.EmployeeEbo;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.ui.ActivityRegistered;
import com.ralvovo.ama.util.AmaErrorMessageUtil_;
import com.ralvovo.ama.util.ErrorMessageUtil_;
import com.ralvovo.ama.util.FeatureUtils;
import com.ralvovo.ama.util.StringUtil;

import java.util.List;
import java.util.Map;

/**
 * For 740M3 Update
 */
public class HRSUpdate740M3Fragment extends HRSUpdate740M3CoreFragment implements ActivityRegistered {
    private EditText userName;
    private CgFile cgFile;
    /**
     * Set in bindDataToUI, then read by the save validation in onOptionsItemSelected.
     */
    private CgMenuView deputy1stSuggest;
    private CgMenuView deputy2ndSuggest;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        userName = (EditText) view.findViewById(R.id.user_name);
        cgFile = (CgFile) view.findViewById(R.id.hrs_update740m3_field_photo);
        // Asking the parent not to intercept lets the EditText keep scroll gestures; returning
        // false leaves normal touch handling to the EditText.
        userName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        // The name and photo fields are assigned before super.onViewCreated runs.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void bindDataToUI(EmployeeEbo entity, Map<String, List<?>> menuDataMap, View view) {
        // Base binding runs first, so the adjustments below override what it set.
        super.bindDataToUI(entity, menuDataMap, view);
        if (view != null && entity != null) {
            Integer empOid = entity.empOid;
            CgWidget name = (CgWidget) view.findViewById(R.id.hrs_update740m3_field_name);
            CgWidget displayPhoto = (CgWidget) view.findViewById(R.id.hrs_update740m3_field_displayphoto);
            CgFieldSet profileCgfieldSet = (CgFieldSet) view.findViewById(R.id.hrs_update740m3_field_profilelist);
            CgWidget dottedLineMgrOid = (CgWidget) view.findViewById(R.id.hrs_update740m3_field_dottedlinemgroid);
            deputy1stSuggest = (CgMenuView) view.findViewById(R.id.hrs_update740m3_field_deputy1stoid);
            deputy2ndSuggest = (CgMenuView) view.findViewById(R.id.hrs_update740m3_field_deputy2ndoid);
            // The employee's own id is removed from both deputy menus, so a person cannot pick
            // themselves; when empOid is null the menus are left unchanged.
            removeSelfInDataList(deputy1stSuggest, empOid);
            removeSelfInDataList(deputy2ndSuggest, empOid);

            if (name != null) {
                name.setVisibility(View.GONE);
            }
            if (displayPhoto != null) {
                displayPhoto.setVisibility(View.GONE);
            }
            if (profileCgfieldSet != null) {
                //hide the field set label
                profileCgfieldSet.setLabelVisible(false);
            }
            if (dottedLineMgrOid != null) {
                // Shows the manager's name, or an empty string when there is no manager;
                // resetValueChange keeps this programmatic value from counting as a user edit.
                dottedLineMgrOid.setValue(entity.dottedLineMgrEbo != null ? entity.dottedLineMgrEbo.name : "");
                dottedLineMgrOid.resetValueChange();
            }
            cgFile.setValue(entity.displayPhoto);
            cgFile.resetValueChange();
            if (entity.name != null) {
                userName.setText(entity.name);
                userName.setSelection(entity.name.length());
                // With no stored photo, the photo widget is given the name instead; for example,
                // name "Ann" with displayPhoto null leaves the widget's value as "Ann".
                if (entity.displayPhoto == null){
                    cgFile.setValue(entity.name);
                    cgFile.resetValueChange();
                }
            }

            // Hides the face tab when the feature is off for this tenant.
            if (!FeatureUtils.enableFaceDoDevice(this.requireContext(), getCgContext().getTenantId())) {
                view.findViewById(R.id.hrs_update740m3_field_tabfacedo).setVisibility(View.GONE);
            }
        }
    }
    private void removeSelfInDataList(CgMenuView cgMenuView, Integer empOid) {
        if (empOid == null) {
            return;
        }
        cgMenuView.setRemoveEmpOid(empOid);
    }


    @Override
    protected RestResult<EmployeeEbo> saveEntityBG(EmployeeEbo ebo, Ids ids) {
        // The trimmed text from the field overwrites ebo.name before saving; "  Ann " is saved as
        // "Ann".
        ebo.name = userName.getText().toString().trim();
        return super.saveEntityBG(ebo, ids);
    }

    @Override
    public boolean onOptionsItemSelected(long itemId) {
        // Only the save option is validated; every other item goes straight to the superclass.
        if (itemId == com.belvalia.codegen.R.id.option_save){
            boolean can_save = false;
            // A name that is blank after trimming shows the required-field dialog, and the method
            // returns true without saving.
            if (StringUtil.isEmpty(userName.getText().toString().trim())) {
                AmaErrorMessageUtil_
                        .getInstance_(getActivity())
                        .showDialogNoMp4CgValidate(this.getContext(), getString(R.string.hrs_update740m3_label_name), getString(R.string.abs_system_validation_required));
            } else {
                can_save = true;
            }

            //the second deputy needs the first one, and both deputies must differ
            if (can_save){
                // Both deputies empty saves. Only the second set shows the fill-first dialog.
                // Otherwise the first is compared with the second; first set and second empty
                // compares unequal and so saves.
                if (deputy1stSuggest.getValue() == null && deputy2ndSuggest.getValue() == null) {
                    return super.onOptionsItemSelected(itemId);
                } else if (deputy1stSuggest.getValue() == null && deputy2ndSuggest.getValue() != null) {
                    HrsUtils.showDialog(getActivity(), R.string.hrs_system_ppContent_fillFirst);
                } else {
                    if (deputy1stSuggest.getValue().equals(deputy2ndSuggest.getValue())) {
                        // Equal deputies show the message for client error code 622 instead of
                        // saving.
                        ErrorMessageUtil_.getInstance_(getActivity()).showMessageByClientErrorCode(getActivity(), 622, null);
                    } else {
                        return super.onOptionsItemSelected(itemId);
                    }
                }
            }
        } else {
            return super.onOptionsItemSelected(itemId);
        }
        // Reached only when validation failed; returning true marks the item handled, so nothing
        // is saved.
        return true;
    }
}
