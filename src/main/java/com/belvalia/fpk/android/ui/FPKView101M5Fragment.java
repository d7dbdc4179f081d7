/*
 * Adds to the 101M view binding by writing the contact's update time into its field, formatted
 * with TIME_FORMAT_10 for the fragment's activity.
 */
package com.belvalia.fpk.android.ui;

import android.view.View;

import com.belvalia.bdd.R;
import com.belvalia.codegen.widget.CgWidget;
import com.belvalia.fpk.android.data.ContactEbo;
import com.ralvovo.ama.util.DateUtil;

import java.util.List;
import java.util.Map;

public class FPKView101M5Fragment extends FPKView101M5CoreFragment {
    @Override
    protected void bindDataToUI(ContactEbo ebo, Map<String, List<?>> refCvtData, View view) {
        super.bindDataToUI(ebo, refCvtData, view);

        CgWidget widget = (CgWidget) view.findViewById(R.id.fpk_view101m5_field_updatetime);
        // With no entity or no update time, the widget keeps whatever the base binding put there.
        if (ebo != null && ebo.updateTime != null) {
            widget.setValue(DateUtil.getFormatedTime(getActivity(), ebo.updateTime, DateUtil.TIME_FORMAT_10));
        }
    }
}
