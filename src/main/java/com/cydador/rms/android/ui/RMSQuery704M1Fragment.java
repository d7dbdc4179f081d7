/*
 * Query page for "Query704M1" that, after the base class has bound the bean to the form, always
 * sets the start-date picker. It uses the bean's start date when there is one and a new CalDate
 * otherwise, including when the bean itself is null.
 */
package com.cydador.rms.android.ui;

import android.view.View;

import com.belvalia.bdd.R;
import com.belvalia.codegen.widget.CgDateTimePicker;
import com.cydador.rms.android.data.RoomBookingReqQueryBean;
import com.ralvovo.ama.data.CalDate;

import org.androidannotations.annotations.EFragment;

import java.util.List;
import java.util.Map;

@EFragment
public class RMSQuery704M1Fragment extends RMSQuery704M1CoreFragment {

    @Override
    protected void bindDataToUI(RoomBookingReqQueryBean bean, Map<String, List<?>> menuFieldList, View rootView) {
        super.bindDataToUI(bean, menuFieldList, rootView);

        // The cast assumes that this id names a CgDateTimePicker in the layout; because the call
        // to super comes first, the value set here replaces whatever the base binding put there.
        CgDateTimePicker field_startdate = (CgDateTimePicker) rootView.findViewById(R.id.rms_query704m1_field_startdate);

        // Fall back to today when the bean carries no start date
        if (bean != null && bean.startDate != null) {
            field_startdate.setValue(bean.startDate);
        } else {
            field_startdate.setValue(new CalDate());
        }

    }



}
