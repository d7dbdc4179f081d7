/*
 * Shows the outcome of a contact import: the count of imported records, the count of failures, and
 * a list of the failed entries. afterViews sets up back handling and the action bar, then builds
 * the adapter, fills the text and list views, and loads the failures into the adapter. Both the
 * confirm action and the back key return RESULT_OK to the calling activity and close it.
 */
package com.cydador.bdd.android.ui;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.cydador.bdd.android.util.UiUtils;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.DisplayUtil;
import com.ralvovo.ama.widget.PDRListView;

import java.util.ArrayList;

public class BDDImportContactsCheckFragment extends AmaFragment<SingleFragmentActivity>
        implements SingleFragmentActivity.onFragBackPressed {

    protected TextView successCntTv;
    protected TextView subHeaderTv;
    protected PDRListView pdrListView;
    protected DisplayUtil displayUtil;
    protected View detailArea;

    private BDDImportContactsCheckAdapter adapter;

    /**
     * Read as it stands when afterViews runs. The defaults give a count of 0 and no failures.
     */
    protected int importedRecords = 0;
    protected ArrayList<ImportContactsError.Data> failContactList = new ArrayList<ImportContactsError.Data>();

    protected void afterViews() {
        Activity activity = getActivity();
        if (activity instanceof SingleFragmentActivity) {
            ((SingleFragmentActivity) activity).setOnFragBackPressed(this);
        }
        if (activity != null) {
            ActionBar actionBar = activity.getActionBar();
            if (actionBar != null) {
                // Home and up navigation are turned off and the arrow is hidden, so leaving the
                // screen goes through the result path.
                actionBar.setHomeButtonEnabled(false);
                actionBar.setDisplayHomeAsUpEnabled(false);
                UiUtils.hideActionbarArrow(activity);
                actionBar.setTitle(R.string.bdd_system_common_header_impContactResult);
            }
        }

        // The adapter must exist before initPdrListView attaches it. The failure entries are
        // copied in last.
        adapter = new BDDImportContactsCheckAdapter(getActivity());
        initViews();
        initPdrListView();
        adapter.updateList(failContactList);
    }

    private void initViews() {
        successCntTv.setText(getString(R.string.bdd_system_common_txt_importSuccCnt, String.valueOf(importedRecords)));
        // The failure area is shown only when there is at least one failure. For example, 5
        // imported records and 2 failures give "5" and "2" as the format arguments, with the area
        // visible.
        detailArea.setVisibility((failContactList.size() > 0) ? View.VISIBLE : View.GONE);
        subHeaderTv.setText(getString(R.string.bdd_system_common_txt_importFailCnt, String.valueOf(failContactList.size())));
    }

    private void initPdrListView() {
        // The dp values are converted to pixels for the current display before use.
        pdrListView.setDivider(UiUtils.getListViewDivider((int)displayUtil.getPxFromDp(88)));
        pdrListView.setDividerHeight((int)displayUtil.getPxFromDp(1));
        pdrListView.setEnableLoadMore(false);
        pdrListView.setPullRefreshEnable(false);
        pdrListView.setAdapter(adapter);
    }
    protected void onConfirmClick() {
        finishBackToResult();
    }

    @Override
    public void onBackPressed() {
        finishBackToResult();
    }

    private void finishBackToResult() {
        Activity activity = getActivity();
        if (activity != null) {
            // An empty intent is returned with RESULT_OK. If the fragment is no longer attached,
            // nothing happens.
            Intent intent = new Intent();
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
