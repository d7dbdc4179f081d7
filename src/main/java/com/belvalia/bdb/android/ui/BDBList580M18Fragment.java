/*
 * Shows bill items in a list and lets the user open only the items that BdbUtils.isBillEditable
 * accepts for the signed-in user. The user oid is read from the account manager once in onCreate.
 * Each row view then uses it to hide its next indicator, and the selection handler uses it to
 * block navigation, so bam must be set before onCreate runs.
 */
package com.belvalia.bdb.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.bdb.android.data.BillItemEbo;
import com.belvalia.bdb.android.ui.utils.BdbUtils;
import com.belvalia.bdb.android.ui.views.BDBList580M16ItemView;
import com.belvalia.bdb.android.ui.views.BDBList580M16ItemView_;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.ralvovo.ama.data.Page;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDBList580M18Fragment extends BDBList580M18CoreFragment {
    private static final Logger logger = LoggerFactory.getLogger(BDBList580M18Fragment.class);

    protected BuddyAccountManager bam;

    /**
     * User oid cached at creation; the row check and the selection check use this same value, so
     * the two always agree.
     */
    private int mUserOid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUserOid = (int) bam.getUserOid();
    }

    @Override
    protected ArrayAdapter<BillItemEbo> onCreateNewAdapter(Page<BillItemEbo> entities) {
        logger.debug("onCreateNewAdapter");
        return new ArrayAdapter<BillItemEbo>(getActivity(), 0, entities.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                BillItemEbo ebo = getItem(position);
                // A recycled view is cast to the concrete subclass; a null convertView passes the
                // cast and is replaced just below.
                BDBList580M16ItemView view = (BDBList580M16ItemView_)convertView;

                if (convertView == null) {
                    view = BDBList580M16ItemView_.build(getActivity());
                }

                view.initView(ebo, getCgContext().getTenantId());

                // Rows the user may not edit lose the indicator that suggests tapping leads
                // further.
                if (!BdbUtils.isBillEditable(ebo, mUserOid)) {
                    view.disableNextIndicate();
                }

                return view;
            }
        };
    }

    @Override
    protected void onListItemSelect(BillItemEbo billEbo) {
        logger.debug("onListItemSelect");
        // Null items and items the user may not edit are ignored, matching the rows that showed no
        // indicator.
        if (billEbo == null || !BdbUtils.isBillEditable(billEbo, mUserOid)) {
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("ARG_KEY_EBO", billEbo);
        // Tells the update page that it was opened from this pay list, and passes the page id to
        // return to.
        intent.putExtra("update_from", "update_from_pay");
        intent.putExtra("save_to_page", getFromPageId());
        getCgContext().goToNextPage(this, getAppMeta().getAppCode(), "Update580M12", intent, 0);
    }
}
