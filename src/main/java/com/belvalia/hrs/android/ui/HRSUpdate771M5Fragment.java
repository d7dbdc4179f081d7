/*
 * Layers deputy checks over HRSUpdate771M5CoreFragment's employee update page. bindDataToUI finds
 * the first and second deputy menus in the hrs_update771m5 layout and gives each the bound
 * employee's oid through setRemoveEmpOid. When save is chosen, onOptionsItemSelected checks those
 * menus. The save goes to the base handler when both deputies are empty or differ. It is blocked
 * with a dialog when only the second is filled, and with client error code 622 when both match.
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

@EFragment(R.layout.hrs_update771m5_fragment)
@OptionsMenu(resName = "cg_common_option_save")
public class HRSUpdate771M5Fragment extends HRSUpdate771M5CoreFragment {

    /**
     * Set during binding; the save checks dereference both, so a bound view must come first.
     */
    private CgMenuView deputy1stSuggest;
    private CgMenuView deputy2ndSuggest;

    @Override
    protected void bindDataToUI(EmployeeEbo entity, Map<String, List<?>> menuFieldDataSource, View view) {
        super.bindDataToUI(entity, menuFieldDataSource, view);

        // The menus are looked up even without an entity, since saving reads them.
        Integer empOid = entity != null ? entity.empOid : null;
        deputy1stSuggest = (CgMenuView) view.findViewById(R.id.hrs_update771m5_field_deputy1stoid);
        deputy2ndSuggest = (CgMenuView) view.findViewById(R.id.hrs_update771m5_field_deputy2ndoid);
        removeSelfInDataList(deputy1stSuggest, empOid);
        removeSelfInDataList(deputy2ndSuggest, empOid);
    }

    @Override
    public boolean onOptionsItemSelected(long itemId) {
        if (itemId == com.belvalia.codegen.R.id.option_save) {
            // With no deputies chosen there is nothing to compare, so the normal save runs.
            if (deputy1stSuggest.getValue() == null && deputy2ndSuggest.getValue() == null) {
                return super.onOptionsItemSelected(itemId);
            }

            if (deputy1stSuggest.getValue() == null && deputy2ndSuggest.getValue() != null) {
                HrsUtils.showDialog(getActivity(), R.string.hrs_system_ppContent_fillFirst);
                return true;
            }

            if (deputy1stSuggest.getValue().equals(deputy2ndSuggest.getValue())) {
                ErrorMessageUtil_.getInstance_(getActivity())
                    .showMessageByClientErrorCode(getActivity(), 622, null);
                return true;
            }
        }

        return super.onOptionsItemSelected(itemId);
    }

    private void removeSelfInDataList(CgMenuView menuView, Integer empOid) {
        if (empOid == null) {
            return;
        }

        // Only reached with a bound employee's oid.
        menuView.setRemoveEmpOid(empOid);
    }

}
