/*
 * Customizes the leave-type create page by limiting what can be typed into the leave type name
 * field, after the base class has bound the entity and menu data to the view.
 */
package com.belvalia.lve.android.ui;

import android.text.InputFilter;
import android.view.View;

import com.belvalia.bdd.R;
import com.belvalia.codegen.widget.CgTextView;
import com.belvalia.codegen.widget.CgWidget;
import com.belvalia.lve.android.data.LeaveTypeEbo;
import com.ralvovo.ama.util.FileNameInputFilter;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LVECreate005M4Fragment extends LVECreate005M4CoreFragment {
    private static final Logger logger = LoggerFactory.getLogger(LVECreate005M4Fragment.class);

    @Override
    protected void bindDataToUI(LeaveTypeEbo ebo, Map<String, List<?>> menuMap, View rootView) {
        // The base binding runs first; the filter is set afterwards and only affects text the user
        // types from then on.
        super.bindDataToUI(ebo, menuMap, rootView);
        logger.debug("bindDataToUI");

        CgWidget leaveTypename = (CgWidget) rootView.findViewById(R.id.lve_create005m4_field_leavetypename);
        // instanceof is false for null, so a missing field or any other widget kind is left
        // without the filter.
        if(leaveTypename instanceof CgTextView) {
            CgTextView txtView = (CgTextView) leaveTypename;
            // setFilters replaces the whole filter array, so any filter set earlier on this text
            // view is dropped in favor of the single file-name filter.
            txtView.getTextView().setFilters(new InputFilter[]{new FileNameInputFilter()});
        }
    }
}
