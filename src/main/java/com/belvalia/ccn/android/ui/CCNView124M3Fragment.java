/*
 * Changes how the function "124M" view shows its group summary. When a type is present, the
 * localized type name becomes a left-hand label beside the value, and the separate value field is
 * hidden. getType and getDate expose fields of the key entity.
 */
package com.belvalia.ccn.android.ui;

import android.view.View;

import com.belvalia.bdd.R;
import com.belvalia.ccn.android.data.GroupSummaryEbo;
import com.belvalia.ccn.android.data.GroupSummaryTypeEnum;
import com.belvalia.codegen.widget.CgTextView;
import com.belvalia.codegen.widget.LabeledWidget;
import com.ralvovo.ama.data.CalDate;

import org.androidannotations.annotations.EFragment;

import java.util.List;
import java.util.Map;

@EFragment
public class CCNView124M3Fragment extends CCNView124M3CoreFragment {
    /**
     * Returns null when there is no key entity or when it has no type.
     */
    public GroupSummaryTypeEnum getType() {
        if (getKeyEbo() != null && getKeyEbo().type != null) {
            return getKeyEbo().type;

        }
        return null;
    }

    /**
     * Unlike getType, this reads the key entity directly, so a key entity must be present before
     * it is called.
     */
    public CalDate getDate() {
        return getKeyEbo().reqDay;
    }

    @Override
    protected void bindDataToUI(GroupSummaryEbo ebo, Map<String, List<?>> listRefMap, View view) {
        super.bindDataToUI(ebo, listRefMap, view);
        // The base binding runs first. This guard then skips the customisation when the fragment
        // is detached, has no view or has no entity.
        if (this.getActivity() == null || view==null || ebo == null) {
            return;
        }

        CgTextView cgTextView = (CgTextView) view.findViewById(R.id.ccn_view124m3_field_type);

        if (cgTextView != null) {
            // Shows the localized type name as the label, when a type is set, and the value beside
            // it.
            if (ebo.type != null) {
                cgTextView.setLabel(ebo.type.toString(this.getActivity()));
            }
            cgTextView.setLabelDisplay(LabeledWidget.LABEL_DISPLAY_LEFT);
            cgTextView.setValue(ebo.value);
        }
       // The value is already shown beside the type label, so its own field is hidden to avoid
       // showing it twice.
       cgTextView = (CgTextView) view.findViewById(R.id.ccn_view124m3_field_value);
       if (cgTextView != null) {
           cgTextView.setVisibility(View.GONE);
       }

    }
}
