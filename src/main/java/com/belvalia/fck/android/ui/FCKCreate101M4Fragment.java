/*
 * After the base binding, presets the record-date picker of the 101M create screen with a newly
 * built CalDate and then clears its change state, so the preset stands as the starting value; if
 * the layout has no such picker, nothing is changed.
 */
package com.belvalia.fck.android.ui;

import android.view.View;

import com.belvalia.bdd.R;
import com.belvalia.codegen.widget.CgDateTimePicker;
import com.belvalia.fck.android.data.CashFlowEbo;
import com.ralvovo.ama.data.CalDate;

import java.util.List;
import java.util.Map;

public class FCKCreate101M4Fragment extends FCKCreate101M4CoreFragment {

    @Override
    protected void bindDataToUI(CashFlowEbo ebo, Map<String, List<?>> menuFieldDataSourceMap, View view) {
        super.bindDataToUI(ebo, menuFieldDataSourceMap, view);
        CgDateTimePicker cdate=(CgDateTimePicker) view.findViewById(R.id.fck_create101m4_field_recdate);
        if(cdate!=null){
            cdate.setValue(new CalDate());
            cdate.resetValueChange();
        }

    }
}
