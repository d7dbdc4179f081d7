/*
 * Extends the core bill-item list with its own row view and navigation. Rows are drawn with
 * BDBList580M16ItemView, and BdbUtils.isBillEditable is checked against the current user's oid. A
 * row that fails the check shows no next indicator and ignores selection. Selecting an editable
 * item opens the "Update580M12" page with the item as its key bill. The user oid is read from the
 * account manager once in onCreate and shared by the adapter and the selection handler.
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

public class BDBList580M16Fragment extends BDBList580M16CoreFragment
{
    private static final Logger logger = LoggerFactory.getLogger(BDBList580M16Fragment.class);

    /**
     * Assigned from outside this class before onCreate, which reads the user oid from it.
     */
    protected BuddyAccountManager bam;

    private int mUserOid;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Read after the parent's creation, once per fragment instance; both the row views and
        // onListItemSelect use this cached value.
        mUserOid = (int)bam.getUserOid();

    }

    @Override
    protected ArrayAdapter<BillItemEbo> onCreateNewAdapter(Page<BillItemEbo> data)
    {
        logger.debug("onCreateNewAdapter");
        ArrayAdapter<BillItemEbo> adapter = new ArrayAdapter<BillItemEbo>(getActivity(), 0, data.getList())
        {
            @Override
            public View getView(int position, View convertView, ViewGroup parent)
            {
                BillItemEbo curEbo = (BillItemEbo)getItem(position);
                // A recycled convertView must be the subclass built below; otherwise the cast
                // throws. A new view is created only when nothing is recycled.
                BDBList580M16ItemView itemView = (BDBList580M16ItemView_)convertView;
                if (itemView == null)
                {
                    itemView = BDBList580M16ItemView_.build(getActivity());
                }

                // Called on every bind, including recycled views, so the row always shows the
                // current item and tenant.
                itemView.initView(curEbo, getCgContext().getTenantId());
                if(!(BdbUtils.isBillEditable(curEbo, mUserOid))) {

                    itemView.disableNextIndicate();

                }
                return itemView;
            }
        };
        return adapter;
    }

    @Override
    protected void onListItemSelect(BillItemEbo ebo)
    {
        logger.debug("onListItemSelect");
        // Null items and items that fail the editability check do nothing, so non-editable rows
        // stay read-only.
        if (ebo != null && BdbUtils.isBillEditable(ebo, mUserOid)) {
            Intent args = new Intent();
            args.putExtra("ARG_KEY_EBO", ebo);
            args.putExtra("update_from", "update_from_receive");
            // The page this list was opened from is passed along, so the update page knows where
            // to save.
            args.putExtra("save_to_page", this.getFromPageId());
            // Request code 0 is used when opening the update page.
            getCgContext().goToNextPage(this, getAppMeta().getAppCode(), "Update580M12", args, 0);
        }
    }

}
