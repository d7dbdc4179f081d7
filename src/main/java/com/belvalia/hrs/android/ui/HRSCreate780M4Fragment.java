/*
 * Custom work time slot create screen that, after the base binding, keeps references to the two
 * slot date-range views.
 */
package com.belvalia.hrs.android.ui;

import android.view.View;

import com.belvalia.bdd.R;
import com.belvalia.codegen.widget.CgDateRangeView;
import com.belvalia.hrs.android.data.CustWorkTimeSlotEbo;

import java.util.List;
import java.util.Map;

public class HRSCreate780M4Fragment extends HRSCreate780M4CoreFragment  {
    
    CgDateRangeView slot1DataRange;
    
    CgDateRangeView slot2DataRange;
    
    @Override
    protected void bindDataToUI(CustWorkTimeSlotEbo ebo,Map<String, List<?>> data, View view) {
        super.bindDataToUI(ebo,data, view);
        // With no attached activity or no view, the fields keep their earlier values; a missing id
        // leaves a field null.
        if(getActivity()==null){
            return;
        }
        if(view==null){
            return;
        }
        slot1DataRange=(CgDateRangeView)view.findViewById(R.id.hrs_create780m4_field_slot1time);
        slot2DataRange=(CgDateRangeView)view.findViewById(R.id.hrs_create780m4_field_slot2time);
    }
}
