/*
 * Extends the work-time-slot department list with its own row view, a hidden add-department button
 * and navigation to department selection. afterViews hides the button, removes the list dividers
 * and reads the department id and time-slot oid from the arguments. Each successful reload
 * refreshes the option UI. The add-department menu action sends a new record holding the time-slot
 * oid and the current department list to the selection screen. An OK result for request code 324
 * reloads the list.
 */
package com.belvalia.hrs.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.bdd.R;
import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.hrs.android.data.CustWorkTimeSlotEbo;
import com.belvalia.hrs.android.data.DepartmentEbo;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.widget.PromotedActionsButton;

public class HRSList780M12Fragment extends HRSList780M12CoreFragment {
    /**
     * Found and hidden in afterViews; stays null when the layout has no such id.
     */
    private PromotedActionsButton addDepartmentBtn;

    /**
     * Read from the arguments in afterViews and passed on by the add-department action.
     */
    private String did;
    private Integer newCustWorkTimeSlotOid;

    @Override
    protected void afterViews() {
        super.afterViews();

        // getView is null when no view exists, and the button lookup is then skipped.
        if (getView() != null) {
            addDepartmentBtn = (PromotedActionsButton) getView().findViewById(R.id.option_adddepartment);
            if (addDepartmentBtn != null) {
                addDepartmentBtn.setVisibility(View.GONE);
            }
        }

        if (pdrListView != null) {
            pdrListView.setDivider(null);
        }

        if (getArguments() != null) {
            did = getArguments().getString("did");
            // getInt yields 0 for a missing key, so the oid is 0 rather than null whenever
            // arguments exist; it stays null only without arguments.
            newCustWorkTimeSlotOid = getArguments().getInt("timeSlotOid");
        }
    }

    @Override
    protected ArrayAdapter<DepartmentEbo> onCreateNewAdapter(Page<DepartmentEbo> result) {
        ArrayAdapter<DepartmentEbo> adapter = new ArrayAdapter<DepartmentEbo>(getActivity(), 0, result.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                DepartmentEbo item = getItem(position);
                // The cast relies on recycled rows being the HRSList780M12ItemView instances built
                // below.
                HRSList780M12ItemView itemView = (HRSList780M12ItemView) convertView;

                if (itemView == null) {
                    itemView = HRSList780M12ItemView_.build(getActivity());
                }

                itemView.bindDataToUI(item);
                return itemView;
            }
        };

        return adapter;
    }

    @Override
    protected void onReloadSuccess(Page<DepartmentEbo> result) {
        super.onReloadSuccess(result);

        // Runs after the parent has handled the result, on every successful reload.
        updateOptionUiHelper();
    }

    protected void updateOptionUiHelper() {
        optionUiHelper.init(this);
    }

    @Override
    public boolean onOptionsItemSelected(long menuId) {
        // Only this menu id is handled here; every other id goes to the parent.
        if (menuId == R.id.option_adddepartment) {
            CustWorkTimeSlotEbo ebo = new CustWorkTimeSlotEbo();
            ebo.timeSlotOid = newCustWorkTimeSlotOid;

            // The loaded list is attached only when both the state and its data exist; otherwise
            // the new record keeps its default departmentList.
            if (getState() != null && ((CgListFragment.State) getState()).data != null) {
                ebo.departmentList = ((CgListFragment.State) getState()).data.getList();
            }

            HrsUtils.goToWorkHourSelectDepartment(getActivity(), getCgContext().getTenantId(), did, ebo);

            // Returning true marks the selection as handled.
            return true;
        }

        return super.onOptionsItemSelected(menuId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other request code, or a result that is not OK, is left to the parent alone.
        if (resultCode == Activity.RESULT_OK && requestCode == 324) {
            reload();
        }
    }
}
