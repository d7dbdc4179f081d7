/*
 * Shows bill items for function 584M in rows drawn by BDBList513M2ItemView_, replacing the
 * CgListItemInnerView rows of BDBList584M2CoreFragment. Tapping an item opens page View580M17 with
 * a BillEbo holding that item's encoded bill id. Update permission is denied.
 */
package com.belvalia.bdb.android.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.bdb.android.data.BillEbo;
import com.belvalia.bdb.android.data.BillItemEbo;
import com.belvalia.bdb.android.ui.views.BDBList513M2ItemView;
import com.belvalia.bdb.android.ui.views.BDBList513M2ItemView_;
import com.ralvovo.ama.data.Page;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDBList584M2Fragment extends BDBList584M2CoreFragment {
    private static final Logger logger = LoggerFactory.getLogger(BDBList584M2Fragment.class);

    @Override
    protected ArrayAdapter<BillItemEbo> onCreateNewAdapter(Page<BillItemEbo> page) {
    	logger.debug("onCreateNewAdapter");
        // Resource id 0 is given because getView creates or reuses every row itself; ArrayAdapter
        // never inflates one.
        ArrayAdapter<BillItemEbo> adapter = new ArrayAdapter<BillItemEbo>(getActivity(), 0, page.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                BillItemEbo ebo = getItem(position);
                BDBList513M2ItemView view = (BDBList513M2ItemView_) convertView;

                // A new item view is built only when nothing is recycled. initView then binds the
                // current item and the context's tenant id to the new or reused view.
                if (convertView == null) {
                    view = BDBList513M2ItemView_.build(getActivity());
                }

                view.initView(ebo, getCgContext().getTenantId());

                return view;
            }
        };
        return adapter;
    }

    @Override
    protected void onListItemSelect(BillItemEbo ebo) {
    	logger.debug("onListItemSelect");
		// A null item ends the call without navigating.
		if(ebo == null){
			return;
		}
		
		BillEbo billEbo = new BillEbo();
		// Only billOidEnc is carried over; the rest of the new BillEbo is left as constructed.
		billEbo.billOidEnc = ebo.billOidEnc;
		
    	Intent intent = new Intent();
        intent.putExtra("ARG_KEY_EBO", billEbo);

        // Goes to page View580M17 under this app's code, with 0 as the last argument, passing the
        // intent that holds the BillEbo under key ARG_KEY_EBO.
        getCgContext().goToNextPage(
                this,
                this.getAppMeta().getAppCode(),
                "View580M17",
            intent,
            0);
    }
    
    @Override
    public boolean hasUpdatePermission() {
        // Always returns false.
        return false;
    }
}
