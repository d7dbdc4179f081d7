/*
 * Extends the 252M view and adjusts widgets after the base binding. It shows the start–expiry
 * display time, wrapping long text, and hides the minimum-quantity field when it has no value. It
 * keeps the bound entity so the "update" option can pass it to the "Update402M3" page.
 */
package com.cydador.gbs.android.ui;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.belvalia.bdd.R;
import com.belvalia.codegen.widget.CgTextView;
import com.belvalia.codegen.widget.CgWidget;
import com.cydador.gbs.android.data.EventEbo;
import com.ralvovo.ama.util.DateUtil;

import java.util.List;
import java.util.Map;

public class GBSView252M4Fragment extends GBSView252M4CoreFragment {

    /**
     * Last non-null entity bound. It stays null until the first successful bind, so an early
     * update passes null.
     */
    EventEbo ebo;

    @Override
    protected void bindDataToUI(EventEbo ebo, Map<String, List<?>> optionCodeDatas, View rootView) {
        super.bindDataToUI(ebo, optionCodeDatas, rootView);

        // A null entity leaves the widgets exactly as the base binding set them.
        if (ebo == null) {
            return;
        }

        this.ebo = ebo;
        CgWidget minQtyWidget = (CgWidget) rootView.findViewById(R.id.gbs_view252m4_field_minqty);
        // This widget is looked up through getView() rather than rootView.
        CgTextView eventDispTimeTextView = (CgTextView) getView().findViewById(R.id.gbs_view252m4_field_eventdisptime);

        if (eventDispTimeTextView != null && ebo.startTime != null && ebo.expiryTime != null) {
            String dispTime =  DateUtil.getFormatedDueTime(getActivity(), ebo.startTime, ebo.expiryTime, DateUtil.DURATION_FORMAT_2);
            // The early return also skips the min-quantity visibility step below.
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

        if (minQtyWidget != null) {
            if (ebo.minQty != null) {
                minQtyWidget.setVisibility(View.VISIBLE);
            } else {
                minQtyWidget.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(long optionId) {
        // Compares the selected id with the option id resolved from the page's "update" button. A
        // match navigates with request code 0 and returns true; any other id goes to the base
        // handler.
        long updateOptionId = getCgPage().getButton("update").getOptionId(getActivity());
        if (updateOptionId == optionId) {
            Intent intent = new Intent();
            intent.putExtra("ARG_KEY_EBO", ebo);
            this.getCgContext().goToNextPage(this, this.getAppMeta().getAppCode(), "Update402M3", intent, 0);
        } else {
            return super.onOptionsItemSelected(optionId);
        }
        return true;
    }

}
