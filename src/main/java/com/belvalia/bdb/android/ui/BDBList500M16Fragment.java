/*
 * Lists the items of a bill with one row view each and opens Update500M12 for a tapped item only
 * if BdbUtils finds it editable for the current user. Rows that are not editable drop their next
 * indicator, which matches the taps that do nothing.
 */
package com.belvalia.bdb.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.bdb.android.data.BillItemEbo;
import com.belvalia.bdb.android.ui.utils.BdbUtils;
import com.belvalia.bdb.android.ui.views.BDBList500M16ItemView;
import com.belvalia.bdb.android.ui.views.BDBList500M16ItemView_;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.ralvovo.ama.data.Page;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDBList500M16Fragment extends BDBList500M16CoreFragment {
    private static final Logger logger = LoggerFactory.getLogger(BDBList500M16Fragment.class);

    /**
     * The user id compared against each item by BdbUtils.isBillEditable.
     */
    private int mUserOid;

    protected BuddyAccountManager bam;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate; bam was already set by BDBList500M16Fragment_.init_ before
        // this method was called.
        mUserOid = (int) bam.getUserOid();
    }

    @Override
    protected ArrayAdapter<BillItemEbo> onCreateNewAdapter(Page<BillItemEbo> page) {
        logger.debug("onCreateNewAdapter");
        // Resource id 0 is unused because getView builds each row itself.
        return new ArrayAdapter<BillItemEbo>(getActivity(), 0, page.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                BillItemEbo item = getItem(position);
                BDBList500M16ItemView itemView = (BDBList500M16ItemView_) convertView;
                // A null convertView casts without error, and only then is a new row built.
                if (convertView == null) itemView = BDBList500M16ItemView_.build(getActivity());

                itemView.initView(item, getCgContext().getTenantId());
                if(!BdbUtils.isBillEditable(item, mUserOid)) {
                    itemView.disableNextIndicate();
                }
                return itemView;
            }
        };
    }

    @Override
    protected void onListItemSelect(BillItemEbo ebo) {
        logger.debug("onListItemSelect");
        if(ebo == null)
            return;

        // Uses the same test as getView, so only rows showing the indicator navigate.
        if (BdbUtils.isBillEditable(ebo, mUserOid)) {
            Intent intent = new Intent();
            intent.putExtra("ARG_KEY_EBO", ebo);
            // Marks this receive list as the source; the M10 list sends update_from_processing to
            // the same page.
            intent.putExtra("update_from", "update_from_receive");
            intent.putExtra("save_to_page", getFromPageId());
            getCgContext().goToNextPage(this, getAppMeta().getAppCode(),
                    "Update500M12", intent, 0);
        }
    }
}
