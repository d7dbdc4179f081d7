/*
 * Update page for a room: after the generated binding runs, it sets the status widget from the
 * entity's room status when one is present.
 */
package com.cydador.rms.android.ui;

import android.view.View;

import com.belvalia.bdd.R;
import com.belvalia.codegen.widget.CgWidget;
import com.cydador.rms.android.data.RoomEbo;

import java.util.List;
import java.util.Map;

public class RMSUpdate702M4Fragment extends RMSUpdate702M4CoreFragment {
    
    @Override
    protected void bindDataToUI(RoomEbo ebo, Map<String, List<?>> relatedEntities, View fragmentView) {
        super.bindDataToUI(ebo, relatedEntities, fragmentView);
        
      CgWidget roomstatus = (CgWidget)fragmentView.findViewById(R.id.rms_update702m4_field_roomstatus);
      // A missing entity or status leaves whatever the parent bound.
      if(ebo != null && ebo.roomStatus != null)
      {
           roomstatus.setValue(ebo.roomStatus);
           roomstatus.resetValueChange();
      }                     
  }
    
}
