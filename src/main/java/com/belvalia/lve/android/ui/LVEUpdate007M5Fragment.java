/*
 * Adds deputy handling to the 007M update screen for an employee. After the base binding,
 * bindDataToUI finds the two deputy spinners, removes the employee from both menus and sets the
 * stored deputies. On save, onOptionsItemSelected checks the pair before passing on. queryEntityBG
 * also accepts List006M2 as a source page.
 */
package com.belvalia.lve.android.ui;

import android.view.View;

import com.belvalia.bdd.R;
import com.belvalia.codegen.widget.CgSpinner;
import com.belvalia.codegen.widget.CgWidget;
import com.belvalia.lve.android.data.LveEmployeeEbo;
import com.belvalia.lve.android.ui.utils.LveUtils;
import com.ralvovo.ama.data.Ids;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LVEUpdate007M5Fragment extends LVEUpdate007M5CoreFragment {

    private final static Logger logger = LoggerFactory.getLogger(LVEUpdate007M5Fragment.class);

    /**
     * These fields are set only in bindDataToUI, so the save check needs bindDataToUI to have run
     * first.
     */
    private CgWidget deputy1stOid;
    private CgWidget deputy2ndOid;

    @Override
    protected void bindDataToUI(LveEmployeeEbo ebo, Map<String, List<?>> menuMap, View fragView) {
        super.bindDataToUI(ebo, menuMap, fragView);
        Integer empOid = null;
        // empOid stays null when the entity has no empEbo, and removeSelfInDataList then leaves
        // both menus untouched.
        if (ebo.empEbo != null) {
            empOid = ebo.empEbo.empOid;
        }
        deputy1stOid = (CgWidget) fragView.findViewById(R.id.lve_update007m5_field_deputy1stoid);
        deputy2ndOid = (CgWidget) fragView.findViewById(R.id.lve_update007m5_field_deputy2ndoid);
        // Both views must be CgSpinner instances, or these casts throw ClassCastException.
        removeSelfInDataList((CgSpinner) deputy1stOid, empOid);
        removeSelfInDataList((CgSpinner) deputy2ndOid, empOid);
        // The stored deputies are set only after the menus have been trimmed.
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
                // Returning true marks the option as handled, so the base class never runs the
                // save.
                return true;
            }

            // deputy1stOid is non-null here, because both earlier null cases have already
            // returned. If only the second is null, equals returns false and the save goes ahead.
            // For example, 12 and 12 shows the same-deputy dialog, while 12 and null is saved.
            if (deputy1stOid.getValue().equals(deputy2ndOid.getValue())) {
                LveUtils.showDialog(getActivity(), R.string.lve_system_ppContent_sameDeputy);
                return true;
            }
        }
        return super.onOptionsItemSelected(optionId);
    }

    @Override
    protected LveEmployeeEbo queryEntityBG(Ids reqIds) {
        LveEmployeeEbo ebo = getKeyEbo();
        String fromPageId = getFromPageId();
        logger.debug("from : " + fromPageId);
        // This method resolves List006M2 itself. For List007M2 or any other page the core class
        // decides, and it returns null for pages it does not know.
        switch (fromPageId) {
            case "List006M2":
                LveEmployeeEbo result = getRsc().updateFromList006M2Sync(ebo, reqIds).getEntity();
                return result;
            default:
                return super.queryEntityBG(reqIds);
        }
    }
}
