package com.cydador.gbs.android.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.cydador.gbs.android.data.EventEbo;
import com.ralvovo.ama.data.Page;

/**
 * Shows events with a GBS402M2ItemView instead of the generic row view; a row's buy icon opens the
 * event's order form, as the list's update button does.
 */
public class GBSList402M2Fragment extends GBSList402M2CoreFragment {
    @Override
    protected ArrayAdapter<EventEbo> onCreateNewAdapter(Page<EventEbo> result) {
        return new ArrayAdapter<EventEbo>(getActivity(), 0, result.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                final EventEbo data = (EventEbo) super.getItem(position);
                // A non-null convertView is assumed to be a GBS402M2ItemView from this adapter.
                GBS402M2ItemView itemView = (GBS402M2ItemView) convertView;
                if (itemView == null) {
                    itemView = GBS402M2ItemView_.build(getActivity());
                }
                itemView.setOnOrderLinsenner(new GBS402M2ItemView.IOrderListenner() {
                    @Override
                    public void createOrder() {
                        Intent intent = new Intent();
                        intent.putExtra("ARG_KEY_EBO", data);
                        getCgContext().goToNextPage(GBSList402M2Fragment.this, getCgPage().getUpdateButton().getNextPage(), intent, 0);
                    }
                });
                itemView.bindDataToUI(data);
                return itemView;
            }
        };
    }
}
