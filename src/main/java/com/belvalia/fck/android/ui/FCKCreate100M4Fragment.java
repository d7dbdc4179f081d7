/*
 * Extends the create screen by presetting the record date picker after the base binding has filled
 * the fields.
 */
package com.belvalia.fck.android.ui;

import android.view.View;

import com.belvalia.bdd.R;
import com.belvalia.codegen.widget.CgDateTimePicker;
import com.belvalia.fck.android.data.CashFlowEbo;
import com.ralvovo.ama.data.CalDate;

import java.util.List;
import java.util.Map;

public class FCKCreate100M4Fragment extends FCKCreate100M4CoreFragment {

    @Override
    protected void bindDataToUI(CashFlowEbo ebo, Map<String, List<?>> queryMeunItems, View anchor) {
        super.bindDataToUI(ebo, queryMeunItems, anchor);

        // preset the record date to now
        CgDateTimePicker picker =  (CgDateTimePicker)anchor.findViewById(R.id.fck_create100m4_field_recdate);
        // The layout may lack the picker, so it is preset only when found.
        if (picker != null) {
            picker.setValue(new CalDate());
            // Called after setValue, so the picker's change state is reset with the preset value
            // already in place.
            picker.resetValueChange();
        }

    }
}
