/*
 * Shows one employee's work-hour slot settings as read-only text. afterView sets the action bar
 * title first, then copies fields of employeeEbo into the text views. Both employeeEbo and the
 * view fields must be assigned before afterView runs. With a null employeeEbo only the title is
 * set.
 */
package com.belvalia.hrs.android.ui;

import android.app.ActionBar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.hrs.android.data.EmployeeEbo;
import com.belvalia.hrs.android.data.WeekEnum;
import com.belvalia.hrs.android.data.WorkDayTargetEnum;
import com.ralvovo.ama.ui.AmaFragment;

import java.util.List;

public class HRSWorkHoursTypeFragment extends AmaFragment {

    protected EmployeeEbo    employeeEbo;

    protected TextView slotType;
    protected ViewGroup timeSlotNameLayout;
    protected TextView slotName;
    protected TextView slot1Time;
    protected TextView slot2Time;
    protected TextView custWorkDay;

    protected void afterView() {
        initTitle();
        initUI();
    }

    private void initTitle() {
        ActionBar ab = getActivity().getActionBar();
        if(ab!=null){
            ab.setTitle(getString(R.string.hrs_view710m2_label_timeSlotType));
        }
    }

    private void initUI() {
        if(employeeEbo==null){
            return;
        }
        if(employeeEbo.timeSlotType!=null) {
            slotType.setText(employeeEbo.timeSlotType.toString(getActivity()));
        }

        // A null timeSlotType is not equal to Default, so the name row is shown for it, as it is
        // for every non-Default type.
        if (WorkDayTargetEnum.Default == employeeEbo.timeSlotType) {
            timeSlotNameLayout.setVisibility(View.GONE);
        } else {
            timeSlotNameLayout.setVisibility(View.VISIBLE);
            slotName.setText(employeeEbo.timeSlotName);
        }

        if(employeeEbo.slot1Time!=null){
            // Every double-quote character is stripped from the time's text form before it is
            // shown.
            slot1Time.setText(employeeEbo.slot1Time.toString().replace("\"", ""));
        }
        if(employeeEbo.slot2Time!=null){
            slot2Time.setText(employeeEbo.slot2Time.toString().replace("\"", ""));
        }
        if(employeeEbo.custWorkDay!=null){
            List<WeekEnum> days = employeeEbo.custWorkDay.getSelectedType();
            StringBuilder sb = new StringBuilder();
            for (WeekEnum w : days) {
                // The separator goes only before the second and later day names, so one day shows
                // no separator and an empty list shows empty text.
                if(sb.length()>0){
                    sb.append(" \u3001 ");
                }
                sb.append(w.toString(getActivity()));
            }
            custWorkDay.setText(sb.toString());
        }
    }
}
