/*
 * Narrows the 114M list to the arguments the fragment was opened with and shows each row in a
 * CCN114M2ItemView instead of the core's generic row view.
 */
package com.belvalia.ccn.android.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.ccn.android.data.PersonalSummaryEbo;
import com.belvalia.ccn.android.data.PersonalSummaryQueryBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.QueryOperEnum;

public class CCNList114M2Fragment extends CCNList114M2CoreFragment {
    /**
     * Creates the query bean by reflection, then adds an Equal filter for each argument present:
     * "date" sets yyyymm and "oid" sets empOid. For example, arguments holding only oid 42 give
     * empOid 42 with Equal and leave yyyymm unset. Any exception, including a failed instantiation
     * or a value of another type than the cast expects, is rethrown as a RuntimeException.
     */
    @Override
    protected PersonalSummaryQueryBean createNewQueryBean() {
        logger.debug("createNewQueryBean !");
        PersonalSummaryQueryBean qBean = null;
        try {
            qBean = getQueryBeanClass().newInstance();
            if(null != getArguments().get("date")) {
                qBean.yyyymm = (String) getArguments().get("date");
                qBean.yyyymmOper = QueryOperEnum.Equal;
            }
            if(null != getArguments().get("oid")) {
                qBean.empOid = (Integer) getArguments().get("oid");
                qBean.empOidOper = QueryOperEnum.Equal;
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return qBean;
    }

    @Override
    protected ArrayAdapter<PersonalSummaryEbo> onCreateNewAdapter(final Page<PersonalSummaryEbo> page) {
        return new ArrayAdapter<PersonalSummaryEbo>(getActivity(), 0, page.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                PersonalSummaryEbo ebo = getItem(position);
                CCN114M2ItemView listItemView = (CCN114M2ItemView) convertView;
                if (listItemView == null)
                    listItemView = CCN114M2ItemView_.build(getActivity());
                listItemView.bindDataToUI(ebo);
                return listItemView;
            }
        };
    }
}
