/*
 * After the base binding, presets the 122M create screen's record-date picker with a newly built
 * CalDate and clears its change state so the preset becomes the starting value; if the picker is
 * absent from the layout, nothing happens.
 */
package com.belvalia.fck.android.ui;

import android.view.View;

import com.belvalia.bdd.R;
import com.belvalia.codegen.widget.CgDateTimePicker;
import com.belvalia.fck.android.data.CashFlowEbo;
import com.ralvovo.ama.data.CalDate;

import java.util.List;
import java.util.Map;

public class FCKCreate122M4Fragment extends FCKCreate122M4CoreFragment {

    @Override
    protected void bindDataToUI(CashFlowEbo ebo, Map<String, List<?>> menuFieldDataSourceMap, View view) {
        super.bindDataToUI(ebo, menuFieldDataSourceMap, view);
        CgDateTimePicker cdate=(CgDateTimePicker) view.findViewById(R.id.fck_create122m4_field_recdate);
        if(cdate!=null){
            cdate.setValue(new CalDate());
            cdate.resetValueChange();
        }

    }
}
