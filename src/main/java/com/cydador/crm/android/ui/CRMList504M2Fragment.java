/*
 * Keeps the 504M query and delete behavior of the core list but replaces its CgListItemInnerView
 * rows with CRM503M2MyReservationItemView rows.
 */
package com.cydador.crm.android.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.cydador.crm.android.data.ActivityEbo;
import com.ralvovo.ama.data.Page;

public class CRMList504M2Fragment extends CRMList504M2CoreFragment {

    @Override
    protected ArrayAdapter<ActivityEbo> onCreateNewAdapter(Page<ActivityEbo> page) {
        return new ArrayAdapter<ActivityEbo>(getActivity(), 0, page.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                final ActivityEbo ebo = getItem(position);
                // A recycled row is reused; a new one is built with this fragment only when
                // convertView is null.
                CRM503M2MyReservationItemView itemView = (CRM503M2MyReservationItemView) convertView;

                if (itemView == null) {
                    itemView = CRM503M2MyReservationItemView_.build(getActivity(), CRMList504M2Fragment.this);
                }

                itemView.bindDataToUI(ebo);
                return itemView;
            }
        };
    }
}
