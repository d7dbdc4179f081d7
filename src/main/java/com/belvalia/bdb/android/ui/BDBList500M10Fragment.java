/*
 * Lists bill items with one row view per item and opens the Update500M12 page for a tapped item,
 * but only when BdbUtils says the item is editable for the current user. Rows that are not
 * editable lose their next indicator, so the list shows which taps lead somewhere.
 */
package com.belvalia.bdb.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.bdb.android.data.BillItemEbo;
import com.belvalia.bdb.android.ui.utils.BdbUtils;
import com.belvalia.bdb.android.ui.views.BDBList500M10ItemView;
import com.belvalia.bdb.android.ui.views.BDBList500M10ItemView_;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.ralvovo.ama.data.Page;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDBList500M10Fragment extends BDBList500M10CoreFragment {
    private static final Logger logger = LoggerFactory.getLogger(BDBList500M10Fragment.class);

    private int mUserOid;

    protected BuddyAccountManager bam;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, and bam must already be set; BDBList500M10Fragment_
        // assigns it in init_ before this method runs.
        mUserOid = (int) bam.getUserOid();
    }

    @Override
    protected ArrayAdapter<BillItemEbo> onCreateNewAdapter(Page<BillItemEbo> page) {
        logger.debug("onCreateNewAdapter");
        // Resource id 0 is never inflated because getView builds every row itself.
        return new ArrayAdapter<BillItemEbo>(getActivity(), 0, page.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                BillItemEbo item = getItem(position);
                BDBList500M10ItemView itemView = (BDBList500M10ItemView_) convertView;
                // Casting a null convertView is legal, so a new row is built only when no recycled
                // row is offered.
                if (convertView == null) itemView = BDBList500M10ItemView_.build(getActivity());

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

        // This is the same check getView uses, so a tap on a row without the indicator does
        // nothing.
        if (BdbUtils.isBillEditable(ebo, mUserOid)) {
            Intent intent = new Intent();
            intent.putExtra("ARG_KEY_EBO", ebo);
            // Marks the request as coming from this processing list; the M16 list sends
            // update_from_receive to the same page.
            intent.putExtra("update_from", "update_from_processing");
            intent.putExtra("save_to_page", getFromPageId());
            getCgContext().goToNextPage(this, getAppMeta().getAppCode(),
                    "Update500M12", intent, 0);
        }
    }
}
