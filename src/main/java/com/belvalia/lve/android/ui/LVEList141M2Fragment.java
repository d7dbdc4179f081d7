/*
 * Changes two hooks of LVEList141M2CoreFragment and keeps its query, pages and metadata. The
 * adapter draws each row with LVE141M1MyLeaveDayItemView, created through the build factory of its
 * _ type. createDefaultQueryBean starts from the base default bean and changes one field.
 */
package com.belvalia.lve.android.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.lve.android.data.LeaveDaysQueryRangeEnum;
import com.belvalia.lve.android.data.LeaveReqEbo;
import com.belvalia.lve.android.data.LeaveReqQueryBean;
import com.belvalia.lve.android.ui.views.LVE141M1MyLeaveDayItemView;
import com.belvalia.lve.android.ui.views.LVE141M1MyLeaveDayItemView_;
import com.ralvovo.ama.data.Page;

import org.androidannotations.annotations.EFragment;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Leave request list that shows each record in a leave day item view
 * and queries with leave days range 1 by default.
 */
@SuppressWarnings("all")
@EFragment
public class LVEList141M2Fragment extends LVEList141M2CoreFragment {

    private static final Logger logger = LoggerFactory.getLogger(LVEList141M2Fragment.class);

    @Override
    protected ArrayAdapter<LeaveReqEbo> onCreateNewAdapter(Page<LeaveReqEbo> data) {
    	logger.debug("onCreateNewAdapter");
    	return new ArrayAdapter<LeaveReqEbo>(getActivity(), 0, data.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LeaveReqEbo leaveReq = getItem(position);

                // convertView is cast to the _ type, so a recycled row must be one this adapter
                // built. A null row gets a new view. initView runs on every call, so a reused view
                // shows the current record.
                LVE141M1MyLeaveDayItemView view = (LVE141M1MyLeaveDayItemView_)convertView;
                if (convertView == null) {
                    view = LVE141M1MyLeaveDayItemView_.build(getActivity());
                }

                view.initView(leaveReq);

                return view;
            }
        };
    }

    @Override
    protected LeaveReqQueryBean createDefaultQueryBean() {
    	logger.debug("createDefaultQueryBean");
        // Only leaveDaysQueryRange is overwritten. Every other field keeps the value the base
        // default set.
        LeaveReqQueryBean queryBean = super.createDefaultQueryBean();
        queryBean.leaveDaysQueryRange = LeaveDaysQueryRangeEnum.getEnum(1);

        return queryBean;
    }
}
