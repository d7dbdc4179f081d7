/*
 * Adds name display for the two account fields on top of the base Update122M4 binding.
 */
package com.belvalia.fck.android.ui;

import android.view.View;

import com.belvalia.bdd.R;
import com.belvalia.codegen.widget.CgWidget;
import com.belvalia.fck.android.data.CashFlowEbo;

import java.util.List;
import java.util.Map;

public class FCKUpdate122M4Fragment extends FCKUpdate122M4CoreFragment {
    // Shows the names of the outgoing and incoming accounts in their widgets
    @Override
    protected void bindDataToUI(CashFlowEbo data, Map<String, List<?>> dataSource, View view) {
        // Base binding runs first so the names set below overwrite whatever it placed in these
        // widgets. A null entity stops here, after the base has run.
        super.bindDataToUI(data, dataSource, view);

        if (data == null) {
            return;
        }

        View v = getView();

        // Widgets are looked up in getView(). A widget missing from the layout is skipped, and a
        // missing linked account shows an empty string.
        CgWidget outAccountOidWidget = (CgWidget)v.findViewById(R.id.fck_update122m4_field_outaccountoid);
        CgWidget inAccountOidWidget = (CgWidget)v.findViewById(R.id.fck_update122m4_field_inaccountoid);

        if (outAccountOidWidget != null) {
            outAccountOidWidget.setValue(data.outAccountEbo != null ? data.outAccountEbo.name : "");
        }
        if (inAccountOidWidget != null) {
            inAccountOidWidget.setValue(data.inAccountEbo != null ? data.inAccountEbo.name : "");
        }
    }
}
