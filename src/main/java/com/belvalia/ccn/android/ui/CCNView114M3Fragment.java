/*
 * Changes how the function "114M" view shows its record. The localized type name becomes a
 * left-hand label, with the record's value beside it, and the separate value field is hidden.
 * getType exposes the key entity's type.
 */
package com.belvalia.ccn.android.ui;

import android.view.View;

import com.belvalia.bdd.R;
import com.belvalia.ccn.android.data.PersonalSummaryEbo;
import com.belvalia.ccn.android.data.PersonalSummaryTypeEnum;
import com.belvalia.codegen.widget.CgTextView;
import com.belvalia.codegen.widget.LabeledWidget;

import org.androidannotations.annotations.EFragment;

import java.util.List;
import java.util.Map;

@EFragment
public class CCNView114M3Fragment extends CCNView114M3CoreFragment {
    /**
     * Returns null when there is no key entity or when it has no type.
     */
    public PersonalSummaryTypeEnum getType() {
        if (getKeyEbo() != null && getKeyEbo().type != null) {
            return getKeyEbo().type;

        }
        return null;
    }

    @Override
    protected void bindDataToUI(PersonalSummaryEbo ebo, Map<String, List<?>> listRefMap, View view) {
        super.bindDataToUI(ebo, listRefMap, view);
        // The base binding runs first. This guard then skips the customisation when the fragment
        // is detached, has no view or has no entity.
        if (this.getActivity() == null || view==null || ebo == null) {
            return;
        }

        CgTextView cgTextView = (CgTextView) view.findViewById(R.id.ccn_view114m3_field_type);

        if (cgTextView != null) {
            // Localizing the type needs the activity as a context; the guard above makes sure it
            // is non-null.
            cgTextView.setLabel(ebo.type.toString(this.getActivity()));
            cgTextView.setLabelDisplay(LabeledWidget.LABEL_DISPLAY_LEFT);
            cgTextView.setValue(ebo.value);
        }
       // The value is already shown beside the type label, so its own field is hidden to avoid
       // showing it twice.
       cgTextView = (CgTextView) view.findViewById(R.id.ccn_view114m3_field_value);
       if (cgTextView != null) {
           cgTextView.setVisibility(View.GONE);
       }

    }
}
