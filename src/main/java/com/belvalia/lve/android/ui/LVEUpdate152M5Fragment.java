/*
 * Adds deputy checks to the 152M update screen. bindDataToUI runs the base binding, finds the two
 * deputy spinners and removes the employee from both menus when there is one. It then sets the
 * stored deputies. On save, onOptionsItemSelected checks the pair before handing over to the base
 * class.
 */
package com.belvalia.lve.android.ui;

import android.view.View;

import com.belvalia.bdd.R;
import com.belvalia.codegen.widget.CgSpinner;
import com.belvalia.codegen.widget.CgWidget;
import com.belvalia.lve.android.data.LveEmployeeEbo;
import com.belvalia.lve.android.ui.utils.LveUtils;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LVEUpdate152M5Fragment extends LVEUpdate152M5CoreFragment {

    private final static Logger logger = LoggerFactory.getLogger(LVEUpdate152M5Fragment.class);

    /**
     * Assigned only in bindDataToUI, which must run before any save is tried, or the checks
     * dereference null.
     */
    private CgWidget deputy1stOid;
    private CgWidget deputy2ndOid;

    @Override
    protected void bindDataToUI(LveEmployeeEbo ebo, Map<String, List<?>> menuMap, View fragView) {
        super.bindDataToUI(ebo, menuMap, fragView);
        Integer empOid = null;
        // With no empEbo, empOid stays null and nothing is removed from either menu.
        if (ebo.empEbo != null) {
            empOid = ebo.empEbo.empOid;
        }
        deputy1stOid = (CgWidget) fragView.findViewById(R.id.lve_update152m5_field_deputy1stoid);
        deputy2ndOid = (CgWidget) fragView.findViewById(R.id.lve_update152m5_field_deputy2ndoid);
        // The casts need both views to be CgSpinner.
        removeSelfInDataList((CgSpinner) deputy1stOid, empOid);
        removeSelfInDataList((CgSpinner) deputy2ndOid, empOid);
        deputy1stOid.setValue(ebo.deputy1stOid);
        deputy2ndOid.setValue(ebo.deputy2ndOid);
    }

    private void removeSelfInDataList(CgSpinner widget, Object value) {
        if (value == null) {
            return ;
        }
        logger.debug("self : " + value);
        widget.removeItem(value);
    }

    /**
     * On save, no deputies at all is accepted; a secondary deputy without a primary
     * or the same employee as both deputies is rejected with a dialog.
     */
    @Override
    public boolean onOptionsItemSelected(long optionId) {
        if (optionId == com.belvalia.codegen.R.id.option_save) {
            if (deputy1stOid.getValue() == null && deputy2ndOid.getValue() == null) {
                return super.onOptionsItemSelected(optionId);
            }

            if (deputy1stOid.getValue() == null && deputy2ndOid.getValue() != null) {
                LveUtils.showDialog(getActivity(), R.string.lve_system_ppContent_fillFirst);
                // Returning true marks the option as handled, so no save happens.
                return true;
            }

            // The first deputy is known to be non-null here. A null second deputy compares
            // unequal, so the save goes ahead. For example, 7 and 7 is rejected, while 7 and null
            // is saved.
            if (deputy1stOid.getValue().equals(deputy2ndOid.getValue())) {
                LveUtils.showDialog(getActivity(), R.string.lve_system_ppContent_sameDeputy);
                return true;
            }
        }
        return super.onOptionsItemSelected(optionId);
    }

}
