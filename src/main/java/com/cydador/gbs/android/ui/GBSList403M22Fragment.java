/*
 * Replaces the core fragment's rows with GBS252M6ItemView rows bound to OrderItemEbo items,
 * keeping its querying unchanged.
 */
package com.cydador.gbs.android.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.cydador.gbs.android.data.OrderItemEbo;
import com.ralvovo.ama.data.Page;

public class GBSList403M22Fragment extends GBSList403M22CoreFragment {
    @Override
    protected ArrayAdapter<OrderItemEbo> onCreateNewAdapter(Page<OrderItemEbo> result) {
        // Layout resource 0 is never inflated, because getView is overridden and does not call
        // super.getView.
        return new ArrayAdapter<OrderItemEbo>(getActivity(), 0, result.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                final OrderItemEbo data = (OrderItemEbo) super.getItem(position);
                GBS252M6ItemView itemView = (GBS252M6ItemView) convertView;
                if (itemView == null) {
                    itemView = GBS252M6ItemView_.build(getActivity());
                }
                // Rebinds on every call since a recycled row still shows its previous item; the
                // tenant id comes from getCgContext.
                itemView.initView(data, getCgContext().getTenantId(), getActivity());
                return itemView;
            }
        };
    }
}
