/*
 * Changes the bill item list so each row uses a dedicated item view, and only items the current
 * user may edit are marked as openable and lead to an update page. The user oid is read once in
 * onCreate and then shared by the adapter and the selection handler.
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

public class BDBList500M18Fragment extends BDBList500M18CoreFragment {
    private static final Logger logger = LoggerFactory.getLogger(BDBList500M18Fragment.class);

    protected BuddyAccountManager bam;
    private int mUserOid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The parent setup runs first. bam must already be set by the time the oid is read, which
        // the subclass does before calling this method.
        super.onCreate(savedInstanceState);

        mUserOid = (int)bam.getUserOid();
    }

    @Override
    protected ArrayAdapter<BillItemEbo> onCreateNewAdapter(Page<BillItemEbo> page) {
        logger.debug("onCreateNewAdapter");

        ArrayAdapter<BillItemEbo> adapter = new ArrayAdapter<BillItemEbo>(
                getActivity()
            ,   0
            ,   page.getList()) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                BillItemEbo ebo = getItem(position);

                // A recycled row is reused. initView runs for every position, so a reused row
                // shows the item at that position, along with the tenant of the current context.
                BDBList500M16ItemView view = (BDBList500M16ItemView_) convertView;
                if (view == null) {
                    view = BDBList500M16ItemView_.build(getActivity());
                }

                view.initView(ebo, getCgContext().getTenantId());

                // The same editability rule is checked again on selection, so rows showing no next
                // indicator also do nothing when tapped.
                if(!BdbUtils.isBillEditable(ebo, mUserOid)) {
                    view.disableNextIndicate();
                }

                return view;
            }
        };

        return adapter;
    }

    @Override
    protected void onListItemSelect(BillItemEbo ebo) {
        logger.debug("onListItemSelect");
        // Null or non-editable items are ignored. Otherwise the item, an update-source marker and
        // the page to save back to are passed to "Update500M12" with request code 0.
        if(ebo != null && BdbUtils.isBillEditable(ebo, mUserOid)) {
            Intent intent = new Intent();
            intent.putExtra("ARG_KEY_EBO", ebo);
            intent.putExtra("update_from", "update_from_pay");
            intent.putExtra("save_to_page", getFromPageId());

            getCgContext().goToNextPage(
                this
            ,   getAppMeta().getAppCode()
            ,   "Update500M12"
            ,   intent
            ,   0);
        }
    }
}
