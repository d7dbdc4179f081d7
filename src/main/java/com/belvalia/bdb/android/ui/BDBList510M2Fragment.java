/*
 * Adapts the 510M2 bill item list. Each row becomes an item view that reports a pay click back to
 * this fragment, and tapping a row opens the parent bill on the View500M15 page. A pay click runs
 * the receive API in a background task and then reloads the list. Once the views are bound, the
 * floating action button is removed from the layout.
 */
package com.belvalia.bdb.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.belvalia.bdb.R;
import com.belvalia.bdb.android.data.BillEbo;
import com.belvalia.bdb.android.data.BillItemEbo;
import com.belvalia.bdb.android.ui.views.BDBList510M2ItemView;
import com.belvalia.bdb.android.ui.views.BDBList510M2ItemView_;
import com.belvalia.codegen.utils.Task;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.widget.PromotedActionsButton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDBList510M2Fragment extends BDBList510M2CoreFragment implements BDBList510M2ItemView.List510M2ItemCallback {
    private static final Logger logger = LoggerFactory.getLogger(BDBList510M2Fragment.class);

    /**
     * Last adapter built by onCreateNewAdapter, and null until the first page arrives.
     */
    private ArrayAdapter<BillItemEbo> mAdapter = null;
    /**
     * Passed to every row through initView, and nothing in this class changes it.
     */
    private boolean mListEnable = true;

    @Override
    protected void afterViews(){
        super.afterViews();

        // This list shows no floating action button
        PromotedActionsButton fab = getFloatingActionButton();
        // getView is cast to RelativeLayout, so the fragment's root layout must be one for this
        // removal.
        if(fab != null) {
            ((RelativeLayout) getView()).removeView(fab);
        }
    }

    @Override
    protected ArrayAdapter<BillItemEbo> onCreateNewAdapter(Page<BillItemEbo> page) {
        logger.debug("onCreateNewAdapter");
        mAdapter = new ArrayAdapter<BillItemEbo>(getActivity(), 0, page.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                BillItemEbo ebo = getItem(position);

                BDBList510M2ItemView itemView = (BDBList510M2ItemView_)convertView;
                if (convertView == null) {
                    itemView = BDBList510M2ItemView_.build(getActivity());
                }
                // The callback is set on every bind, so recycled rows and new rows alike report to
                // this fragment.
                itemView.setCallback(BDBList510M2Fragment.this);

                itemView.initView(ebo, mListEnable, getCgContext().getTenantId());

                return itemView;
            }
        };
        return mAdapter;
    }

    @Override
    protected void onListItemSelect(BillItemEbo ebo) {
        logger.debug("onListItemSelect");
        if (ebo == null) {
            return;
        }
        // Only the encrypted bill id is copied into a new BillEbo. The View500M15 page receives it
        // under ARG_KEY_EBO with request code 0.
        BillEbo billEbo = new BillEbo();
        billEbo.billOidEnc = ebo.billOidEnc;

        Intent intent = new Intent();
        intent.putExtra("ARG_KEY_EBO", billEbo);
        getCgContext().goToNextPage(this, getAppMeta().getAppCode(), "View500M15",intent, 0);
    }

    @Override
    public void onItemPayClick(BillItemEbo ebo) {
        if (ebo != null) {
            OptionTask task = new OptionTask(this);
            logger.debug("execute task");
            // The single item is wrapped in an array because the task takes varargs, and run reads
            // it back as params[0].
            executeTask(task, new BillItemEbo[]{ebo});
        }
    }

    /**
     * Background task that sends the receive action for one item and then reloads the list on
     * completion.
     */
    private class OptionTask extends Task<BillItemEbo, Void, Void> {

        public OptionTask(Fragment fragment) {
            super(fragment);
        }

        @Override
        protected Void run(BillItemEbo... params) throws Throwable {
            logger.debug("task run");
            // The Ids carry only the tenant id. R.id.option_receive routes through
            // executeOptionApiBG to receiveFromList510M2Sync.
            Ids ids = new Ids().tid(getCgContext().getTenantId());
            executeOptionApiBG(R.id.option_receive, params[0], ids);
            return null;
        }


        @Override
        protected void onPostExecute(Activity activity, View self, Void result) {

            super.onPostExecute(activity, self, result);
            logger.debug("task done");
            // The reload comes after the base post-execute handling, so the list reflects the
            // result of the receive call.
            reload();
        }
    }
}
