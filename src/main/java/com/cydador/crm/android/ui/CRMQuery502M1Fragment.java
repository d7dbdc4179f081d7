/*
 * After the base query binding, fills the mobile activity type spinner with the options from
 * CRMUtils.getSelectedDataSource. It then selects the value already held in the query bean, if
 * there is one.
 */
package com.cydador.crm.android.ui;

import android.view.View;

import com.belvalia.bdd.R;
import com.belvalia.codegen.widget.CgSpinner;
import com.cydador.crm.android.data.ActivityQueryBean;

import java.util.List;
import java.util.Map;

public class CRMQuery502M1Fragment extends CRMQuery502M1CoreFragment {

    @Override
    protected void bindDataToUI(ActivityQueryBean o, Map<String, List<?>> ketValuePairs, View contentView) {
        super.bindDataToUI(o, ketValuePairs, contentView);
        
        // The cast assumes the layout has a CgSpinner with this id; if the view is missing, the
        // setEnumDataSource call throws NullPointerException.
        CgSpinner builder_state_method_spinner = (CgSpinner)contentView.findViewById(R.id.crm_query502m1_field_mobileacttype);
        builder_state_method_spinner.setEnumDataSource(CRMUtils.getSelectedDataSource());
        // With a null bean or a null type, the spinner keeps whatever selection the data source
        // gives it by default.
        if(o != null && o.mobileActType != null)
        	builder_state_method_spinner.setValue(o.mobileActType);
    }
}
