/*
 * Variant of the 502M2 list that draws each activity with CRM503M2MyReservationItemView and takes
 * the search hint from a contact passed in the arguments.
 */
package com.cydador.crm.android.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.cydador.crm.android.data.ActivityEbo;
import com.cydador.crm.android.data.ContactEbo;
import com.ralvovo.ama.data.Page;

public class CRMList502M2Fragment extends CRMList502M2CoreFragment {
    @Override
    protected ArrayAdapter<ActivityEbo> onCreateNewAdapter(Page<ActivityEbo> page) {
        // Recycled rows are rebound; new rows are built with this fragment handed to the row view.
        return new ArrayAdapter<ActivityEbo>(getActivity(), 0, page.getList()) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ActivityEbo item = this.getItem(position);

                CRM503M2MyReservationItemView view = (CRM503M2MyReservationItemView)convertView;

                if (null == view)
                    view = CRM503M2MyReservationItemView_.build(getActivity(), CRMList502M2Fragment.this);

                view.bindDataToUI(item);

                return view;
            }

        };
    }

    @Override
    protected String customizeSearchHint(String searchHint) {
        // The incoming hint is ignored: an ARG_KEY_EBO argument holding a ContactEbo yields its
        // name, and anything else (no arguments, missing key, another type) yields an empty
        // string.
        if (getArguments() != null && getArguments().get("ARG_KEY_EBO") != null && getArguments().get("ARG_KEY_EBO") instanceof ContactEbo) {
            ContactEbo ebo = (ContactEbo) getArguments().get("ARG_KEY_EBO");
            return ebo.ctcName.toString();
        }

        return "";
    }
}
