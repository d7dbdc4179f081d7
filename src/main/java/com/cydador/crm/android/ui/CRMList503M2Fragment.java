/*
 * Specializes the 503 core list in two ways: each row becomes a CRM503M2MyReservationItemView, and
 * the search hint shows a contact's name when the arguments carry a ContactEbo.
 */
package com.cydador.crm.android.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.cydador.crm.android.data.ActivityEbo;
import com.cydador.crm.android.data.ContactEbo;
import com.ralvovo.ama.data.Page;

public class CRMList503M2Fragment extends CRMList503M2CoreFragment {

    @Override
    protected ArrayAdapter<ActivityEbo> onCreateNewAdapter(Page<ActivityEbo> page) {
        return new ArrayAdapter<ActivityEbo>(getActivity(), 0, page.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                final ActivityEbo ebo = getItem(position);
                // convertView is a recycled row or null; a new row is built with this fragment
                // only when nothing can be reused.
                CRM503M2MyReservationItemView itemView = (CRM503M2MyReservationItemView) convertView;

                if (itemView == null) {
                    itemView = CRM503M2MyReservationItemView_.build(getActivity(), CRMList503M2Fragment.this);
                }

                itemView.bindDataToUI(ebo);
                return itemView;
            }
        };
    }

    @Override
    protected String customizeSearchHint(String searchResultHint) {
        // Returns the ctcName text only when the ARG_KEY_EBO argument is a ContactEbo, otherwise
        // an empty string; the searchResultHint passed in is not used.
        if (getArguments()!= null && getArguments().get("ARG_KEY_EBO")!= null && getArguments().get("ARG_KEY_EBO") instanceof ContactEbo) {
            return ((ContactEbo)getArguments().get("ARG_KEY_EBO")).ctcName.toString();
        } else {
            return "";
        }
    }
}
