/*
 * Narrows the "110M" cash flow list by the object passed in the fragment arguments under
 * "ARG_KEY_EBO", and draws rows with FCK110M2ItemView instead of the generic item view.
 * queryListDataBG fills the incoming CashFlowQueryBean before sending it through
 * queryFromQuery110M1Sync. A CashFlowStatEbo sets the type, and when a CashFlowStatQueryBean is
 * stored under "queryebo" it also sets the account and the record date range. A CategoryEbo sets
 * only the category oid, and any other argument leaves the bean as it arrived.
 */
package com.belvalia.fck.android.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.fck.android.data.CashFlowEbo;
import com.belvalia.fck.android.data.CashFlowQueryBean;
import com.belvalia.fck.android.data.CashFlowStatEbo;
import com.belvalia.fck.android.data.CashFlowStatQueryBean;
import com.belvalia.fck.android.data.CategoryEbo;
import com.belvalia.fck.android.resource.FCK110MRsc;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

public class FCKList110M2Fragment extends FCKList110M2CoreFragment {
    @Override
    protected ArrayAdapter<CashFlowEbo> onCreateNewAdapter(Page<CashFlowEbo> body) {
        return new ArrayAdapter<CashFlowEbo>(getActivity(), 0, body.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                CashFlowEbo ebo = (CashFlowEbo) getItem(position);
                // A recycled row is rebound. When none is offered, FCK110M2ItemView_.build creates
                // a new row from the activity.
                FCK110M2ItemView itemView = (FCK110M2ItemView) convertView;
                if (itemView == null) {
                    itemView = FCK110M2ItemView_.build(getActivity());
                }
                itemView.bindDataToUI(ebo);

                return itemView;
            }
        };
    }

    @Override
    protected Page<CashFlowEbo> queryListDataBG(CashFlowQueryBean bean, Ids ids) {
        FCK110MRsc rsc = getRsc();

        logger.debug("queryListDataBG()");
        // instanceof is false for null, so when "ARG_KEY_EBO" is absent both branches are skipped
        // and the bean is sent unchanged.
        if ( getArguments().getSerializable("ARG_KEY_EBO") instanceof CashFlowStatEbo) {
            CashFlowStatEbo cashFlowStatEbo = (CashFlowStatEbo) getArguments().getSerializable("ARG_KEY_EBO");
            if (cashFlowStatEbo != null) {
                bean.type = cashFlowStatEbo.type;

                // Copies the account and date range from the stat query. A null range end leaves
                // the matching recDate bound at whatever value the bean already held; for example,
                // a null recRangeTo keeps bean.recDateTo as it was.
                if (getArguments().getSerializable("queryebo") != null && getArguments().getSerializable("queryebo") instanceof CashFlowStatQueryBean) {
                    CashFlowStatQueryBean cashFlowStatQueryBean = (CashFlowStatQueryBean) getArguments().getSerializable("queryebo");

                    bean.accountOid = cashFlowStatQueryBean.accountOid;
                    if (cashFlowStatQueryBean.recRangeFrom != null) {
                        bean.recDateFrom = new CalDate(cashFlowStatQueryBean.recRangeFrom);
                    }
                    if (cashFlowStatQueryBean.recRangeTo != null) {
                        bean.recDateTo = new CalDate(cashFlowStatQueryBean.recRangeTo);
                    }

                }

            }
        } else if ( getArguments().getSerializable("ARG_KEY_EBO") instanceof CategoryEbo) {
            // Only the category oid is copied; type, account and dates stay as given in the bean.
            CategoryEbo categoryEbo = (CategoryEbo) getArguments().getSerializable("ARG_KEY_EBO");
            if (categoryEbo != null) {
                bean.categoryOid = categoryEbo.categoryOid;
            }
        }



        // The bean sent here has already been narrowed by the branches above.
        return (Page<CashFlowEbo>) rsc.queryFromQuery110M1Sync(bean, ids).getEntity();
    }
}
