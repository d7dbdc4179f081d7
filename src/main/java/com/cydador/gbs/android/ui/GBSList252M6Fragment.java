/*
 * Reuses the order-item list from GBSList252M6CoreFragment but draws each row with a
 * GBS252M6ItemView instead of the generic item view.
 */
package com.cydador.gbs.android.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.cydador.gbs.android.data.OrderItemEbo;
import com.ralvovo.ama.data.Page;

public class GBSList252M6Fragment extends GBSList252M6CoreFragment {
    @Override
    protected ArrayAdapter<OrderItemEbo> onCreateNewAdapter(Page<OrderItemEbo> dataInPage) {
        return new ArrayAdapter<OrderItemEbo>(getActivity(), 0, dataInPage.getList()) {
            public View getView(int position, View convertView, ViewGroup parent) {
                OrderItemEbo data = getItem(position);
                GBS252M6ItemView itemView = (GBS252M6ItemView)convertView;

                if (null == itemView) {
                    itemView = GBS252M6ItemView_.build(getActivity());
                }

                // Each row, new or reused, is set up again with its item, the tenant id from the
                // context and the activity.
                itemView.initView((OrderItemEbo)(data), getCgContext().getTenantId(), getActivity());
                return itemView;
            }
        };
    }
}
