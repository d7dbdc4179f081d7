/*
 * Leave-balance list screen that draws each balance as an LVS011M1EmpItemView whose callback leads
 * to a leave request page, unless a paid-lock check for the tenant blocks it. It also removes the
 * floating action button from the page, and shows a notice when a reload returns no rows while
 * this fragment is current in a BDD713M1InGroupFrameActivity.
 */
package com.belvalia.lvs.android.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;

import com.belvalia.bdd.R;
import com.belvalia.lvs.android.data.EmpLeaveBalanceEbo;
import com.belvalia.lvs.android.ui.utils.LvsUtils;
import com.belvalia.lvs.android.ui.views.LVS011M1EmpItemView;
import com.belvalia.lvs.android.ui.views.LVS011M1EmpItemView_;
import com.cydador.acc.android.ui.BDD713M1InGroupFrameActivity;
import com.cydador.bdd.android.util.PaidLockUtil;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.widget.PromotedActionsButton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LVSList011M1Fragment extends LVSList011M1CoreFragment implements LVS011M1EmpItemView.LVS011M1ItemCallback {

    private static final Logger        logger = LoggerFactory.getLogger(LVSList011M1Fragment.class);

    /**
     * Not set in this class; it must be injected before onItemRequestClick runs.
     */
    PaidLockUtil paidLockUtil;

    @Override
    protected void afterViews() {
        super.afterViews();

        PromotedActionsButton promotedActionsButton = getFloatingActionButton();
        if (promotedActionsButton != null) {
            // Assumes the fragment's root view is a RelativeLayout; any other root type makes this
            // cast throw ClassCastException.
            RelativeLayout pageView = (RelativeLayout) getView();
            pageView.removeView(promotedActionsButton);
        }
    }

    @Override
    protected ArrayAdapter<EmpLeaveBalanceEbo> onCreateNewAdapter(Page<EmpLeaveBalanceEbo> data) {
        logger.debug("onCreateNewAdapter");
        return new ArrayAdapter<EmpLeaveBalanceEbo>(getActivity(),0, data.getList()){
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                EmpLeaveBalanceEbo curObj = getItem(position);

                // Casting null is allowed, so new rows still reach the null check below and are
                // built there.
                LVS011M1EmpItemView itemView = (LVS011M1EmpItemView_) convertView;
                if ( convertView == null ) {
                    itemView = LVS011M1EmpItemView_.build(getActivity());
                }

                // Set on every bind, new or recycled, so each row reports taps back to this
                // fragment.
                itemView.setCallback(LVSList011M1Fragment.this);
                itemView.initView(curObj);
                return itemView;
            }
        };
    }

    @Override
    public void onItemRequestClick(EmpLeaveBalanceEbo ebo) {
        // When locked, only the dialog is shown and no page is opened.
        if (paidLockUtil.isLockedStateByDid(getCgContext().getTenantId())) {
            paidLockUtil.showLockedDialog(getActivity());
        } else {
            Intent intent = new Intent();
            intent.putExtra("ARG_KEY_EBO", ebo);
            intent.putExtra("typeApplied", ebo.empLveBlnOidEnc);
            // Opens Create012M1 of this app with request code 0, passing the chosen balance and
            // its empLveBlnOidEnc value.
            getCgContext().goToNextPage(this, getAppMeta().getAppCode(), "Create012M1", intent, 0);
        }
    }

    @Override
    protected void onReloadSuccess2(Page<EmpLeaveBalanceEbo> data) {
        super.onReloadSuccess2(data);
        // Example: a reload with an empty list while this fragment is current in a
        // BDD713M1InGroupFrameActivity shows the dialog; the same result in any other host, or
        // with a different current fragment, shows nothing.
        if (   (data == null || data.getList() == null || data.getList().size() == 0)
            && getActivity() instanceof BDD713M1InGroupFrameActivity
            && ((BDD713M1InGroupFrameActivity)getActivity()).getCurrentFragment() instanceof LVSList011M1Fragment
        ) {
            LvsUtils.showDialog(getActivity(),getString(R.string.lvs_system_ppContent_noLeaveCanApply));
        }
    }
}
