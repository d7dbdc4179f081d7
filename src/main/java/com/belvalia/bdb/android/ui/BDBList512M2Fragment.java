/*
 * Bill-item list screen built on its parent list fragment. Once the views are bound, it takes the
 * floating action button off the root layout. Each row is drawn with a BDBList512M2ItemView, and a
 * tap opens the "View500M15" page carrying the selected item's billOidEnc.
 */
package com.belvalia.bdb.android.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;

import com.belvalia.bdb.android.data.BillEbo;
import com.belvalia.bdb.android.data.BillItemEbo;
import com.belvalia.bdb.android.ui.views.BDBList512M2ItemView;
import com.belvalia.bdb.android.ui.views.BDBList512M2ItemView_;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.widget.PromotedActionsButton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDBList512M2Fragment extends BDBList512M2CoreFragment {
    private static final Logger logger = LoggerFactory.getLogger(BDBList512M2Fragment.class);

    @Override
    protected void afterViews() {
        super.afterViews();

        // The root view is cast to RelativeLayout, so this removal depends on the layout root
        // staying a RelativeLayout; when there is no button, the layout is left untouched.
        PromotedActionsButton fab = getFloatingActionButton();
        if (fab != null) {
            RelativeLayout rlayout = (RelativeLayout) getView();
            rlayout.removeView(fab);
        }
    }

    @Override
    protected ArrayAdapter<BillItemEbo> onCreateNewAdapter(final Page<BillItemEbo> page) {
        logger.debug("onCreateNewAdapter");

        return new ArrayAdapter<BillItemEbo>(this.getActivity(), 0, page.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                BillItemEbo ebo = getItem(position);

                // A recycled row is reused as it is, and a new item view is built only when the
                // list passes no convertView; in both cases initView refreshes the row with the
                // current item and the tenant id.
                BDBList512M2ItemView view = (BDBList512M2ItemView_) convertView;
                if (convertView == null) {
                    view = BDBList512M2ItemView_.build(getActivity());
                }

                view.initView(ebo, getCgContext().getTenantId());
                return view;
            }
        };
    }

    @Override
    protected void onListItemSelect(BillItemEbo ebo) {
        logger.debug("onListItemSelect");
        // A null selection does nothing and opens no page.
        if (ebo == null) {
            return;
        }

        // The next page gets a fresh BillEbo under ARG_KEY_EBO that holds only billOidEnc, so no
        // other field of the selected row travels with it.
        BillEbo v500M15Ebo = new BillEbo();
        v500M15Ebo.billOidEnc = ebo.billOidEnc;

        Intent intent = new Intent();
        intent.putExtra("ARG_KEY_EBO", v500M15Ebo);
        getCgContext().goToNextPage(this, getAppMeta().getAppCode(), "View500M15", intent,
            0);
    }
}
