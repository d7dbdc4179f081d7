/*
 * Fills the state spinner with seven fixed punch states, then hands the rest of the query-page
 * binding to the parent fragment.
 */
package com.belvalia.ccn.android.ui;

import android.view.View;

import com.belvalia.bdd.R;
import com.belvalia.ccn.android.data.ClockPunchReqQueryBean;
import com.belvalia.ccn.android.data.PunchStateFsm;
import com.belvalia.codegen.widget.CgSpinner;

import java.util.List;
import java.util.Map;

public class CCNQuery151M1Fragment extends CCNQuery151M1CoreFragment {

    @Override
    protected void bindDataToUI(ClockPunchReqQueryBean bean, Map<String, List<?>> newAdditionalData, View snapshot) {
        // The spinner is filled before the parent's bindDataToUI runs, so these states are already
        // in place. getView() is null until the fragment's view has been created.
        CgSpinner fieldState = (CgSpinner) getView().findViewById(R.id.ccn_query151m1_field_state);
        fieldState.setEnumDataSource(new PunchStateFsm[]{PunchStateFsm.Early, PunchStateFsm.OnTime, PunchStateFsm.Late, PunchStateFsm.Missing,
                PunchStateFsm.MakeUp, PunchStateFsm.MakeUpRejected, PunchStateFsm.MakeUpCancelled});
        super.bindDataToUI(bean, newAdditionalData, snapshot);
    }
}
