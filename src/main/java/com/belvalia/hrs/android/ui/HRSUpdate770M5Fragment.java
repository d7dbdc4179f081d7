/*
 * Adds deputy checks to an employee update screen built on HRSUpdate770M5CoreFragment. After the
 * base class binds data, bindDataToUI finds the first and second deputy menus and passes the
 * edited employee's oid to each. The save option then checks their values before handing off to
 * the base save handling. The two menu fields are shared between binding and saving, so binding
 * must run before save is pressed.
 */
package com.belvalia.hrs.android.ui;

import android.view.View;

import com.belvalia.bdd.R;
import com.belvalia.codegen.widget.CgMenuView;
import com.belvalia.hrs.android.data.EmployeeEbo;
import com.ralvovo.ama.util.ErrorMessageUtil_;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.OptionsMenu;

import java.util.List;
import java.util.Map;

@EFragment(R.layout.hrs_update770m5_fragment)
@OptionsMenu(resName = "cg_common_option_save")
public class HRSUpdate770M5Fragment extends HRSUpdate770M5CoreFragment {

    /**
     * Assigned in bindDataToUI and read by the save checks, so both are null until binding has
     * run.
     */
    private CgMenuView deputy1stSuggest;
    private CgMenuView deputy2ndSuggest;

    @Override
    protected void bindDataToUI(EmployeeEbo entity, Map<String, List<?>> menuFieldDataSource, View view) {
        super.bindDataToUI(entity, menuFieldDataSource, view);

        // The menus are looked up even without an entity, since saving reads them.
        Integer empOid = entity != null ? entity.empOid : null;
        deputy1stSuggest = (CgMenuView) view.findViewById(R.id.hrs_update770m5_field_deputy1stoid);
        deputy2ndSuggest = (CgMenuView) view.findViewById(R.id.hrs_update770m5_field_deputy2ndoid);
        removeSelfInDataList(deputy1stSuggest, empOid);
        removeSelfInDataList(deputy2ndSuggest, empOid);
    }

    @Override
    public boolean onOptionsItemSelected(long itemId) {
        if (itemId == com.belvalia.codegen.R.id.option_save) {
            if (deputy1stSuggest.getValue() == null && deputy2ndSuggest.getValue() == null) {
                return super.onOptionsItemSelected(itemId);
            }

            // A second deputy without a first one blocks the save with a dialog instead of saving.
            if (deputy1stSuggest.getValue() == null && deputy2ndSuggest.getValue() != null) {
                HrsUtils.showDialog(getActivity(), R.string.hrs_system_ppContent_fillFirst);
                return true;
            }

            // Reached only when the first deputy is set, because both null-first cases returned
            // above; a null second deputy never equals it, so that save goes through.
            if (deputy1stSuggest.getValue().equals(deputy2ndSuggest.getValue())) {
                ErrorMessageUtil_.getInstance_(getActivity())
                    .showMessageByClientErrorCode(getActivity(), 622, null);
                return true;
            }
        }

        return super.onOptionsItemSelected(itemId);
    }

    /**
     * Does nothing without an oid, which happens when no entity was bound.
     */
    private void removeSelfInDataList(CgMenuView menuView, Integer empOid) {
        if (empOid == null) {
            return;
        }

        menuView.setRemoveEmpOid(empOid);
    }

}
