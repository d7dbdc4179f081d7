/*
 * Shows a booking request by reshaping the generated view: the separate end time field is hidden
 * and the date field shows the start time formatted with TIME_FORMAT_4. The start time field shows
 * the whole start-to-end range, and the updater field is hidden when it has no value.
 */
package com.cydador.rms.android.ui;

import android.view.View;

import com.belvalia.bdd.R;
import com.belvalia.codegen.widget.CgWidget;
import com.cydador.evt.android.ui.DateTimeToString;
import com.cydador.rms.android.data.RoomBookingReqEbo;
import com.ralvovo.ama.util.DateUtil;

import java.util.List;
import java.util.Map;

public class RMSView700M3Fragment extends RMSView700M3CoreFragment {
    
    @Override
    protected void bindDataToUI(RoomBookingReqEbo ebo, Map<String, List<?>> relatedEntities, View fragmentView) {
        super.bindDataToUI(ebo, relatedEntities, fragmentView);
        // Without an entity, the generated binding is left as it is.
        if(ebo == null)
            return;
            
        CgWidget rsvEndTime = (CgWidget) fragmentView.findViewById(R.id.rms_view700m3_field_rsvendtime);
        CgWidget startDate = (CgWidget) fragmentView.findViewById(R.id.rms_view700m3_field_startdate);
        CgWidget rsvStartTime = (CgWidget)fragmentView.findViewById(R.id.rms_view700m3_field_rsvstarttime);
        CgWidget updateUseroid =(CgWidget) fragmentView.findViewById(R.id.rms_view700m3_field_updateuseroid);

        // A lookup returns null when the layout lacks the field, so each widget is checked before
        // use.
        if(rsvEndTime != null)
            rsvEndTime.setVisibility(View.GONE);

        if(startDate != null)
        {
            String dateformat = DateUtil.getFormatedTime(getActivity(), ebo.startTime, DateUtil.TIME_FORMAT_4);
            startDate.setValue(dateformat);
        }
        // start and end time are shown together as one range
        if(rsvStartTime != null)
        {
           String dateTimeToString = DateTimeToString.dateTimeToString(getActivity(),ebo.startTime, ebo.endTime,DateUtil.DURATION_FORMAT_5);
           rsvStartTime.setValue(dateTimeToString);
        }
        
        // The updater value is read back from the widget after the parent's binding has filled it.
        if (updateUseroid != null ){
              Object obj = updateUseroid.getValue();
              if (obj == null){
                    updateUseroid.setVisibility(View.GONE);
               }
         }
      }

}
