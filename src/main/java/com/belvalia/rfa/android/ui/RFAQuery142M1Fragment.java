/*
 * Limits the flow-state spinner on the 142M query form to seven values, Submitted through
 * Withdrawn with Init left out, then lets the superclass bind the query data.
 */
package com.belvalia.rfa.android.ui;

import android.view.View;

import com.belvalia.bdd.R;
import com.belvalia.codegen.widget.CgSpinner;
import com.belvalia.rfa.android.data.RequestFlowStateFsm;
import com.belvalia.rfa.android.data.RequestQueryBean;

import java.util.List;
import java.util.Map;

public class RFAQuery142M1Fragment extends RFAQuery142M1CoreFragment {

    protected void bindDataToUI(RequestQueryBean queryDto, Map<String, List<?>> referenceListMap, View queryView) {

        // Looked up in the fragment's root view rather than queryView, so getView must be non-null
        // here.
        CgSpinner spinnerFlowStateFsm = (CgSpinner) getView().findViewById(R.id.rfa_query142m1_field_flowstate);

        RequestFlowStateFsm[] enumBoundVals = {RequestFlowStateFsm.Submitted, RequestFlowStateFsm
            .Approved, RequestFlowStateFsm.Rejected, RequestFlowStateFsm.Escalated, RequestFlowStateFsm
                        .CancelledByApplicant, RequestFlowStateFsm.Withdrawing, RequestFlowStateFsm.Withdrawn};

        // A layout lacking the spinner skips the restriction.
        if(spinnerFlowStateFsm!=null) {
            spinnerFlowStateFsm.setEnumDataSource(enumBoundVals);
        }

        // The values are set before this call, so they are in place when the superclass binds
        // queryDto.
        super.bindDataToUI(queryDto, referenceListMap, queryView);
    }
}
