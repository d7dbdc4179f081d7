/*
 * Extends the 403M view. After the base binding it shows the start–expiry display time, wrapping
 * it when it is longer than 31 characters, and shows the minimum and maximum quantity fields only
 * when the entity has values for them.
 */
package com.cydador.gbs.android.ui;

import android.view.Gravity;
import android.view.View;

import com.belvalia.bdd.R;
import com.belvalia.codegen.widget.CgTextView;
import com.belvalia.codegen.widget.CgWidget;
import com.cydador.gbs.android.data.EventEbo;
import com.ralvovo.ama.util.DateUtil;

import java.util.List;
import java.util.Map;

public class GBSView403M3Fragment extends GBSView403M3CoreFragment {

    @Override
    protected void bindDataToUI(EventEbo ebo, Map<String, List<?>> optionCodeDatas, View rootView) {
        super.bindDataToUI(ebo, optionCodeDatas, rootView);

        if (ebo == null) {
            return;
        }

        CgWidget minQtyWidget = (CgWidget) rootView.findViewById(R.id.gbs_view403m3_field_minqty);
        CgWidget maxQtyWidget = (CgWidget) rootView.findViewById(R.id.gbs_view403m3_field_maxqty);
        // Looked up through getView() rather than the rootView passed in.
        CgTextView eventDispTimeTextView = (CgTextView) getView().findViewById(R.id.gbs_view403m3_field_eventdisptime);

        if (eventDispTimeTextView != null && ebo.startTime != null && ebo.expiryTime != null) {
            String dispTime =  DateUtil.getFormatedDueTime(getActivity(), ebo.startTime, ebo.expiryTime, DateUtil.DURATION_FORMAT_2);
            // Returning here also skips both quantity visibility steps below.
            if (dispTime == null) {
                return;
            } else if(dispTime.length() > 31 ) {
                eventDispTimeTextView.getTextView().setSingleLine(false);
                eventDispTimeTextView.getTextView().setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            } else {
                eventDispTimeTextView.getTextView().setSingleLine(true);
                eventDispTimeTextView.getTextView().setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            }

            eventDispTimeTextView.setValue(dispTime);
        }

        // Each quantity field is shown only when its value is non-null, so a field left from an
        // earlier bind is hidden again once its value disappears.
        if (minQtyWidget != null) {
            if (ebo.minQty != null) {
                minQtyWidget.setVisibility(View.VISIBLE);
            } else {
                minQtyWidget.setVisibility(View.GONE);
            }
        }

        if (maxQtyWidget != null) {
            if (ebo.maxQty != null) {
                maxQtyWidget.setVisibility(View.VISIBLE);
            } else {
                maxQtyWidget.setVisibility(View.GONE);
            }
        }
    }

}
