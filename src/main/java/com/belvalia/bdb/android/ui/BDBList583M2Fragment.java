/*
 * Shows bill items in a list whose rows are BDBList513M2ItemView_ views, and when an item is
 * tapped it opens page View580M15 with a BillEbo carrying that item's encoded bill id. It extends
 * BDBList583M2CoreFragment and overrides row creation, item selection and the update permission.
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

public class BDBList583M2Fragment extends BDBList583M2CoreFragment {
    private static final Logger logger = LoggerFactory.getLogger(BDBList583M2Fragment.class);

    @Override
    protected ArrayAdapter<BillItemEbo> onCreateNewAdapter(Page<BillItemEbo> page) {
    	logger.debug("onCreateNewAdapter");
        // Layout resource 0 is passed because getView builds every row itself and never asks
        // ArrayAdapter to inflate one; the page's list becomes the adapter's backing data.
        ArrayAdapter<BillItemEbo> adapter = new ArrayAdapter<BillItemEbo>(getActivity(), 0, page.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                BillItemEbo ebo = getItem(position);
                BDBList513M2ItemView view = (BDBList513M2ItemView_) convertView;

                // A recycled row is reused; only when convertView is null is a new item view
                // built. Either way, initView rebinds it to this position's item and the context's
                // tenant id.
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
		// A null selection returns at once, so nothing is opened.
		if(ebo == null){
			return;
		}
		
		BillEbo billEbo = new BillEbo();
		// Only the encoded bill id is copied, so the target page gets a BillEbo whose other fields
		// this method leaves unset.
		billEbo.billOidEnc = ebo.billOidEnc;
		
    	Intent intent = new Intent();
        intent.putExtra("ARG_KEY_EBO", billEbo);

        // Opens page View580M15 under this app's code, with 0 as the last argument, passing the
        // intent that holds the BillEbo under key ARG_KEY_EBO.
        getCgContext().goToNextPage(
                this,
                this.getAppMeta().getAppCode(),
                "View580M15",
            intent,
            0);
    }
    
    @Override
    public boolean hasUpdatePermission() {
        // Returns false on every call.
        return false;
    }
}
