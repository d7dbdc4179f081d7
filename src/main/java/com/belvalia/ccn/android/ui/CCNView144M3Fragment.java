/*
 * Customizes the group summary view. getType and getDate expose fields of the key entity. After
 * the parent binding, bindDataToUI shows the summary's type as a left-side label on the type field
 * together with its value, and hides the separate value field.
 */
package com.belvalia.ccn.android.ui;

import android.view.View;

import com.belvalia.bdd.R;
import com.belvalia.ccn.android.data.GroupSummaryEbo;
import com.belvalia.ccn.android.data.GroupSummaryTypeEnum;
import com.belvalia.codegen.widget.CgTextView;
import com.belvalia.codegen.widget.LabeledWidget;
import com.ralvovo.ama.data.CalDate;

import java.util.List;
import java.util.Map;

public class CCNView144M3Fragment extends CCNView144M3CoreFragment {

    public GroupSummaryTypeEnum getType() {
        // Returns null when there is no key entity or the entity has no type.
        if (getKeyEbo() != null && getKeyEbo().type != null) {

            return getKeyEbo().type;
        }
        return null;
    }

    public CalDate getDate() {
        return getKeyEbo().reqDay;
    }

    @Override
    protected void bindDataToUI(GroupSummaryEbo ebo, Map<String, List<?>> displayOnlyRefEBOs, View rootView) {
        super.bindDataToUI(ebo, displayOnlyRefEBOs, rootView);
        // Skips customization when detached from an activity or given no view or entity; the type
        // label needs the activity to render its text.
        if (getActivity() == null || rootView == null || ebo == null)
            return;
        final CgTextView field = (CgTextView) rootView.findViewById(R.id.ccn_view144m3_field_type);
        if (field != null) {
            field.setLabel(ebo.type.toString(getActivity()));
            field.setLabelDisplay(LabeledWidget.LABEL_DISPLAY_LEFT);
            field.setValue(ebo.value);
        }
        final CgTextView field2 = (CgTextView) rootView.findViewById(R.id.ccn_view144m3_field_value);
        if (field2 != null) {
            // GONE removes the field from layout, because the type field already shows the value.
            field2.setVisibility(View.GONE);
        }
    }
}
