/*
 * Changes the 113M view page so the type field shows the summary type as its label and the summary
 * value beside it, and hides the separate display-value field.
 */
package com.belvalia.ccn.android.ui;

import android.view.View;

import com.belvalia.bdd.R;
import com.belvalia.ccn.android.data.PersonalSummaryEbo;
import com.belvalia.ccn.android.data.PersonalSummaryTypeEnum;
import com.belvalia.codegen.widget.CgTextView;
import com.belvalia.codegen.widget.LabeledWidget;

import java.util.List;
import java.util.Map;

public class CCNView113M3Fragment extends CCNView113M3CoreFragment {


    /**
     * Returns the key's type, or null when there is no key or the key has no type.
     */
    public PersonalSummaryTypeEnum getType() {
        if (getKeyEbo() != null && getKeyEbo().type != null) {
            return getKeyEbo().type;
        }

        return null;
    }

    @Override
    protected void bindDataToUI(PersonalSummaryEbo ebo, Map<String, List<?>> customFieldsInfo, View fullView) {
        super.bindDataToUI(ebo, customFieldsInfo, fullView);
        // Stops after the base binding when the fragment is detached or there is no view or entity
        // to show.
        if (getActivity() == null || fullView == null || ebo == null)
            return;

        CgTextView typeView = (CgTextView)fullView.findViewById(R.id.ccn_view113m3_field_type);
        if (typeView != null) {
            // The localized type name becomes the label, placed on the left, and ebo.value becomes
            // the shown value.
            typeView.setLabel(ebo.type.toString(getActivity()));
            typeView.setLabelDisplay(LabeledWidget.LABEL_DISPLAY_LEFT);
            typeView.setValue(ebo.value);
        }

        CgTextView dispValueView = (CgTextView)fullView.findViewById(R.id.ccn_view113m3_field_dispvalue);
        if (dispValueView != null) {
            // GONE removes the field from the layout instead of leaving empty space.
            dispValueView.setVisibility(View.GONE);
        }

    }

}
