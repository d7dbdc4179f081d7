/*
 * Extends the 122M cash-flow detail view so the out-account and in-account fields show account
 * names in place of the values bound by the generated base class.
 */
package com.belvalia.fck.android.ui;

import android.view.View;

import com.belvalia.bdd.R;
import com.belvalia.codegen.widget.CgWidget;
import com.belvalia.fck.android.data.CashFlowEbo;

import java.util.List;
import java.util.Map;

public class FCKView122M3Fragment extends FCKView122M3CoreFragment {

    @Override
    protected void bindDataToUI(CashFlowEbo ebo, Map<String, List<?>> options, View view) {
        super.bindDataToUI(ebo, options, view);

        // This runs after super, so the names overwrite the base binding; a null entity leaves
        // that binding as it is.
        if (ebo == null) {
            return;
        }

        // Show the account names instead of their oids
        View parent = getView();
        // Both ids must exist in the inflated layout, since setValue is called on these lookups
        // without a null check.
        CgWidget outAccOid = (CgWidget) parent.findViewById(R.id.fck_view122m3_field_outaccountoid);
        CgWidget inAccOid = (CgWidget) parent.findViewById(R.id.fck_view122m3_field_inaccountoid);
        // Each name defaults to an empty string when its joined account object is null, so a
        // missing join clears the field.
        String outAccName="";

        if(ebo.outAccountEbo!=null){
            outAccName = ebo.outAccountEbo.name;
        }
        outAccOid.setValue(outAccName);

        String inAccName="";

        if(ebo.inAccountEbo != null){
            inAccName = ebo.inAccountEbo.name;
        }
        inAccOid.setValue(inAccName);
    }
}
