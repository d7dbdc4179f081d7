/*
 * Adds a calendar switch to the 131M query page. After the base view setup, onViewCreated
 * registers this fragment with its parent, finds the filter bar and checkbox, and wires the
 * checkbox so each change shows or hides the parent's calendar and enables the filter bar only
 * while the calendar is off. The parent calls run only when the parent fragment is an
 * LVEList131M2Fragment. startDefaultSearch sets the filter bar value to 0, and only once
 * onViewCreated has found the bar.
 */
package com.belvalia.lve.android.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.belvalia.codegen.R;
import com.belvalia.codegen.fragment.QueryPageImpl;
import com.belvalia.codegen.fragment.SimpleQueryImpl;
import com.belvalia.lve.android.data.LeaveReqQueryBean;
import com.belvalia.lve.android.data.OverviewQueryRangeEnum;
import com.belvalia.lve.android.resource.LVE131MRsc;
import com.ralvovo.ama.widget.BDDSvcTopFilterView;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Query page that works with a parent LVEList131M2Fragment: it registers itself with the parent
 * and drives the parent's calendar view from a checkbox.
 */
public class LVEQuery131M1Fragment extends LVEQuery131M1CoreFragment {
    private static final Logger logger = LoggerFactory.getLogger(LVEQuery131M1Fragment.class);

    /**
     * Both are null until onViewCreated has found them in the view tree.
     */
    private CheckBox calendar_switcher = null;
    private BDDSvcTopFilterView filterBar = null;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration comes before the listener is wired, so the parent knows this fragment by
        // the first checked change.
        setQueryFragment();
        filterBar = view.findViewById(R.id.filter_bar);
        // The layout must contain this checkbox; a null result makes the next line throw.
        calendar_switcher = view.findViewById(com.belvalia.bdd.R.id.calendar_on_off_cb);
        // This listener fires only on an actual state change. So the setChecked(true) below shows
        // the calendar and disables the filter bar when the box starts unchecked, and does nothing
        // when it is already checked.
        calendar_switcher.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                logger.debug("isChecked ? " + isChecked);
                showHideCalendarView(isChecked);
                filterBar.setEnabled(!isChecked); //The filterbar is disabled when it's on the calendar mode.
            }
        });

        //Default is true
        calendar_switcher.setChecked(true);
    }

    private void showHideCalendarView(boolean isChecked) {
        // Null for a fragment that is not nested, and the instanceof test below is then false.
        Fragment parentFm = getParentFragment();
        logger.debug("parent fragment : " + parentFm);
        if (parentFm instanceof LVEList131M2Fragment) {
            ((LVEList131M2Fragment) parentFm).showHideCalendarView(isChecked);
        }
    }


    @Override
    protected QueryPageImpl<LeaveReqQueryBean, LVE131MRsc, LeaveReqQueryBean> createSimpleQueryPageImpl() {
        // Supplies a simple query page whose filter bar setup is extended.
        return new SimpleQueryImpl<LeaveReqQueryBean, LVE131MRsc, LeaveReqQueryBean>(this) {
            @Override
            protected void setupFilterBar() {
                // Base setup runs first, so the bar is built and has its defaults before this code
                // looks at it.
                super.setupFilterBar();
                if (null != getFilterBar() &&
                    !getLastModeCalendar()) {
                    getFilterBar().setValue(OverviewQueryRangeEnum.getEnum(1));
                }
            }
        };
    }

    // The calendar mode is always taken as the last mode.
    private boolean getLastModeCalendar() {
        return true;
    }


    private void setQueryFragment() {
        // With no parent, or a parent of another type, nothing is registered and no error is
        // raised.
        Fragment parentFm = getParentFragment();
        if (parentFm instanceof LVEList131M2Fragment) {
            ((LVEList131M2Fragment) parentFm).setQueryFragment(this);
        }
    }

    public void startDefaultSearch() {
        logger.debug("startDefaultSearch");
        // Skips the reset if this runs before onViewCreated, or if the layout has no filter bar.
        if (filterBar != null) {
            filterBar.setValue(0);
        }
    }


}
