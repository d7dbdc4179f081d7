/*
 * After the base view binding, replaces the applied-days field with the value
 * LveUtils.getDaysApplied computes from the leave request. It skips this when the layout has no
 * such field.
 */
package com.belvalia.lve.android.ui;

import android.view.View;

import com.belvalia.bdd.R;
import com.belvalia.codegen.widget.CgWidget;
import com.belvalia.lve.android.data.LeaveReqEbo;
import com.belvalia.lve.android.ui.utils.LveUtils;

import java.util.List;
import java.util.Map;

public class LVEView004M3Fragment extends LVEView004M3CoreFragment {

    @Override
    protected void bindDataToUI(LeaveReqEbo ebo, Map<String, List<?>> menuMap, View fragView) {
        super.bindDataToUI(ebo, menuMap, fragView);
        CgWidget widget = (CgWidget) fragView.findViewById(R.id.lve_view004m3_field_applydays);
        // A missing view is skipped here, so layouts without the field still bind.
        if (widget != null) {
            widget.setValue(LveUtils.getDaysApplied(ebo, getActivity()));
        }
    }
}
