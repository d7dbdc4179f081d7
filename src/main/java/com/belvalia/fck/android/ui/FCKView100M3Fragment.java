/*
 * Adds the linked account's name to the account field on top of the base View100M3 binding.
 */
package com.belvalia.fck.android.ui;

import android.view.View;

import com.belvalia.bdd.R;
import com.belvalia.codegen.widget.CgWidget;
import com.belvalia.fck.android.data.CashFlowEbo;

import java.util.List;
import java.util.Map;

public class FCKView100M3Fragment extends FCKView100M3CoreFragment {
    // Shows the account name in the account widget
    @Override
    protected void bindDataToUI(CashFlowEbo data, Map<String, List<?>> dataSource, View view) {
        // Base binding runs first so the name set below wins. A null entity stops after it, a
        // missing widget is skipped, and a missing account shows an empty string.
        super.bindDataToUI(data, dataSource, view);

        if (data == null) {
            return;
        }

        View v = getView();

        CgWidget accountOidWidget = (CgWidget) v.findViewById(R.id.fck_view100m3_field_accountoid);

        if (accountOidWidget != null) {
            accountOidWidget.setValue(data.accountEbo != null ? data.accountEbo.name : "");
        }
    }
}
