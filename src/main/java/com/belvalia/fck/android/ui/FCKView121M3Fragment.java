/*
 * Extends the 121M cash-flow detail view so the account field shows the linked account's name
 * instead of the value the generated base binding put there.
 */
package com.belvalia.fck.android.ui;

import android.view.View;

import com.belvalia.bdd.R;
import com.belvalia.codegen.widget.CgWidget;
import com.belvalia.fck.android.data.CashFlowEbo;

import java.util.List;
import java.util.Map;

public class FCKView121M3Fragment extends FCKView121M3CoreFragment {

    @Override
    protected void bindDataToUI(CashFlowEbo ebo, Map<String, List<?>> options, View view) {
        super.bindDataToUI(ebo, options, view);

        // This runs after super, so the name overwrites the base binding; with no entity there is
        // nothing to replace.
        if (ebo == null) {
            return;
        }

        // Show the account name instead of its oid
        View parent = getView();
        CgWidget accOid = (CgWidget) parent.findViewById(R.id.fck_view121m3_field_accountoid);
        // If the layout has no such widget, this step is skipped; an absent accountEbo leaves the
        // field empty.
        if (null != accOid) {
            String accName = "";
            if (ebo.accountEbo != null) {
                accName = ebo.accountEbo.name;
            }
            accOid.setValue(accName);
        }
    }

}
