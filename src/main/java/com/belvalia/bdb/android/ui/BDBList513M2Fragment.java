/*
 * Bill-item list screen built on the 513M2 core fragment. After the views are bound, it removes
 * the floating action button from the root layout. Each row is drawn with a BDBList513M2ItemView,
 * and a tap opens the "View500M17" page with the selected item's billOidEnc.
 */
package com.belvalia.bdb.android.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;

import com.belvalia.bdb.android.data.BillEbo;
import com.belvalia.bdb.android.data.BillItemEbo;
import com.belvalia.bdb.android.ui.views.BDBList513M2ItemView;
import com.belvalia.bdb.android.ui.views.BDBList513M2ItemView_;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.widget.PromotedActionsButton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDBList513M2Fragment extends BDBList513M2CoreFragment {
    private static final Logger logger = LoggerFactory.getLogger(BDBList513M2Fragment.class);

    @Override
    protected void afterViews() {
        super.afterViews();

        // The cast assumes the fragment's root view is a RelativeLayout; if there is no button,
        // nothing is removed.
        PromotedActionsButton fab = getFloatingActionButton();
        if (fab != null) {
            RelativeLayout rlayout = (RelativeLayout) getView();
            rlayout.removeView(fab);
        }
    }

    @Override
    protected ArrayAdapter<BillItemEbo> onCreateNewAdapter(final Page<BillItemEbo> page) {
        logger.debug("onCreateNewAdapter");

        return new ArrayAdapter<BillItemEbo>(getActivity(), 0, page.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                BillItemEbo ebo = getItem(position);

                // The convertView is reused when the list hands one back, otherwise a new item
                // view is built; initView then rebinds it to this item and the tenant id, so stale
                // data never shows.
                BDBList513M2ItemView view = (BDBList513M2ItemView_) convertView;
                if (convertView == null) {
                    view = BDBList513M2ItemView_.build(getActivity());
                }

                view.initView(ebo, getCgContext().getTenantId());
                return view;
            }
        };
    }

    @Override
    protected void onListItemSelect(BillItemEbo ebo) {
        logger.debug("onListItemSelect");
        // A null selection is ignored and no navigation happens.
        if (ebo == null) {
            return;
        }

        // Only billOidEnc is copied into a new BillEbo passed as ARG_KEY_EBO, so the target page
        // receives no other field of the row.
        BillEbo v500M17Ebo = new BillEbo();
        v500M17Ebo.billOidEnc = ebo.billOidEnc;

        Intent intent = new Intent();
        intent.putExtra("ARG_KEY_EBO", v500M17Ebo);
        getCgContext().goToNextPage(this, getAppMeta().getAppCode(), "View500M17", intent,
            0);
    }
}
